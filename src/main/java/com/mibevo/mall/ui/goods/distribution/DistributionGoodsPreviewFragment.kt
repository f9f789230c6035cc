/*
 * Shows a web preview of one distribution goods item, whose spuId and vendorSpuId navigation
 * arguments are copied into the view model in onCreate. initLifecycle shows a loading state and
 * asks the view model to load the detail. The goodsDetailLiveData observer then shows an error
 * placeholder whose tap repeats that load, loads the returned url into a lazily created web view,
 * or shows a no-data placeholder, depending on prevStatus. Update and delete bus events carrying
 * the same spuId trigger a reload, and the confirm button opens the edit screen for that spuId.
 */
package com.mibevo.mall.ui.goods.distribution

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.widget.webview.BaseWebView
import databinding.ToolbarFrameBinding
import distribution.DistributionGoodsDetailViewModel
import distribution.DistributionGoodsPreviewFragmentArgs
import app.login.navigation.SellerNavDirections
import app.share.showPlaceholder
import app.util.removeLoadingViews
import app.util.safeNavigate
import app.util.showLoading

class DistributionGoodsPreviewFragment : BaseStatusFragment<ToolbarFrameBinding, DistributionGoodsDetailViewModel>() {
    companion object {
        /**
         * A null navController makes this a no-op, and vendorSpuId may be left null.
         */
        fun navigate(
            navController: NavController?,
            spuId: String,
            vendorSpuId: String? = null,
        ) {
            navController?.safeNavigate(
                SellerNavDirections.actionDistributionGoodsPreview(spuId, vendorSpuId)
            )
        }
    }

    override val viewModel: DistributionGoodsDetailViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_distribution_goods_preview
    private val args by navArgs<DistributionGoodsPreviewFragmentArgs>()
    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached.
     */
    private val webView by lazy { BaseWebView(requireContext()) }

    override fun initView() {
        // Both events are observed with the fragment as lifecycle owner, and each reloads only
        // when its payload equals the current spuId.
        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java)
            .observe(this) {
                if (viewModel.spuId == it) viewModel.loadGoodsDetail()
            }
        LiveEventBus.get("BUS_DELETE_DISTRIBUTION_GOODS_ITEM", String::class.java)
            .observe(this) {
                if (viewModel.spuId == it) viewModel.loadGoodsDetail()
            }
    }

    override fun initObserver() {
        webView.bindLifecycle(this)
        viewModel.goodsDetailLiveData.observe(this) {
            if (!it.isSuccess) {
                binding.webContainer.showPlaceholder(
                    R.drawable.error_placeholder, "", -1, "点我重试"
                ) {
                    binding.webContainer.showLoading(-1)
                    initLifecycle()
                }
                return@observe
            }
            // Any other prevStatus, including null, leaves the container untouched, so a loading
            // indicator shown earlier stays visible.
            when (viewModel.prevStatus.value) {
                "0" -> {
                    binding.webContainer.removeLoadingViews()
                    // A null data leaves the container empty once the loading views are gone.
                    it.data?.run {
                        webView.loadUrl(url)
                    }
                }
                "1", "2" -> {
                    binding.webContainer.showPlaceholder(
                        R.drawable.no_data_placeholder, viewModel.prevStatusStr, -1
                    )
                }
                else -> {

                }
            }
        }
    }

    override fun initLifecycle() {
        binding.webContainer.showLoading(-1)
        viewModel.loadGoodsDetail()
    }

    private fun initConfirmClick() {
        val confirmView: View = binding.tvConfirm
        // Taps within 500 ms of the previous accepted one are ignored
        confirmView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    EditDistributionGoodsFragment.navigateToEdit(navController, viewModel.spuId)
                }
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initConfirmClick()
        webView.reparentTo(binding.webContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the bus filters and the confirm tap compare against and pass the argument
        // spuId.
        viewModel.spuId = args.spuId
        viewModel.sourceSpuId = args.vendorSpuId
    }
}
