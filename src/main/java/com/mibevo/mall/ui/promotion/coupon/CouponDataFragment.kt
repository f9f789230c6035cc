/*
 * Shows a coupon's usage records in a paged list under a collapsing header, and lets the user
 * filter records by status and stop coupon use for one record or for all. Each action goes through
 * the shared CouponUsageViewModel. The fragment starts a refresh when its lifecycle starts and
 * feeds each list state into the adapter through bindResult. Scroll offsets from the app bar drive
 * the toolbar colors and the position of the filter button. The stop actions ask for confirmation
 * first, call the view model, and update the list only when the stop succeeds.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.CouponDataEntity
import com.mibevo.mall.repository.entity.CouponListEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.common.state.ListModel
import app.common.state.UiModel
import app.config.AppContextHolder
import app.coupon.CouponDataAdapter
import app.coupon.CouponDataFragmentArgs
import app.coupon.CouponUsageViewModel
import databinding.CouponDataPageBinding
import app.share.createContentConfirmDialog
import dialog.showFilterDialog
import app.util.statusBarHeight
import app.util.navigateAction
import kotlinx.coroutines.launch

class CouponDataFragment : BaseStatusFragment<CouponDataPageBinding, CouponUsageViewModel>() {
    override val viewModel: CouponUsageViewModel by viewModels()

    val navArgs: CouponDataFragmentArgs by navArgs()
    /**
     * Last top margin given to the filter button, in pixels; it starts at -1 so that the first
     * offset callback normally sets a margin.
     */
    private var toolbarTopMargin = -1

    override val layoutId: Int = R.layout.coupon_data

    /**
     * Built with the fragment, so the same adapter and its data are reused for the fragment's
     * lifetime; scrolling to the end asks the view model for the next page.
     */
    private val adapter: CouponDataAdapter = CouponDataAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { createViewModel().fetchData() }
        setOnItemClickListener { _, _, pos ->
            showStopUseDialog(false, pos)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().viewModel = createViewModel()
        // The background, the info block and the toolbar each grow by the status bar height so the
        // header can sit under the status bar.
        val bgTopLayoutParams = requireBinding().bgTop.layoutParams
        bgTopLayoutParams.height += statusBarHeight
        requireBinding().bgTop.layoutParams = bgTopLayoutParams

        val blockCouponInfoLayoutParams =
            requireBinding().blockCouponInfo.layoutParams as LinearLayout.LayoutParams
        blockCouponInfoLayoutParams.topMargin += statusBarHeight
        requireBinding().blockCouponInfo.layoutParams = blockCouponInfoLayoutParams

        val appToolbarParams = requireBinding().appToolbar.layoutParams
        appToolbarParams.height += statusBarHeight
        requireBinding().appToolbar.layoutParams = appToolbarParams
        requireBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val percent = -offset.toFloat() / appBarLayout.totalScrollRange
            val bgColor =
                createViewModel().colorEvaluator.evaluate(percent, 0x00FFFFFF, Color.WHITE) as Int
            requireBinding().appToolbar.setBackgroundColor(bgColor)
            val titleColor =
                createViewModel().colorEvaluator.evaluate(percent, Color.WHITE, Color.BLACK) as Int
            requireBinding().tvTitle.setTextColor(titleColor)
            requireBinding().ivBack.imageTintList = ColorStateList.valueOf(titleColor)

            // The button follows the header's bottom edge and stops at the status bar. Take a
            // range of 300px, a status bar of 60px and 8dp as 24px: an offset of 0 gives 336, and
            // an offset of -300 gives 36, which is raised to 60.
            val topMargin = (offset + appBarLayout.totalScrollRange
                    + statusBarHeight - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, AppContextHolder.getApplication().resources.displayMetrics
            )).toInt()
            // Layout params change only when the value differs, which keeps scroll frames from
            // asking for a layout they don't need.
            if (toolbarTopMargin != topMargin) {
                toolbarTopMargin =
                    if (topMargin < statusBarHeight) statusBarHeight else topMargin // 状态栏的位置
                requireBinding().tvFilter.apply {
                    val layoutParams = this.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.topMargin = toolbarTopMargin
                    this.layoutParams = layoutParams
                }
            }
        })
        setupAdapter()
        requireBinding().ivBack.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime: Long = 0

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    // Clicks within 500 ms of the last accepted one are ignored, but tracking
                    // still runs for each click.
                    if (currentTime - lastClickTime > 500) {
                        lastClickTime = currentTime
                        navController?.popBackStack()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        )

        requireBinding().btnStopAll.setOnClickListener { onStopAllClick(it) }
        requireBinding().tvFilter.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // 将筛选项下标映射为状态值
                    showFilterDialog(createViewModel().tabTitles, hostActivity, { it: Int ->
                        when (it) {
                            // Filter index 0 clears the status, and indexes 1 and 2 map to the
                            // swapped values "2" and "1"; any other index leaves the status
                            // unchanged.
                            0 -> createViewModel().status = ""
                            1 -> createViewModel().status = "2"
                            2 -> createViewModel().status = "1"
                            3 -> createViewModel().status = "3"
                        }
                    })
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    private fun onStopAllClick(view: View) {
        // Position -1 makes showStopUseDialog send an empty id, which is the form used for
        // stopping all records.
        showStopUseDialog(true, -1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showStopUseDialog(isAll: Boolean, pos: Int) {
        // The id is read when the dialog opens, so the confirm action uses that record even if the
        // list changes before the user confirms.
        val id = if (pos == -1) "" else adapter.data[pos].id
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = if (isAll) "停止全部客户用券" else "停止用券",
            content = "停止用券后，用户将无法使用此优惠券，为避免用户投诉，请提前周知用户。",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                    // fragment is destroyed.
                    val stopped = createViewModel().stopCouponUse(id)
                    // The list changes only when the stop succeeds. Otherwise it is left as it
                    // was.
                    if (stopped) {
                        if (isAll) {
                            // 全部停用 直接刷新数据
                            createViewModel().refresh()
                        } else {
                            // 停用数据改变
                            adapter.data.find { it.id == id }?.stopUseStatus = 1
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is present, the summary is updated first, and then couponId is copied
        // from the view model's coupon rather than straight from the argument.
        navArgs.e?.let {
            createViewModel().updateSummary(it)
            createViewModel().couponId = createViewModel().coupon.id
        }
    }

    /**
     * Returns the viewModels() instance, so every createViewModel() call in this fragment reaches
     * the same view model.
     */
    override fun createViewModel(): CouponUsageViewModel {
        return viewModel
    }

    override fun initObserver() {
        // Each list state is handed to bindResult with the adapter, an empty-state image and text,
        // and a retry listener that refreshes the list.
        createViewModel().usageLiveData.observe(this) { resource: UiModel<ListModel<CouponDataEntity>> ->
            resource.bindResult(
                null,
                binding?.recyclerView,
                adapter,
                View.OnClickListener {
                    createViewModel().refresh()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                },
                R.drawable.ic_empty_data,
                getString(R.string.app_empty_list)
            )
        }
    }

    override fun initLifecycle() {
        // Loads the first page when the lifecycle starts.
        createViewModel().refresh()
    }


    fun setupAdapter() {
        requireBinding().recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Does nothing when nav is null; a null coupon is passed through to the navigation action
         * unchanged.
         */
        fun navigateToCouponData(nav: NavController?, coupon: CouponListEntity?) {
            nav?.navigateAction(CouponFragmentDirections.actionCollageMain(coupon))
        }

    }
}
