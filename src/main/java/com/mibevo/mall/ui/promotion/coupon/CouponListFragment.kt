/*
 * Shows one tab of a coupon list, with pull-to-refresh, load-more and actions on each row. The
 * tab's status and name come from the fragment arguments and are copied into the view model in
 * onCreate. Observers then render list results, swap in single refreshed coupons and react to
 * results saved by other screens. Row taps can open the edit or data screens, end a coupon early
 * after a confirm dialog, or request share info. When share info arrives, two QR images are
 * downloaded and shown in a poster pager dialog. Status 2 counts as ended and blocks both ending
 * early and sharing.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.common.state.observeSuccess
import app.config.AppContextHolder
import app.coupon.CouponListAdapter
import app.coupon.CouponListViewModel
import app.databinding.RefreshListBinding8
import app.share.DialogHelper
import app.tracking.EventTracker
import app.util.ImageUtils
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ShareCouponInfoEntity
import kotlinx.coroutines.launch
import java.io.File
import androidx.viewpager.widget.ViewPager
import ui.adapter.base.removeFirstWhere

class CouponListFragment : BaseHomeModuleFragment<RefreshListBinding8, CouponListViewModel>() {

    companion object {

        /**
         * The keys written here must match the ones onCreate reads back. The status is later
         * compared with 2 (ended) and with the status delivered by the add-coupon result.
         */
        fun newInstance(status: Int, statusName: String): CouponListFragment {
            val args = Bundle()
            args.putInt("tag_status", status)
            args.putString("tag_status_name", statusName)
            return CouponListFragment().apply { arguments = args }
        }

    }

    override val layoutId: Int = R.layout.refresh_list_8

    override val viewModel by viewModels<CouponListViewModel>()

    /**
     * One adapter serves the whole fragment. Its data list is edited in place by the observers and
     * click handlers, so each edit must be followed by the matching notify call.
     */
    private var adapter = CouponListAdapter()

    override fun init(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, status and couponId keep the view model defaults. The status name
        // goes into couponId, which is later sent only as the tab1_name tracking property.
        arguments?.let {
            viewModel.status = it.getInt("tag_status")
            viewModel.couponId = it.getString("tag_status_name")
        }
    }

    override fun onPageShow() {
        // refreshFlag only drives the spinner. Share results lead to the poster flow only when the
        // result succeeded and its data is non-null.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        viewModel.shareLiveData.observeSuccess(viewLifecycleOwner) { uiModel ->
            if (uiModel.isSuccess) {
                uiModel.data?.let {
                    shareCoupon(it)
                }
            }
        }
    }

    /**
     * 观察
     */
    override fun initObserver() {
        //获取优惠券列表
        viewModel.listLiveData.observe(this) { uiModel ->
            binding.run {
                // bindResult fills the list and sets the refresh, empty and error states. Its
                // retry button goes through the same reloadCoupons path as pull-to-refresh.
                uiModel.bindResult(
                    refreshLayout, recyclerView, adapter,
                    clickRetryListener = {
                        reloadCoupons()
                    },
                    imgEmptyRes = R.drawable.ic_empty_coupons,
                    emptyString = getString(R.string.app_empty_activity)
                )
            }
        }
        //更新列表中的优惠券
        viewModel.detailLiveData.observe(this) { uiModel ->
            if (uiModel.isSuccess) {
                uiModel.data?.let {
                    // The row is matched by id and replaced in place, so its position and the
                    // scroll stay put. For example, with ids [a, b, c], a detail for b replaces
                    // index 1 and redraws only that row. A coupon no longer in the list (index -1)
                    // is ignored.
                    val index = adapter.data.indexOfFirst { item ->
                        item.id == it.id
                    }
                    if (index >= 0) {
                        adapter.data.removeAt(index)
                        adapter.data.add(index, it)
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
        //添加优惠券结果
        observeSavedState<Int>("tag_add_coupon") {
            val status = viewModel.status
            // The added coupon's status reloads only the tab with that same status. For example, a
            // result of 0 refreshes the tab created with status 0 and leaves the others alone. A
            // null result does nothing.
            if (it != null && status == it) reloadCoupons()
        }
        //编辑优惠券
        observeSavedState<String>("tag_edit_coupon") {
            // The edit result is a coupon id. Details are fetched only if that id is on this tab,
            // and the return stops at the first match, so a duplicate id triggers one load.
            adapter.data.forEach { couponListEntity ->
                if (it == couponListEntity.id) {
                    startEditCoupon(it)
                    return@observeSavedState
                }
            }
        }
    }

    /**
     * 编辑优惠券
     */
    private fun startEditCoupon(id: String) {
        // If the page is not loaded yet, the detail request is skipped rather than queued.
        if (isPageLoaded()) {
            viewModel.loadCouponDetail(id)
        }
    }

    private fun setupViews() {
        binding.run {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary)
            refreshLayout.setOnRefreshListener { reloadCoupons() }
            // Load-more calls fetchData to get the next page. Pull-to-refresh instead goes through
            // reloadCoupons and viewModel.refresh.
            adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            adapter.setOnItemClickListener { _, view, position ->
                val couponListEntity = adapter.data[position]
                AddCouponFragment.navigateToEdit(navController, couponListEntity.id)
                // The tracked position is 1-based, so the third row sends "3".
                EventTracker.track(
                    view,
                    properties = mapOf(
                        "card_type" to "优惠券",
                        "card_id" to couponListEntity.id,
                        "card_name" to couponListEntity.name,
                        "card_click_position" to "卡片整体",
                        "position" to (position + 1).toString(),
                        "tab1_name" to viewModel.couponId
                    )
                )
            }
            adapter.setOnItemChildClickListener { _, view, position ->
                if (position < adapter.data.size) {
                    when (view.id) {
                        R.id.tvEndEarly -> {
                            EventTracker.trackButtonClickSingle(
                                view, "提前结束",
                                mapOf(
                                    "card_type" to "优惠券",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].name,
                                    "card_click_position" to "按钮"
                                )
                            )
                            //提前结束
                            showEndEarlyDialog(position)
                        }

                        R.id.tvData -> {
                            //数据统计
                            EventTracker.trackButtonClickSingle(
                                view, "数据",
                                mapOf(
                                    "card_type" to "优惠券",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].name,
                                    "card_click_position" to "按钮"
                                )
                            )
                            CouponDataFragment.navigateToCouponData(
                                navController,
                                adapter.data[position]
                            )
                        }

                        R.id.tvShare -> {
                            EventTracker.trackButtonClickSingle(
                                view, "分享",
                                mapOf(
                                    "card_type" to "优惠券",
                                    "card_id" to adapter.data[position].id,
                                    "card_name" to adapter.data[position].name,
                                    "card_click_position" to "按钮"
                                )
                            )
                            //分享，状态2为已结束
                            if (viewModel.status == 2) {
                                showShortToast("优惠券已结束，无法分享")
                            } else {
                                viewModel.loadShareInfo(adapter.data[position].id)
                            }
                        }
                    }
                }
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * 重新加载优惠券
     */
    fun reloadCoupons() {
        // This is public and shared by pull-to-refresh, the retry button and the add-coupon
        // result.
        viewModel.refresh()
    }


    /**
     * 提前结束弹窗
     */
    private fun showEndEarlyDialog(position: Int) {
        //状态2为已结束
        if (viewModel.status == 2) {
            // Ended coupons never open the dialog.
            showShortToast("优惠券已结束哦～")
            return
        }
        // The id is read when the dialog is opened; the row is found again by it afterwards.
        val id = adapter.data[position].id
        // Cancel only closes the dialog. Confirm dismisses it first, then runs the end request in
        // a coroutine tied to the fragment lifecycle.
        DialogHelper.createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            content = "结束发放后，已领券的买家在有效期内可正常使用，但无法再编辑优惠券的内容，确定提前结束吗？",
            title = "提前结束",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The row is removed and success is shown only when endCouponEarly returns
                    // true. Otherwise the list stays as it is.
                    if (viewModel.endCouponEarly(id)) {
                        showShortToast("提前结束成功")
                        // The row is removed by id rather than by position, because the list may
                        // have changed while the dialog was open.
                        adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    /**
     * 分享优惠券
     */
    private fun shareCoupon(couponInfoEntity: ShareCouponInfoEntity) {
        //加载小程序码并分享
        lifecycleScope.launch {
            // The loading indicator covers both downloads, which run one after the other inside
            // the coroutine. If the fragment has no context, that file stays null.
            viewModel.showLoading()
            //小程序码
            val wxCodeFile = context?.let {
                // 80dp is converted to whole pixels for both width and height, for example 240 px
                // on a 3.0-density screen.
                ImageUtils.downloadAndSaveJpeg(
                    it,
                    couponInfoEntity.miniProgramQrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.getAppContext().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.getAppContext().resources.displayMetrics
                    ).toInt()
                )
            }
            //二维码
            val qrCodeFile = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    it,
                    couponInfoEntity.qrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.getAppContext().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f,
                        AppContextHolder.getAppContext().resources.displayMetrics
                    ).toInt()
                )
            }
            // Loading is hidden before the dialog appears, even if a download gave null.
            viewModel.hideLoading()
            DialogHelper.showPosterPagerDialog(
                hostActivity,
                childFragmentManager,
                pageBuilder = { pager, fragment ->
                    if (couponInfoEntity.miniProgramQrCode.isNotEmpty()) {
                        listOf(
                            createSharePage(
                                qrCodeFile, couponInfoEntity, pager, fragment
                            ), createSharePage(wxCodeFile, couponInfoEntity, pager, fragment)
                        )
                    } else {
                        listOf(
                            createSharePage(qrCodeFile, couponInfoEntity, pager, fragment)
                        )
                    }
                },
            )
        }
    }

    private fun createSharePage(
        imageFile: File?,
        couponInfoEntity: ShareCouponInfoEntity,
        pager: ViewPager,
        fragment: DialogFragment
    ): View {
        // The page is inflated with the pager as its parent for layout params but is not attached,
        // so the pager can add it itself.
        return layoutInflater.inflate(R.layout.item_coupon_share_page, pager, false).apply {
            findViewById<TextView>(R.id.tvAmount).text = couponInfoEntity.amountTxt
            findViewById<ImageView>(R.id.ivQrCode).apply {
                // A null file passes null, so the image view shows nothing instead of failing.
                setImageURI(imageFile?.let { Uri.fromFile(imageFile) })
            }
            // Tapping anywhere on a page dismisses the whole poster dialog.
            setOnClickListener {
                fragment.dismiss()
            }
        }
    }
}
