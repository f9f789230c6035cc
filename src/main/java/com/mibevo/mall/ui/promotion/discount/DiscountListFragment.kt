/*
 * Shows one status tab of discount activities as a pull-to-refresh, paged list where each card can
 * be opened, edited, deleted, ended early, shown with stats or shared as a poster. newInstance
 * puts the status and tab name into arguments, and onCreate copies them into DiscountViewModel.
 * The view model's LiveData then drives the screen: list results go through bindResult, a loaded
 * detail replaces one card in place, and share info leads to poster generation. Other screens
 * report results through saved-state keys, which either reload this tab or reload one card's
 * detail.
 */
package com.mibevo.mall.ui.promotion.discount

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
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
import com.mibevo.mall.repository.entity.DiscountListEntity
import com.mibevo.mall.repository.entity.ShareDiscountInfoEntity
import app.config.AppContextHolder
import databinding.DialogDiscountStatsBinding
import app.databinding.RefreshListBinding8
import app.share.createContentConfirmDialog
import app.share.showPosterPagerDialog
import java.io.File
import kotlinx.coroutines.launch
import app.common.state.observeSuccess
import promotion.DiscountListAdapter
import promotion.DiscountViewModel
import app.tracking.EventTracker
import app.util.applySpan
import app.util.downloadAndSaveJpeg
import app.util.getScreenWidth
import app.util.showShortToast
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import ui.adapter.base.removeFirstWhere

class DiscountListFragment : BaseHomeModuleFragment<RefreshListBinding8, DiscountViewModel>() {

    override val viewModel: DiscountViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.refresh_list_8

    override fun createViewModel(): DiscountViewModel = viewModel

    /**
     * The adapter belongs to the fragment instance rather than to the view, so its data survives
     * view recreation; initView attaches it to each new RecyclerView.
     */
    private val adapter = DiscountListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before any observer runs, so the first fetch already uses this tab's
        // status. Without arguments from newInstance, status and category keep the view model's
        // defaults.
        arguments?.let {
            viewModel.status = it.getInt("tag_status")
            viewModel.category = it.getString("tag_status_name")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initObserver() {
        // This observer only stops the refresh spinner. The next observer receives the same result
        // and binds it to the list.
        viewModel.discountList.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
        }
        viewModel.discountList.observe(this) {
            it.bindResult(
                requireBinding().refreshLayout,
                requireBinding().recyclerView,
                adapter,
                {
                    // bindResult is given reloadData as its retry action, along with the image and
                    // text to show for an empty list.
                    reloadData()
                },
                imgEmptyRes = R.drawable.no_activity_data,
                emptyString = getString(R.string.app_empty_activity)
            )
        }
        viewModel.detail.observe(this) {
            if (it.isSuccess()) {
                it.data?.let {
                    // The card whose id matches the loaded detail is swapped in at the same index,
                    // and only that row is redrawn. return@let ends the loop right after the list
                    // is changed. If no id matches, the list stays as it is.
                    adapter.data.forEachIndexed { index, discountListEntity ->
                        if (it.id == discountListEntity.id) {
                            adapter.data.removeAt(index)
                            adapter.data.add(index, it)
                            adapter.notifyItemChanged(index)
                            return@let
                        }
                    }
                }
            }
        }
        // The value is a status, and only the tab created with that same status reloads. For
        // example, a value of 1 reloads only the fragment built with newInstance(1, ...). A null
        // value is ignored.
        observeSavedState<Int?>("tag_add_discount") {
            val status = viewModel.status
            if (it != null && status == it) {
                reloadData()
            }
        }
        // An edit result is acted on only if this tab currently holds a card with that id.
        // editDiscount then requests the detail, which feeds the detail observer above.
        observeSavedState<String?>("tag_edit_discount") { pId ->
            for (item in adapter.data) {
                if (pId == item.id) {
                    editDiscount(pId)
                    break
                }
            }
        }
    }

