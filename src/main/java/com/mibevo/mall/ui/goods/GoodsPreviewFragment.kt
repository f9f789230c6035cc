/*
 * Shows a goods preview page in a web view and lets the seller change the item's shelf status,
 * edit it or share it. onCreate copies the navigation arguments into the view model, and the
 * detail request then decides what the container shows: the returned URL in the web view for
 * prevStatus "0", an empty placeholder for "1" or "2", or a retry placeholder on failure. Page
 * script can report a selected SKU through the "messageHandlers" bridge, which stores it as
 * vendorSkuId. Event bus messages carrying the current item's id reload both the detail and the
 * page, and share info arrives through shareInfoLiveData to open the share dialog.
 */
package com.mibevo.mall.ui.goods

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import com.mibevo.mall.widget.webview.BaseWebView
import app.databinding.GoodsPreviewBinding
import app.goods.GoodsManageViewModel
import app.goods.GoodsPreviewFragmentArgs
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.PlaceholderViews
import app.common.state.observeSuccess
import helper.showShareDialog
import app.tracking.EventTracker
import app.util.LoadingViews
import app.util.NavigationUtils

/**
 * 商品预览
 *
 */
class GoodsPreviewFragment : BaseStatusFragment<GoodsPreviewBinding, GoodsManageViewModel>() {

    override val viewModel: GoodsManageViewModel by viewModels()

    private val navArgs: GoodsPreviewFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.app_fragment_goods_preview

    /**
     * Built on first access, so the fragment must already be attached for requireContext. The same
     * instance is reloaded and reparented rather than rebuilt, and the bridge callback writes the
     * SKU id the page reports into the view model.
     */
    private val webView: BaseWebView by lazy {
        BaseWebView(requireContext()).apply {
            addJavascriptInterface(JsBridge().apply {
                setCallback {
                    viewModel.vendorSkuId = it
                }
            }, "messageHandlers")
        }
    }

