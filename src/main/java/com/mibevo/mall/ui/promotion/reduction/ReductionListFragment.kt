/*
 * Shows one tab of full-reduction promotion activities as a refreshable, paged list, with the tab
 * picked by the status passed in arguments. The view model supplies list, detail, refresh-state
 * and share-info streams. The fragment observes these and feeds the adapter: it replaces a single
 * row after an edit, and removes a row once a delete or early end succeeds. Row and button taps
 * send tracking events, then navigate, open a confirm dialog or request share data. Share data
 * leads to two image downloads and a poster pager dialog with one or two pages.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.share.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ReductionListEntity
import com.mibevo.mall.repository.entity.ShareFullReductionInfoEntity
import app.config.AppContextHolder
import app.databinding.RefreshListBinding
import kotlinx.coroutines.launch
import app.promotion.ReductionAdapter
import app.promotion.ReductionViewModel
import app.common.state.UiModel as BaseRsp
import app.common.state.ListModel as ListRsp
import app.common.state.observeSuccess
import app.tracking.EventTracker
import app.util.ImageUtils
import app.util.showShortToast
import java.io.File
import ui.adapter.base.removeFirstWhere

/**
 * 参数：tag_status：活动状态；tag_status_name：对应的tab页名称作为事件埋点的tab1_name
 */

class ReductionListFragment : BaseHomeModuleFragment<RefreshListBinding, ReductionViewModel>() {

    override val layoutId = R.layout.refresh_list

    override val viewModel: ReductionViewModel by viewModels()