    override fun onPageShow() {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
        // Only a successful result with non-null data starts poster generation.
        viewModel.shareInfo.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess()) {
                it.data?.let {
                    generateSharePoster(it)
                }
            }
        }
    }

    override fun initView() {
        requireBinding().refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                reloadData()
            }
        }
        // Paging goes through fetchData, while pull-to-refresh goes through reloadData and
        // viewModel.refresh. The view model decides which page is loaded.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchData()
        }
        adapter.setOnItemClickListener { _, view, position ->
            val data = adapter.data[position]
            AddDiscountFragment.navigateTo(navController, data.id)
            // The tracked position is 1-based, so the first card (index 0) is sent as "1".
            EventTracker.track(view, extraInfo = mapOf(
                "card_type" to "限时折扣",
                "card_id" to data.id,
                "card_name" to data.activityName,
                "card_click_position" to "卡片整体",
                "position" to (position + 1).toString(),
                "tab1_name" to viewModel.category
            ))
        }
        // Clicks on positions beyond the current data are dropped, so the adapter.data lookups
        // below cannot go out of range.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position >= adapter.data.size) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tvUpdate ->{
                    EventTracker.trackButtonClickSingle(view, "数据", mapOf(
                        "card_type" to "限时折扣",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"))
                    showStatsDialog(adapter.data[position])
                }
                R.id.tvEdit -> {
                    EventTracker.trackButtonClickSingle(view, "编辑", mapOf(
                        "card_type" to "限时折扣",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"))
                    AddDiscountFragment.navigateTo(
                        navController,
                        adapter.data[position].id
                    )
                }
                R.id.tvDelete -> {
                    EventTracker.trackButtonClickSingle(view, "删除", mapOf(
                        "card_type" to "限时折扣",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"))
                    confirmDelete(position)
                }
                R.id.btnEndEarly -> {
                    // For this button the tracked name is the button's current text rather than a
                    // fixed label.
                    EventTracker.trackButtonClickSingle(view, (view as TextView).text, mapOf(
                        "card_type" to "限时折扣",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"))
                    confirmEndEarly(position)
                }
                R.id.btnShare -> {
                    EventTracker.trackButtonClickSingle(view, "分享", mapOf(
                        "card_type" to "限时折扣",
                        "card_id" to this.adapter.data[position].id,
                        "card_name" to this.adapter.data[position].activityName,
                        "card_click_position" to "按钮"))
                    viewModel.loadShareInfo(adapter.data[position].id)
                }
            }
        }
        // This callback receives an activity id from the adapter and opens the same add/edit
        // screen as a card click.
        adapter.onItemClick = {
            AddDiscountFragment.navigateTo(navController, it)
        }
        requireBinding().recyclerView.adapter = adapter
    }

    fun confirmDelete(position: Int) {
        // The id is captured before the dialog opens, and the card is later removed by id rather
        // than by position. This still removes the right card if rows shift while the dialog is
        // open. The dialog content differs when status equals 2.
        val activityId = adapter.data[position].id
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "删除活动",
            content = if (viewModel.status == 2) "删除后该活动不可恢复，确定要删除吗？" else "活动未开始，确定要删除该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // This runs inside lifecycleScope. The toast and the local removal happen only
                    // when checkJoined returns true; otherwise the list is left unchanged.
                    if (viewModel.checkJoined(activityId)) {
                        showShortToast("删除成功")
                        adapter.removeFirstWhere { it.id == activityId }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    fun confirmEndEarly(position: Int) {
        val activityId = adapter.data[position].id
        createContentConfirmDialog(
            cancelText = getString(R.string.app_cancel),
            confirmText = getString(R.string.app_confirm),
            title = "提前结束",
            content = "提前结束后，该活动将立即结束，确定提前结束该活动吗？",
            onConfirm = { _, dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // This follows the same pattern as delete: the card is removed by id only when
                    // checkCollected returns true.
                    if (viewModel.checkCollected(activityId)) {
                        showShortToast("提前结束成功")
                        adapter.removeFirstWhere { it.id == activityId }
                    }
                }
            }
        ).show(childFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun createSharePage(
        skuImageFile: File?,
        qrCodeFile: File?,
        shareInfo: ShareDiscountInfoEntity,
        container: ViewPager,
        dialog: DialogFragment
    ): View {
        // The page is inflated against the pager for its layout params but is not attached,
        // because the poster dialog adds it to the pager itself. A null file gives a null URI, so
        // that image is left empty.
        val view = layoutInflater.inflate(R.layout.share_discount_page, container, false)
        val ivSku = view.findViewById<ImageView>(R.id.ivSku)
        ivSku.setImageURI(skuImageFile?.toUri())
        view.findViewById<TextView>(R.id.tvActivityPrice).text = shareInfo.skuActivityPrice
        view.findViewById<TextView>(R.id.tvDiscountDesc).text = "${shareInfo.skuDiscount}折"
        // The original price gets a ¥ prefix and is struck through, beneath the activity price.
        view.findViewById<TextView>(R.id.tvGoodsPrice).text =
            "¥${shareInfo.goodsPrice}".applySpan(StrikethroughSpan())
        val ivSharePage = view.findViewById<ImageView>(R.id.ivQrCode)
        ivSharePage.setImageURI(qrCodeFile?.toUri())
        // Tapping anywhere on a poster page closes the whole dialog.
        view.setOnClickListener { dialog.dismiss() }
        return view
    }

    fun reloadData() {
        viewModel.refresh()
    }

    fun showStatsDialog(discount: DiscountListEntity) {
        // The dialog width is 38 dp converted to pixels using the application's display metrics;
        // at density 3 this is 114 px. outCancel is set to true.
        BaseDialogFragment(
            layoutId = R.layout.dialog_discount_stats,
            viewConverter = DiscountStatsDialog(discount),
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.instance.getApp().resources.displayMetrics
            ).toInt(),
            gravity = Gravity.CENTER,
            outCancel = true
        ).show(childFragmentManager)
    }

    /**
     * Copies the card's three stats strings into the dialog binding and wires the close button to
     * dismiss the dialog.
     */
    class DiscountStatsDialog(private val discount: DiscountListEntity) : BindingViewConverter<DialogDiscountStatsBinding>() {

        override fun convert(dialogView: View, dialogBinding: DialogDiscountStatsBinding, dialog: DialogFragment) {
            dialogBinding.apply {
                tvPerCustomerTrans.text = discount.perCustomerTrans
                tvPaidOrderQuantity.text = discount.paidOrderQuantity
                tvPaidAmount.text = discount.paidAmount
                btnClose.setOnClickListener { dialog.dismiss() }
            }
        }
    }

    fun editDiscount(pId: String?) {
        // Requests made before the page has loaded are ignored. A null id is sent as an empty
        // string.
        if (!isPageLoaded()) {
            return
        }
        viewModel.loadDetail(pId.orEmpty())
    }

    fun generateSharePoster(shareInfo: ShareDiscountInfoEntity) {
        lifecycleScope.launch {
            viewModel.showLoading()
            // The product image is requested as a square whose side is the screen width minus 96
            // dp. For example, a 1080 px wide screen at density 3 gives 1080 − 288 = 792 px per
            // side.
            val skuImageSize = getScreenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                96f,
                AppContextHolder.instance.getApp().resources.displayMetrics
            ).toInt()
            // The three downloads run one after another inside the coroutine. If the fragment has
            // no context, each file is null and its image stays empty.
            val skuImageFile = context?.downloadAndSaveJpeg(shareInfo.skuImgUrl, skuImageSize, skuImageSize)
            // Both code images are requested at 80 dp square, which is 240 px at density 3.
            val qrCodeImageFile1 =
                context?.downloadAndSaveJpeg(
                    shareInfo.xcxCodeImgUrl,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.instance.getApp().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.instance.getApp().resources.displayMetrics
                    ).toInt()
                )
            val qrCodeImageFile2 =
                context?.downloadAndSaveJpeg(
                    shareInfo.qrCode,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.instance.getApp().resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        AppContextHolder.instance.getApp().resources.displayMetrics
                    ).toInt()
                )
            // Loading is hidden once all downloads finish, before the poster dialog appears.
            viewModel.hideLoading()
            showPosterPagerDialog(hostActivity, childFragmentManager) { container, dialog ->
                if (shareInfo.xcxCodeImgUrl.isNotEmpty()) {
                    // When xcxCodeImgUrl is non-empty there are two pages, with the qrCode image
                    // first and the xcxCodeImgUrl image second. Otherwise there is a single page
                    // showing only qrCode.
                    listOf(
                        createSharePage(skuImageFile, qrCodeImageFile2, shareInfo, container, dialog),
                        createSharePage(skuImageFile, qrCodeImageFile1, shareInfo, container, dialog)
                    )
                } else {
                    listOf(
                        createSharePage(skuImageFile, qrCodeImageFile2, shareInfo, container, dialog)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds a tab for one status. The status and name are stored under the keys that onCreate
         * reads back into the view model.
         */
        fun newInstance(status: Int, statusName: String): DiscountListFragment {
            val fragment = DiscountListFragment()
            val bundle = Bundle()
            bundle.putInt("tag_status", status)
            bundle.putString("tag_status_name", statusName)
            fragment.arguments = bundle
            return fragment
        }

    }

}