    override fun initView() {
        // Each message carries a spu id string. Only a match with vendorSpuId refreshes, so
        // updates for other items are ignored.
        LiveEventBus.get("BUS_UPDATE_SELF_GOODS_ITEM", String::class.java).observe(this) {
            if (viewModel.vendorSpuId == it) {
                viewModel.loadGoodsDetail()
                webView.reload()
            }
        }
        // Distribution items are matched against spuId, not vendorSpuId.
        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) {
            if (viewModel.spuId == it) {
                viewModel.loadGoodsDetail()
                webView.reload()
            }
        }
    }

    override fun initObserver() {
        webView.bindLifecycle(this)
        viewModel.goodsDetailLiveData.observe(this) {
            val container = requireBinding().webContainer
            if (it.isSuccess) {
                // Any other prevStatus, including null, leaves the container unchanged.
                when (viewModel.prevStatus.value) {
                    "0" -> {
                        LoadingViews.removeLoadingViews(container)
                        // With null data the loading view is already gone and no page is loaded.
                        it.data?.let { entity ->
                            webView.loadUrl(entity.url)
                        }
                    }
                    "1", "2" -> {
                        PlaceholderViews.showPlaceholder(
                            container,
                            R.drawable.goods_placeholder_empty,
                            viewModel.prevStatusStr,
                            -1,
                            onRetry = null
                        )
                    }
                    else -> {

                    }
                }
            } else {
                // Tapping retry shows loading and calls initLifecycle, so the result comes back
                // through this same observer.
                PlaceholderViews.showPlaceholder(
                    container,
                    R.drawable.common_placeholder_network_error,
                    "",
                    -1,
                    "点我重试"
                ) {
                    LoadingViews.showLoading(requireBinding().webContainer, -1)
                    initLifecycle()
                }
            }
        }
    }

    override fun initLifecycle() {
        // The loading view stays in the container until the detail observer replaces it.
        viewModel.loadGoodsDetail()
        LoadingViews.showLoading(requireBinding().webContainer, -1)
    }

    /**
     * 确认状态切换
     */
    private fun showShelveConfirmDialog() {
        // The dialog text and the action both read loading.value, and the !! throws if it is null.
        // For example, true gives "下架" in the text and calls offShelf on confirm, while false
        // gives "上架" and onShelf.
        DialogHelper.createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "您确定要${if (viewModel.loading.value!!) "下架" else "上架"}该商品吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                if (viewModel.loading.value!!) {
                    viewModel.offShelf()
                } else {
                    viewModel.onShelf()
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        val blockChangeShelveStatus = requireBinding().blockChangeShelveStatus
        // Each listener keeps its own lastClickTime, so the debounce is per button. With handled
        // clicks at 1000 ms, a tap at 1400 ms (400 ≤ 500) is dropped and one at 1600 ms (600 >
        // 500) is handled. The first tap always passes because lastClickTime starts at 0.
        blockChangeShelveStatus.setOnClickListener(object : View.OnClickListener {
            // clicks within 500 ms of the last handled one are ignored
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The click is tracked before the dialog opens, so a cancelled dialog is still
                    // counted.
                    EventTracker.trackClick(
                        blockChangeShelveStatus,
                        requireBinding().tvShelveStatus.text,
                        mapOf(
                            "card_type" to "商品",
                            "card_id" to viewModel.vendorSpuId,
                            "card_name" to viewModel.currentId
                        )
                    )
                    showShelveConfirmDialog()
                }
            }
        })
        val tvEdit = requireBinding().tvEdit
        tvEdit.setOnClickListener(object : View.OnClickListener {
            // clicks within 500 ms of the last handled one are ignored
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EventTracker.trackClick(
                        tvEdit,
                        requireBinding().tvEdit.text,
                        mapOf(
                            "card_type" to "商品",
                            "card_id" to viewModel.vendorSpuId,
                            "card_name" to viewModel.currentId
                        )
                    )
                    // Type "2" opens the distribution editor keyed by spuId, and any other type
                    // opens the regular editor keyed by vendorSpuId. A null id means no navigation
                    // happens.
                    if (viewModel.type == "2") {
                        viewModel.spuId?.let {
                            EditDistributionGoodsFragment.navigateToEdit(
                                navController,
                                it
                            )
                        }
                    } else {
                        viewModel.vendorSpuId?.let {
                            EditGoodsFragment.navigateTo(
                                navController,
                                it
                            )
                        }
                    }
                }
            }
        })
        val tvShare = requireBinding().tvShare
        tvShare.setOnClickListener(object : View.OnClickListener {
            // clicks within 500 ms of the last handled one are ignored
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EventTracker.trackClick(
                        tvShare,
                        requireBinding().tvShare.text,
                        mapOf(
                            "card_type" to "商品",
                            "card_id" to viewModel.vendorSpuId,
                            "card_name" to viewModel.currentId
                        )
                    )
                    // No dialog opens here. The result is handled by the shareInfoLiveData
                    // observer set in onPageShow.
                    viewModel.loadShareInfo()
                }
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().viewModel = viewModel
        bindClickListeners()
        // Moves the shared web view into this binding's container, creating it here if
        // initObserver has not already done so.
        webView.reparentTo(requireBinding().webContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied before any view setup, so the first loadGoodsDetail and the bus id
        // checks see them.
        viewModel.vendorSpuId = navArgs.vendorSpuId
        viewModel.vendorSkuId = navArgs.vendorSkuId
        viewModel.currentId = navArgs.goodsName
    }

    override fun onPageShow() {
        // The observer is bound to viewLifecycleOwner. The dialog opens only for a successful
        // result with non-null data.
        viewModel.shareInfoLiveData.observeSuccess(viewLifecycleOwner) { u ->
            if (u.isSuccess) {
                u.data?.let {
                    showShareDialog(this, it)
                }
            }
        }
    }

    /**
     * This is an inner class so changeSku can reach the fragment's activity.
     */
    inner class JsBridge {

        private var callback: ((String) -> Unit)? = null

        fun setCallback(callback: ((String) -> Unit)?) {
            this.callback = callback
        }

        @JavascriptInterface
        fun changeSku(vendorSkuId: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the
            // callback is posted to the UI thread. If the fragment is detached, activity is null
            // and the SKU change is dropped.
            activity?.runOnUiThread {
                callback?.invoke(vendorSkuId)
            }
        }

    }

    companion object {

        fun navigate(
            navController: NavController?,
            vendorSpuId: String?,
            vendorSkuId: String?,
            goodsName: String?
        ) {
            // A null controller makes this a no-op. The ids and name are passed as given and may
            // be null.
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    SellerNavDirections.actionGlobalGoodsPreview(
                        vendorSpuId,
                        vendorSkuId,
                        goodsName
                    )
                )
            }
        }
    }


}
