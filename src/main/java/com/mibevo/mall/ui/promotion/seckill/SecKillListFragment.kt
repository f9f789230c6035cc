/*
 * Shows one status tab of seckill activities in a refreshable, paged list, and lets the user edit,
 * inspect, preview, end early, delete or share each one. The arguments set in newInstance carry
 * the status and a name into the view model in onCreate. List, detail and share results come back
 * from the view model as observed results: they rebind the adapter, replace one row, or open a
 * poster dialog. Saved-state keys let other screens ask this tab to reload its whole list or one
 * edited row. End-early and delete run behind a confirm dialog and remove the row only after the
 * view model reports success.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareSecKillInfoEntity
import com.mibevo.mall.ui.common.WebFragment
import app.config.AppContextHolder
import app.databinding.RefreshListBinding8
import app.share.createContentConfirmDialog
import app.share.showPosterPagerDialog
import java.io.File
import kotlinx.coroutines.launch
import app.seckill.SecKillListAdapter
import app.seckill.SecKillViewModel
import app.common.state.observeSuccess
import app.tracking.EventTracker
import app.util.ImageUtils
import app.util.formatPrice
import app.util.getScreenWidth
import app.util.showShortToast
import ui.adapter.base.removeFirstWhere

/**
 * @description 秒杀列表页
 */
class SecKillListFragment : BaseHomeModuleFragment<RefreshListBinding8, SecKillViewModel>() {

    /**
     * viewModels() scopes the model to this fragment, so each tab instance keeps its own status
     * and list state.
     */
    override val viewModel: SecKillViewModel by viewModels()

    /**
     * 适配器
     */
    private var adapter: SecKillListAdapter = SecKillListAdapter()