    /**
     * One adapter instance for the fragment's life; its data list is what every position-based
     * lookup below indexes into.
     */
    private var adapter = ReductionAdapter()

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are present only when built through newInstance; otherwise status and
        // currentId are left untouched on the view model.
        arguments?.let {
            viewModel.status = it.getInt("tag_status")
            viewModel.currentId = it.getString("tag_status_name")
        }
    }

    override fun initObserver() {
        viewModel.reductionListData.observe(this) {
            handleActivityListRsp(it)
        }

        viewModel.detailData.observe(this) {
            handleActivityDetailRsp(it)
        }


        // Refreshes only when the saved-state value equals this tab's status, so a new activity
        // reloads just the tab it belongs to.
        observeSavedState<Int>("tag_add_full_reduction") {
            if (viewModel.status == it)
                refresh()
        }

        // The edited id is matched against the rows currently loaded, and the detail is requested
        // only if this tab holds that row.
        observeSavedState<String>("tag_edit_full_reduction") {
            val list = adapter.data
            for (item in list) {
                if (it == item.id) {
                    editReduction(it)
                    break
                }
            }
        }


    }

    /**
     * These observers are tied to viewLifecycleOwner; share info is acted on only when the
     * response is a success with non-null data.
     */
    override fun onPageShow() {
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }

        viewModel.shareInfoData.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { info ->
                    showShare(info)
                }
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)

        // Pull-to-refresh and load-more call different view model methods, refresh and fetchData.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }

        // The id given by the adapter goes to the add screen together with an empty second
        // argument, the same call the whole-row click makes.
        adapter.onActivityClick = {
            AddReductionFragment.navigateToAddReduction(navController, it, "")
        }


        binding.recyclerList.setAdapter(adapter)
    }

    private fun handleActivityListRsp(listRsp: BaseRsp<ListRsp<ReductionListEntity>>) {
        // Empty and error states come from bindResult, using the empty-activity image and text;
        // retry runs the same refresh as pull-to-refresh.
        listRsp.bindResult(
            layout = binding.refreshLayout,
            recyclerView = binding.recyclerList,
            adapter = adapter,
            clickRetryListener = {
                refresh()
            },
            imgEmptyRes = R.drawable.app_ic_empty_activity,
            emptyString = getString(R.string.app_empty_activity)
        )
    }

    /**
     * The adapter parameter is not used; the row is read from this fragment's adapter. The tracked
     * position is 1-based, so position 0 is sent as "1".
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        AddReductionFragment.navigateToAddReduction(navController, item.id, "")
        EventTracker.track(
            view, properties = mapOf(
                "card_type" to "满减送",//卡片类型
                "card_id" to item.id,//卡片ID
                "card_name" to item.activityName,//卡片名
                "card_click_position" to "卡片整体",//点击位置
                "position" to "${position + 1}",//卡片位置
                "tab1_name" to viewModel.currentId
            )
        )
    }

    private fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops taps whose position is past the current data, for example one arriving after a row
        // was removed.
        if (position >= this.adapter.data.size) return
        when (view.id) {
            R.id.iv_share -> {
                EventTracker.trackButtonClickSingle(
                    view, "分享", mapOf(
                        "card_type" to "满减送",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    )
                )
                viewModel.loadShareInfo(this.adapter.data[position].id)
            }
            R.id.tv_data -> {//数据
                EventTracker.trackButtonClickSingle(
                    view, "数据", mapOf(
                        "card_type" to "满减送",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    )
                )
                ReductionDataFragment.navigate(navController, this.adapter.data[position].id)
            }
            R.id.tv_delete -> {
                EventTracker.trackButtonClickSingle(
                    view, "删除", mapOf(
                        "card_type" to "满减送",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    )
                )
                confirmDelete(position)
            }
            R.id.tv_end_early -> {
                // The early-end button is tracked under its current on-screen text rather than a
                // fixed label.
                val tv = view as TextView
                EventTracker.trackButtonClickSingle(
                    view, tv.text, mapOf(
                        "card_type" to "满减送",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"
                    )
                )
                confirmEndEarly(position)
            }
        }
    }


    //删除
    private fun confirmDelete(position: Int) {
        val id = adapter.data[position].id
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)
        val title = "删除"
        // Status 2 warns that deletion cannot be undone, and any other status says the activity
        // has not started.
        val message = if (viewModel.status == 2) {
            "删除后该活动不可恢复，确定删除该活动吗？"
        } else {
            "活动未开始，确定要删除该活动吗？"
        }
        val confirmDialog = DialogHelper.createContentConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = title,
            content = message,
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // The id is read when the dialog is built, and the row is found again by it.
                    // The row is removed only when the view model call returns true.
                    if (viewModel.deleteActivity(id)) {
                        showShortToast("删除成功")
                        this@ReductionListFragment.adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        )

        confirmDialog.show(childFragmentManager)
    }

    //提前结束
    private fun confirmEndEarly(position: Int) {
        // As with delete, the id is captured before the dialog shows, and the row is removed by
        // that id only when endActivityEarly returns true.
        val id = adapter.data[position].id
        val cancelText = getString(R.string.app_cancel)
        val confirmText = getString(R.string.app_confirm)
        val title = "提前结束"
        val message = "提前结束后，该活动立即结束且不可再次编辑。确定提前结束该活动吗？"
        val confirmDialog = DialogHelper.createContentConfirmDialog(
            cancelText = cancelText,
            confirmText = confirmText,
            title = title,
            content = message,
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    if (viewModel.endActivityEarly(id)) {
                        showShortToast("提前结束成功")
                        this@ReductionListFragment.adapter.removeFirstWhere { it.id == id }
                    }
                }
            }
        )

        confirmDialog.show(childFragmentManager)
    }

    /**
     * Replaces the row whose id matches the returned detail, keeping its place. If the detail's
     * row is at index 3, it is removed at 3, re-added at 3, and only item 3 is redrawn. When no
     * row matches, the response is ignored.
     */
    private fun handleActivityDetailRsp(rsp: BaseRsp<ReductionListEntity>) {
        if (rsp.isSuccess) {
            rsp.data?.let { data ->
                val adapterList = adapter.data
                var position = -1
                for (i in adapterList.indices) {
                    if (adapterList[i].id == data.id) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    adapter.data.removeAt(position)
                    adapter.data.add(position, data);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    fun refresh() {
        viewModel.refresh()
    }

    fun editReduction(activityId: String?) {
        // Detail is requested only when isPageLoaded() is true; a null id is sent as an empty
        // string.
        if (this.isPageLoaded()) {
            viewModel.loadActivityDetail(activityId.orEmpty())
        }
    }

    private fun showShare(info: ShareFullReductionInfoEntity) {
        lifecycleScope.launch {
            // The loading indicator covers both downloads, which run one after the other inside
            // this coroutine, and is hidden before the dialog opens.
            viewModel.showLoading()

            // Both images are sized at 80dp converted with the display density, so a density of
            // 2.0 gives 160 px. If the fragment has no context, the result is null and that poster
            // shows no image.
            val qcodeView = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    context = it,
                    url = info.xcxCodeImgUrl,
                    width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt(),
                    height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt()
                )
            }
            val view = context?.let {
                ImageUtils.downloadAndSaveJpeg(
                    context = it,
                    url = info.qrCode,
                    width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt(),
                    height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, AppContextHolder.context.resources.displayMetrics).toInt()
                )
            }

            viewModel.hideLoading()

            // With a non-empty xcxCodeImgUrl, the pager gets two pages: the qrCode image first,
            // then the xcx code image. Otherwise it gets only the qrCode page, even though the
            // second image was still downloaded.
            DialogHelper.showPosterPagerDialog(hostActivity, childFragmentManager) { pager, dialog ->
                if (info.xcxCodeImgUrl.isNotEmpty()) {
                    listOf(
                        createShareView(view, info, pager, dialog),
                        createShareView(qcodeView, info, pager, dialog)
                    )
                } else {
                    listOf(
                        createShareView(view, info, pager, dialog),
                    )
                }
            }
        }
    }


    private fun createShareView(
        icon: File?,
        info: ShareFullReductionInfoEntity,
        pager: ViewPager,
        dialog: DialogFragment
    ): View {
        val inflater = layoutInflater
        // Inflated with the pager as parent for layout params but not attached, and returned for
        // the dialog to place.
        val shareView = inflater.inflate(R.layout.dialog_full_reduction_share, pager, false)
        val tvDiscount = shareView.findViewById<TextView>(R.id.tv_discount)
        tvDiscount.text = info.discountStr
        // Each promotion line is hidden when its text is empty, so only the benefits that apply
        // take up space.
        tvDiscount.visibility = if (info.discountStr.isEmpty()) View.GONE else View.VISIBLE

        val tvGift = shareView.findViewById<TextView>(R.id.tv_gift)
        tvGift.text = info.giftStr
        tvGift.visibility = if (info.giftStr.isEmpty()) View.GONE else View.VISIBLE

        val tvCoupon = shareView.findViewById<TextView>(R.id.tv_coupon)
        tvCoupon.text = info.couponStr
        tvCoupon.visibility = if (info.couponStr.isEmpty()) View.GONE else View.VISIBLE

        val tvPoints = shareView.findViewById<TextView>(R.id.tv_points)
        tvPoints.text = info.pointsStr
        tvPoints.visibility = if (info.pointsStr.isEmpty()) View.GONE else View.VISIBLE
        shareView.findViewById<TextView>(R.id.tv_official_account).text = info.shareTips


        val ivIcon = shareView.findViewById<ImageView>(R.id.iv_icon)
        // A null file passes a null URI, leaving the icon without an image.
        ivIcon.setImageURI(icon?.let { Uri.fromFile(it) })
        // Tapping anywhere on a poster closes the whole dialog.
        shareView.setOnClickListener {
            dialog.dismiss()
        }

        return shareView
    }

    companion object {
        /**
         * The keys written here must match those read in onCreate; the status name becomes the
         * tab1_name property on row-click tracking events.
         */
        fun newInstance(status: Int, statusName: String): ReductionListFragment {
            return ReductionListFragment().apply {
                arguments = Bundle().apply {
                    putInt("tag_status", status)
                    putString("tag_status_name", statusName)
                }
            }
        }
    }

}