    companion object {

        /**
         * 构建实例
         * @param status Int
         * @param statusName String
         * @return SecKillListFragment
         */
        fun newInstance(status: Int, statusName: String): SecKillListFragment {
            // onCreate reads these two keys back. getInt yields 0 and getString yields null if a
            // key is absent, so the key names here and in onCreate must stay identical.
            return SecKillListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("tag_status", status)
                bundle.putString("tag_status_name", statusName)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // createViewModel only returns viewModel, so both assignments land on the same
            // instance. The status name is stored as selectedActivityId, and later goes into the
            // item-click tracking map as tab1_name.
            createViewModel().status = it.getInt("tag_status")
            createViewModel().selectedActivityId = it.getString("tag_status_name")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_list_8
    }

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun createViewModel(): SecKillViewModel {
        return viewModel
    }

    override fun initObserver() {
        // Each list result is handed to bindResult together with the refresh layout, the list, the
        // adapter, a retry callback that calls refreshData, and the empty-state icon and text.
        createViewModel().secKillListResult.observe(this) {
            requireBinding().run {
                it.bindResult(
                    refreshLayout,
                    recyclerView,
                    adapter,
                    {
                        refreshData()
                    },
                    imgEmptyRes = R.drawable.icon_empty,
                    emptyString = getString(R.string.app_empty_activity)
                )

                // displayMode is set back to the tab status after every list result, so the
                // adapter always carries the status of this tab.
                adapter.displayMode = createViewModel().status
            }
        }

        createViewModel().detailResult.observe(this) { rs ->
            if (rs.isSuccess()) {
                val entity = rs.data ?: return@observe
                // Replaces the matching row in place and keeps its position. For example, if an
                // entity with id "A" sits at index 3, index 3 is removed, the new entity is
                // inserted at 3, and only row 3 is rebound. If the id is not in the list (index
                // -1), the result is dropped.
                adapter.data.indexOfFirst { it.id == entity.id }.also { index ->
                    if (index >= 0) {
                        adapter.data.removeAt(index) // 刪除数据
                        adapter.data.add(index, entity) // 在对应位置上添加数据
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

        // Another screen posts the status of a newly added activity, and only the tab with the
        // same status reloads. A posted value of 1 refreshes the status-1 tab and leaves the other
        // tabs untouched, while a null value is ignored.
        observeSavedState<Int>("tag_add_sec_kill") {
            val status = createViewModel().status
            if (it != null && status == it) {
                refreshData()
            }
        }

        // An edited activity id reloads details only in the tab that currently holds that id. The
        // fetched entity is then merged by the detailResult observer above.
        observeSavedState<String>("tag_edit_sec_kill") {
            it ?: return@observeSavedState
            adapter.data.find { item -> it == item.id }?.also { _ ->
                setStatusName(it)
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they end with the view. refreshFlag drives the
     * swipe spinner, and a successful share-info result starts the poster build in
     * showShareDialog.
     */
    override fun onPageShow() {
        createViewModel().run {
            refreshFlag.observe(viewLifecycleOwner) { loadingShow ->
                requireBinding().refreshLayout.isRefreshing = loadingShow
            }

            shareInfoResult.observeSuccess(viewLifecycleOwner) { rs ->
                if (rs.isSuccess()) {
                    rs.data?.also { showShareDialog(it) }
                }
            }
        }
    }

    private fun setupViews() {
        requireBinding().run {
            refreshLayout.let {
                it.setColorSchemeResources(R.color.color_theme)
                // Pull-to-refresh goes through refreshData, which is the same path as the retry
                // callback and the add-activity signal.
                it.setOnRefreshListener { refreshData() }
            }

            // Load-more calls fetchData, whereas pull-to-refresh and retry call refresh.
            adapter.loadMoreModule.setOnLoadMoreListener {
                createViewModel().fetchData()
            }

            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                val entity = adapter.data[i]
                // Opens the add screen with the tapped activity's id. The tracked position is
                // 1-based, so a tap on i = 0 is reported as "1".
                AddSecKillFragment.navigateTo(navController, entity.id)
                EventTracker.track(
                    displayView = view, data = mapOf(
                        "card_type" to "秒杀",
                        "card_id" to entity.id,
                        "card_name" to entity.activityName,
                        "card_click_position" to "卡片整体",
                        "position" to (i + 1).toString(),
                        "tab1_name" to createViewModel().selectedActivityId
                    )
                )
            }

            // Drops child clicks whose index is no longer inside the data, for example a tap that
            // arrives after a row was removed.
            adapter.setOnItemChildClickListener { _, v, i ->
                if (i >= adapter.data.count()) return@setOnItemChildClickListener

                when (v.id) {
                    R.id.btnData -> {
                        EventTracker.trackButtonClickSingle(
                            view = v,
                            buttonName = "数据",
                            map = mapOf(
                                "card_type" to "秒杀",
                                "card_id" to adapter.data[i].id,
                                "card_name" to adapter.data[i].activityName,
                                "card_click_position" to "按钮"
                            )
                        )
                        SecKillDataFragment.navigate(
                            navController,
                            adapter.data[i].id
                        )
                    }
                    R.id.btnPreview -> {
                        EventTracker.trackButtonClickSingle(
                            view = v,
                            buttonName = "预览",
                            map = mapOf(
                                "card_type" to "秒杀",
                                "card_id" to adapter.data[i].id,
                                "card_name" to adapter.data[i].activityName,
                                "card_click_position" to "按钮"
                            )
                        )
                        // On the status-2 tab, preview stops here with a toast. The click has
                        // already been tracked because tracking runs first.
                        if (createViewModel().status == 2) {
                            showShortToast("活动已结束，无法预览了哦")
                            return@setOnItemChildClickListener
                        }

                        WebFragment.openWebPage(
                            navController,
                            "商品详情",
                            adapter.data[i].prevUrl
                        )
                    }
                    R.id.btnEndEarly -> {
                        // The tracked button name is the button's current text, so this view must
                        // be a TextView or the cast throws.
                        EventTracker.trackButtonClickSingle(
                            view = v,
                            buttonName = (v as TextView).text,
                            map = mapOf(
                                "card_type" to "秒杀",
                                "card_id" to adapter.data[i].id,
                                "card_name" to adapter.data[i].activityName,
                                "card_click_position" to "按钮"
                            )
                        )
                        confirmEndEarly(i)
                    }
                    R.id.btnDelete -> {
                        EventTracker.trackButtonClickSingle(
                            view = v,
                            buttonName = "删除",
                            map = mapOf(
                                "card_type" to "秒杀",
                                "card_id" to adapter.data[i].id,
                                "card_name" to adapter.data[i].activityName,
                                "card_click_position" to "按钮"
                            )
                        )
                        confirmDelete(i)

                    }
                    R.id.btnShare -> {
                        EventTracker.trackButtonClickSingle(
                            view = v,
                            buttonName = "分享",
                            map = mapOf(
                                "card_type" to "秒杀",
                                "card_id" to adapter.data[i].id,
                                "card_name" to adapter.data[i].activityName,
                                "card_click_position" to "按钮"
                            )
                        )
                        // Only requests the share info; the poster dialog opens later, when
                        // shareInfoResult succeeds in the observer set up in onPageShow.
                        createViewModel().loadShareInfo(adapter.data[i].id)
                    }
                }
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * 加载活动详情
     * @param statusId String
     */
    fun setStatusName(statusId: String) {
        // Does nothing until isPageLoaded returns true, so an edit signal that arrives before that
        // loads no detail.
        if (!isPageLoaded()) return

        createViewModel().loadActivityDetail(statusId)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        createViewModel().refresh()
    }

    /**
     * 秒杀提前结束确认
     * @param index Int
     */
    private fun confirmEndEarly(index: Int) {
        // Captures the row object now, because index may point at a different row by the time the
        // user confirms.
        val data = adapter.data[index]
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)

        // The status-1 tab warns that pending-payment orders will be closed. Every other status
        // gets the "ends and can no longer be edited" text.
        val tips = if (createViewModel().status == 1)
            "提前结束后，该活动将立即结束。\n待付款秒杀订单将自动关闭，确定提前结束该活动吗？"
        else
            "提前结束后，该活动将立即结束且不可编辑。确定提前结束该活动吗？"

        createContentConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = "提前结束",
            content = tips,
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The row read when the dialog was opened is found again by its id, and
                    // removed only if endActivityEarly returns true.
                    // 判断是否执行结束活动
                    if (createViewModel().endActivityEarly(data.id)) {
                        showShortToast("提前结束成功")
                        adapter.removeFirstWhere { it.id == data.id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * Same flow as confirmEndEarly: the row is captured, confirmed in a dialog, and deleted
     * through the view model. This dialog has a fixed message that does not depend on status.
     */
    private fun confirmDelete(index: Int) {
        val data = adapter.data[index]
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)

        createContentConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = "删除",
            content = "删除后该活动不可恢复，确定删除该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The row read when the dialog was opened is found again by its id, and
                    // removed only if deleteActivity returns true.
                    // 判断是否执行删除活动
                    if (createViewModel().deleteActivity(data.id)) {
                        showShortToast("删除成功")
                        adapter.removeFirstWhere { it.id == data.id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * 显示分享Dialog
     * @param e ShareSecKillInfoEntity
     */
    private fun showShareDialog(e: ShareSecKillInfoEntity) {
        // Shows loading, downloads three images one after another inside the coroutine, hides
        // loading, and only then opens the poster dialog. If context is null, each download is
        // skipped and its file stays null.
        lifecycleScope.launch {
            createViewModel().showLoading()
            // The product image is square, the screen width minus 96dp. For example, a 1080 px
            // wide screen at density 3 gives 1080 - 288 = 792 px per side.
            val imgSize = getScreenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                96f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            val skuImage: File? = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    it,
                    e.skuImgUrl, imgSize, imgSize
                )
            }

            // The code image for e.xcxCodeImgUrl is an 80dp square, which is 240 px at density 3.
            // The qrCode image below uses the same size.
            val wechatCodeImage = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    it,
                    e.xcxCodeImgUrl,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }

            val qrCodeImage = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    it,
                    e.qrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            }

            createViewModel().hideLoading()

            // When xcxCodeImgUrl is non-empty, the pager gets two pages: first with the qrCode
            // image, then with the xcx code image. Otherwise it gets only the qrCode page. Both
            // pages share the product image.
            showPosterPagerDialog(hostActivity, childFragmentManager) { page, dialog ->
                if (e.xcxCodeImgUrl.isNotEmpty()) {
                    listOf(
                        createSharePage(skuImage, qrCodeImage, e, page, dialog),
                        createSharePage(skuImage, wechatCodeImage, e, page, dialog)
                    )
                } else {
                    listOf(
                        createSharePage(skuImage, qrCodeImage, e, page, dialog)
                    )
                }
            }
        }
    }

    /**
     * 创建分享页面
     * @param skuImage File?
     * @param wechatCodeImage File?
     * @param e ShareSecKillInfoEntity
     * @param page ViewPager
     * @param dialog DialogFragment
     */
    private fun createSharePage(
        skuImage: File?,
        wechatCodeImage: File?,
        e: ShareSecKillInfoEntity,
        page: ViewPager,
        dialog: DialogFragment,
    ): View {
        // attachToRoot is false so that the pager can add the view itself.
        val pageView = layoutInflater.inflate(R.layout.dialog_poster_fullscreen_item, page, false)
        // A null file passes a null URI, which leaves the image view without a picture.
        pageView.findViewById<ImageView>(R.id.ivSku).setImageURI(skuImage?.toUri())
        pageView.findViewById<TextView>(R.id.tvName).text = e.skuName
        pageView.findViewById<TextView>(R.id.tvPrice).text = e.activityPrice.formatPrice(
            integerSize = 14,
            decimalSize = 20,
            currencySize = 14
        )

        pageView.findViewById<TextView>(R.id.tvOriginPrice).let {
            val originPrice = SpannableString("原价：${e.originalPrice}")
            // The strikethrough starts at index 3, the length of the three-character prefix "原价：",
            // so only the price is struck. For "原价：99.00", just "99.00" is crossed out.
            originPrice.setSpan(StrikethroughSpan(), 3, originPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = originPrice
        }

        pageView.findViewById<ImageView>(R.id.ivQRCode).setImageURI(wechatCodeImage?.toUri())
        pageView.findViewById<TextView>(R.id.tvTips).text = e.slogan

        // A tap anywhere on a page dismisses the whole poster dialog.
        pageView.setOnClickListener {
            dialog.dismiss()
        }

        return pageView
    }

}
