/*
 * Drives a form for creating, editing or viewing a time-limited discount activity: a header of
 * activity fields sits above a list of discounted goods. All form state lives in a
 * PromotionEditViewModel scoped to the add_discount navigation graph. onCreate seeds its
 * activityId from the navigation arguments, initLifecycle loads the detail when that id is
 * non-empty, and the detail observer fills the header and the goods list. Header widgets open
 * pickers and dialogs that write straight into the view model. The save button copies the text
 * fields in, validates them and calls saveActivity; the response can lead through confirm and
 * conflict dialogs to updateDiscountAction, whose result either highlights rejected goods or
 * returns a nav result and pops back.
 */
package com.mibevo.mall.ui.promotion.discount

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import databinding.DiscountHeaderBinding
import app.databinding.ThreeLabelFormBinding
import databinding.ToolbarListBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.share.DialogHelper
import ui.home.MineViewModel
import promotion.PromotionEditViewModel
import promotion.PromotionFragmentArgs
import promotion.PromotionListAdapter
import app.tracking.EventTracker.trackButtonClickSingle
import app.tracking.EventTracker.trackButtonClick
import app.util.DateUtils
import app.util.DecimalInputFilter
import app.util.LoadingViews
import app.util.clickThrottle
import app.util.destructureDateTime
import app.util.navigateSafely
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.DiscountEntity
import com.mibevo.mall.repository.entity.PromotionEntity
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import java.util.Calendar

class AddDiscountFragment :
    BaseStatusFragment<ToolbarListBinding, UiModelViewModel>() {

    override val layoutId: Int = R.layout.toolbar_list

    override val viewModel: UiModelViewModel by viewModels()

    /**
     * Shows the selected goods below the header view; rows are offset by adapter.headerLayoutCount
     * whenever a goods index is turned into a list position.
     */
    private val adapter = PromotionListAdapter()

    private val args: PromotionFragmentArgs by navArgs()

    /**
     * Scoped to the add_discount navigation graph, so this state outlives the fragment's view and
     * is shared by the destinations in that graph, including the goods selection screen opened
     * from the goods count.
     */
    private val goodsViewModel: PromotionEditViewModel by navGraphViewModels(R.id.add_discount)

    /**
     * Inflated against listView for layout params but not attached to it; instead it is registered
     * as the adapter's header on first access, which happens in init.
     */
    private val headerBinding by lazy {
        DataBindingUtil.inflate<DiscountHeaderBinding>(
            layoutInflater,
            R.layout.discount_header,
            binding.listView,
            false
        ).also {
            adapter.addHeaderView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        headerBinding.lifecycleOwner = viewLifecycleOwner
        // Empty id means a new activity; otherwise page 2 yields the read-only title and any other
        // page the edit title, matching the titles setupFormFrom sets later.
        if (goodsViewModel.activityId.isEmpty()) {
            binding.toolbar.title = "添加限时折扣"
        } else if (goodsViewModel.page != 2) {
            binding.toolbar.title = "编辑限时折扣"
        } else {
            binding.toolbar.title = "查看限时折扣"
        }
        bindClickListeners()
        setupAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init and initLifecycle, which both branch on activityId being empty.
        goodsViewModel.activityId = args.activityId
        observeViewModel(goodsViewModel)
    }

    override fun initLifecycle() {
        // Only an existing activity has a detail to fetch; the spinner is removed in the
        // activityDetailStatus observer whether or not the load succeeds.
        if (goodsViewModel.activityId.isNotEmpty()) {
            LoadingViews.showLoading(binding.listView, -1)
            goodsViewModel.loadActivityDetail()
        }
    }

    override fun initObserver() {
        // Runs after saveActivity. specMessageTips, then messageTips, each gate the final
        // updateDiscountAction behind a user confirmation; with neither present the update goes
        // ahead at once.
        goodsViewModel.saveStatus.observe(this) {
            val entity = it.data ?: return@observe
            if (entity.specMessageTips.isNotEmpty()) {
                // The loading state is cleared before any dialog, since the flow now waits on the
                // user rather than the server.
                goodsViewModel.hideLoading()
                val btnCancelName = getString(R.string.app_cancel)
                val btnConfirmName = getString(R.string.app_confirm)
                val title = "提示"
                val dialog = DialogHelper.createConfirmDialog(
                    cancelText = btnCancelName,
                    confirmText = btnConfirmName,
                    title = title,
                    content = entity.specMessageTips,
                    onConfirm = { _, dialog ->
                        dialog.dismiss()
                        if (entity.messageTips.isNotEmpty()) {
                            // After the first confirmation, conflicting goods still need their own
                            // prompt, which removes them before updating.
                            showConflictDialog(entity.messageTips, entity.spuIdList)
                        } else {
                            goodsViewModel.updateDiscountAction()
                        }
                    }
                )
                dialog.show(childFragmentManager)
            } else if (entity.messageTips.isNotEmpty()) {
                goodsViewModel.hideLoading()
                showConflictDialog(entity.messageTips, entity.spuIdList)
            } else {
                goodsViewModel.updateDiscountAction()
            }
        }

        goodsViewModel.discountDetailStatus.observe(this) {
            if (it.isSuccess) {
                showShortToast(it.message)
                val data = it.data
                // A non-empty spuIdList on a successful response names goods the server flagged,
                // so the screen stays open and marks them instead of finishing. Example:
                // promotions with ids A, B, C and spuIdList [B, C] colour B and C, clear A, and
                // scroll only to B.
                if (data != null && data.spuIdList.isNotEmpty()) {
                    var scroll = false
                    goodsViewModel.promotions.forEachIndexed { index, promotionEntity ->
                        val spuId =
                            data.spuIdList.find { spuId -> spuId == promotionEntity.vendorSpuId }
                        if (!spuId.isNullOrEmpty()) {
                            promotionEntity.changeColor = true
                            if (!scroll) {
                                scroll = true
                                // The header occupies the first rows, so with one header view the
                                // item at index 1 is scrolled to list position 2.
                                binding.listView.smoothScrollToPosition(index + adapter.headerLayoutCount)
                            }
                            // Returning from the lambda skips to the next item, so a matched item
                            // keeps changeColor true and is not reset below.
                            return@forEachIndexed
                        }
                        promotionEntity.changeColor = false
                    }
                    adapter.notifyDataSetChanged()
                    return@observe
                }
                // The result key tells the previous screen whether a new activity was created or
                // an existing one, identified by its id, was edited.
                if (goodsViewModel.activityId.isEmpty()) {
                    setNavResult(
                        "tag_add_discount",
                        it.data?.status
                    )
                } else {
                    setNavResult(
                        "tag_edit_discount",
                        goodsViewModel.activityId
                    )
                }
                navController?.popBackStack()
            } else {
                // A failed update clears every highlight left by an earlier response.
                goodsViewModel.promotions.forEach {
                    it.changeColor = false
                }
                adapter.notifyDataSetChanged()
            }
        }

        goodsViewModel.activityDetailStatus.observe(this) {
            // bindingOrNull is used because this observer is tied to the fragment lifecycle and
            // may fire when no view exists.
            bindingOrNull?.listView?.let { l -> LoadingViews.removeLoadingViews(l) }
            if (it.isSuccess) {
                val entity = it.data
                if (entity != null) {
                    setupFormFrom(entity)
                }
            }
        }

        // loadPromotions is triggered by the other-promotion row; the multi-select dialog opens
        // only once its option list has loaded.
        goodsViewModel.promotionListStatus.observe(this) {
            if (it.isSuccess) {
                showDiscountTypeDialog()
            }
        }
    }

    override fun onPageShow() {
        // Deferred with post so the observer is attached after the current layout pass rather than
        // during it.
        binding.root.post {
            observeBottomMargin()
        }
        // Refreshes the header from the shared view model each time the page shows, picking up
        // goods chosen on the selection screen.
        headerBinding.tvActivityGoodsNum.text = "${goodsViewModel.promotions.size}件商品"
        headerBinding.groupGoods.visibility =
            if (goodsViewModel.promotions.size > 0) View.VISIBLE else View.GONE
        // The adapter is handed the view model's own list, so later edits to promotions are what
        // the adapter renders after a notify.
        adapter.setNewInstance(goodsViewModel.promotions)
    }

    private fun bindClickListeners() {
        headerBinding.tvStartTime.clickThrottle {
            showDateTimePicker(true)
        }
        headerBinding.tvEndTime.clickThrottle {
            showDateTimePicker(false)
        }
        headerBinding.tvPriceEraseSetting.clickThrottle {
            showSelectedDialogOfErase()
        }
        headerBinding.tvOtherPromotion.clickThrottle {
            goodsViewModel.loadPromotions()
        }
        headerBinding.tvActivityGoodsNum.clickThrottle {
            SelectGoodsForPromotionFragment.toSelectForDiscount(navController)
        }
        headerBinding.tvBatchDiscount.clickThrottle {
            showDiscountRateDialog()
            trackButtonClick(it, (it as TextView).text, "按钮")
        }
        // The date, erase and promotion-type values are written by their dialogs as they change,
        // but the three text fields are read only here, so they must be copied in before
        // validation.
        binding.emptyText.clickThrottle {
            goodsViewModel.activityName = headerBinding.etActivityName.text.toString()
            goodsViewModel.activityLabel = headerBinding.etActivityLabel.text.toString()
            goodsViewModel.limitedQuantity = headerBinding.etLimitedQuantity.text.toString()
            if (isInputValid()) {
                goodsViewModel.saveActivity()
            }
        }
    }

    /**
     * Rows can be deleted; the child-click handler serves the delete icon and the invalid-goods
     * alert icon.
     */
    private fun setupAdapter() {

        binding.listView.adapter = adapter
        adapter.setAllowDelete(true)
        adapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.image_delete -> {
                    trackButtonClickSingle(
                        v,
                        "删除",
                        mapOf(
                            // 卡劵类型
                            "card_type" to "限时折扣",
                            // 卡劵id
                            "card_id" to adapter.data[position].vendorSpuId,
                            // 卡劵名称
                            "card_name" to adapter.data[position].name
                        )
                    )
                    adapter.removeAt(position)
                    // The count is read from goodsViewModel.promotions, the same list given to the
                    // adapter with setNewInstance in onPageShow.
                    headerBinding.tvActivityGoodsNum.text = "${goodsViewModel.promotions.size}件商品"
                }
                R.id.tv_activity_alert -> {
                    val dialog = DialogHelper.createTipDialog(
                        confirmText = "我知道了",
                        title = "提示说明",
                        content = "由于商品售价（供货价）变更，商品在活动中已失效，请重新设置"
                    ) { _, dialog ->
                        dialog.dismiss()
                    }
                    dialog.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Copies the loaded activity into the view model first, then into the widgets, then rebuilds
     * the goods list. page takes the activity status. A status of 2 disables every field, hides
     * the save button and shows the read-only title; the start time stays editable only while
     * status is 0.
     */
    private fun setupFormFrom(discount: DiscountEntity) {
        goodsViewModel.activityId = discount.id
        goodsViewModel.page = discount.status
        goodsViewModel.activityName = discount.activityName
        goodsViewModel.startTime = discount.startTime
        goodsViewModel.endTime = discount.endTime
        goodsViewModel.activityLabel = discount.activityLabel
        goodsViewModel.limitedQuantity = discount.limitedQuantity
        goodsViewModel.eraseSetting = discount.eraseSetting
        // The overlay titles are shown joined with "、", e.g. two titles X and Y display as "X、Y",
        // while promotionOverlay keeps their ids for the multi-select dialog.
        goodsViewModel.searchKeyword =
            discount.promotionOverlayStr.joinToString(separator = "、")
        goodsViewModel.promotionOverlay = discount.promotionOverlay.toMutableList()

        headerBinding.etActivityName.run {
            setText(goodsViewModel.activityName)
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.tvStartTime.run {
            text = DateUtils.formatDateTime(goodsViewModel.startTime)
            isEnabled = goodsViewModel.page == 0
        }
        headerBinding.tvEndTime.run {
            text = DateUtils.formatDateTime(goodsViewModel.endTime)
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.etActivityLabel.run {
            setText(goodsViewModel.activityLabel)
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.etLimitedQuantity.run {
            setText(goodsViewModel.limitedQuantity)
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.tvPriceEraseSetting.run {
            text = goodsViewModel.selectedTypeLabel
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.tvOtherPromotion.run {
            text = goodsViewModel.searchKeyword
            isEnabled = goodsViewModel.page != 2
        }
        headerBinding.tvBatchDiscount.run {
            isEnabled = goodsViewModel.page != 2
        }
        adapter.enabled = goodsViewModel.page != 2
        // Each product becomes a PromotionEntity whose goodsProducts carry one entry per SKU with
        // its original price, and whose inputDiscount starts at the stored discount.
        discount.timeLimitedDiscountProductRespVOList.forEach {
            val product = PromotionEntity().apply {
                activityId = it.activityId
                vendorSpuId = it.spuId
                name = it.spuName
                firstImageUrl = it.spuImgUrl
                sourceId = it.sourceId
                // 商品来源
                sourceType = it.sourceType
                // 最小供货价
                minPrice = it.minGoodsPrice
                maxPrice = it.maxGoodsPrice
                // 商品状态
                status = it.status
                goodsState = it.goodsState
                type = it.type
                crossBorderTaxRatio = it.taxRate
                // 商品折扣
                inputDiscount.set(it.productDiscount)
            }
            product.goodsProducts =
                it.timeLimitedDiscountProductSpecificationsVOList.map { goodsProducts ->
                    PromotionEntity.GoodsProducts(
                        vendorSkuId = goodsProducts.skuId,
                        price = goodsProducts.skuOriginalPrice
                    )
                }
            goodsViewModel.addPromotion(product)
        }
        // The group is hidden when no goods were loaded, matching onPageShow.
        headerBinding.groupGoods.visibility =
            if (goodsViewModel.promotions.size > 0) View.VISIBLE else View.GONE
        headerBinding.tvActivityGoodsNum.run {
            text = "${goodsViewModel.promotions.size}件商品"
            isEnabled = goodsViewModel.page != 2
        }
        binding.emptyText.visibility = if (goodsViewModel.page == 2) View.GONE else View.VISIBLE
        if (goodsViewModel.page != 2) {
            binding.toolbar.title = "编辑限时折扣"
        } else {
            binding.toolbar.title = "查看限时折扣"
        }
    }

    /**
     * Opens the batch discount dialog. Confirm writes the same trimmed text into every row's
     * inputDiscount, replacing any per-row values even when the text is empty, then redraws the
     * list.
     */
    private fun showDiscountRateDialog() {
        // 38dp is converted to pixels for the dialog margin using the app context's display
        // density, e.g. 114px at density 3.0.
        val bookOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f, AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val dialog = BaseDialogFragment(
            layoutId = R.layout.app_dialog_batch_set_discount,
            margin = bookOffset,
            dimAmount = 0.5F,
            viewConverter = object : BindingViewConverter<ThreeLabelFormBinding>() {
                override fun convert(
                    contentView: View,
                    binding: ThreeLabelFormBinding,
                    dialog: DialogFragment
                ) {
                    binding.inputField.setFilters(arrayOf(DecimalInputFilter(1, 1)))
                    binding.labelPrimary.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.labelSecondary.setOnClickListener {
                        adapter.data.forEach {
                            it.inputDiscount.set(binding.inputField.text.toString().trim())
                        }
                        adapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    /**
     * On confirm, every promotion whose vendorSpuId matches any id in spuIds is removed, and then
     * the update is sent with the remaining goods.
     */
    private fun showConflictDialog(tips: String, spuIds: List<String>) {
        val btnCancelName = getString(R.string.app_cancel)
        val btnConfirmName = getString(R.string.app_confirm)
        val title = "冲突提示"
        val dialog = DialogHelper.createConfirmDialog(
            cancelText = btnCancelName,
            confirmText = btnConfirmName,
            title = title,
            content = tips,
            onConfirm = { _, dialog ->
                dialog.dismiss()
                spuIds.forEach {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list while iterating it would raise.
                    val iterator = goodsViewModel.promotions.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.vendorSpuId == it) {
                            iterator.remove()
                        }
                    }
                }
                headerBinding.tvActivityGoodsNum.text = "${goodsViewModel.promotions.size}件商品"
                goodsViewModel.updateDiscountAction()
            }
        )
        dialog.show(childFragmentManager)
    }

    /**
     * true edits the start time and false the end time; each picker is seeded with the current
     * Calendar fields and the stored value, and its callback writes the picked value back and
     * reformats the matching header text.
     */
    private fun showDateTimePicker(isStartOrEndTime: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.destructureDateTime { year, month, dayOfMonth, hourOfDay, minute, _ ->
            if (isStartOrEndTime) {
                val dialog = DialogHelper.createDateTimePickerDialogWithOffset(
                    goodsViewModel.startTime,
                    year,
                    month,
                    dayOfMonth,
                    hourOfDay,
                    minute,
                    5
                ) {
                    goodsViewModel.startTime = it
                    headerBinding.tvStartTime.text = DateUtils.formatDateTime(goodsViewModel.startTime)
                }
                dialog.show(childFragmentManager)
            } else {
                val dialog = DialogHelper.createDateTimePickerDialog(
                    goodsViewModel.endTime,
                    year,
                    month,
                    dayOfMonth,
                    hourOfDay,
                    minute,
                    2120,
                    1,
                    1
                ) {
                    goodsViewModel.endTime = it
                    headerBinding.tvEndTime.text = DateUtils.formatDateTime(goodsViewModel.endTime)
                }
                dialog.show(childFragmentManager)
            }
        }
    }

    /**
     * The dialog is opened with the current promotionOverlay ids so earlier choices appear
     * selected; the callback replaces both the display text and the id list.
     */
    private fun showDiscountTypeDialog() {
        val dialog = DialogHelper.showMultiSelectDialog(
            "优惠类型",
            goodsViewModel.promotionItems,
            goodsViewModel.promotionOverlay,
        ) {
            goodsViewModel.searchKeyword = it.joinToString(separator = "、") { e -> e.title }
            goodsViewModel.promotionOverlay = it.map { option -> option.id }.toMutableList()
            headerBinding.tvOtherPromotion.text = goodsViewModel.searchKeyword
        }
        dialog.show(childFragmentManager)
    }

    /**
     * currentSelectedIndex stays -1 when eraseSetting matches no option id, e.g. on a new activity
     * whose setting was never chosen.
     */
    private fun showSelectedDialogOfErase() {
        val typeOptions = goodsViewModel.typeOptions
        var currentSelectedIndex = -1
        for (i in goodsViewModel.typeOptions.indices) {
            if (goodsViewModel.typeOptions[i].id == goodsViewModel.eraseSetting) {
                currentSelectedIndex = i
                break
            }
        }
        val dialog = DialogHelper.showSingleSelectDialog(
            "折扣价抹零设置",
            typeOptions,
            currentSelectedIndex,
        ) { it, index ->
            goodsViewModel.eraseSetting = it.id
            // The label is read back from the view model after eraseSetting changes, so the header
            // shows the label for the chosen id.
            headerBinding.tvPriceEraseSetting.text = goodsViewModel.selectedTypeLabel
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Uses the activity-scoped MineViewModel; each loadingState value is applied as the bottom
     * margin of flBottom in pixels.
     */
    private fun observeBottomMargin() {
        hostActivity?.let {
            ViewModelProvider(
                it,
                SavedStateViewModelFactory(AppContextHolder.context, it)
            ).get(MineViewModel::class.java)
        }?.let { viewModel ->
            viewModel.loadingState.observe(viewLifecycleOwner) {
                binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = it
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * message at a time. Zero or negative times count as unset.
     */
    fun isInputValid(): Boolean {
        if (goodsViewModel.activityName.isEmpty()) {
            showShortToast("请填写活动名称")
            return false
        }

        if (goodsViewModel.startTime <= 0) {
            showShortToast("请设置开始时间")
            return false
        }

        if (goodsViewModel.endTime <= 0) {
            showShortToast("请设置结束时间")
            return false
        }

        if (goodsViewModel.endTime < System.currentTimeMillis()) {
            showShortToast("结束时间必须大于当前时间")
            return false
        }

        // Compared in whole seconds, so times within the same second count as equal: start
        // 1000500ms and end 1000900ms both give 1000 and are rejected.
        if (goodsViewModel.endTime / 1000 <= goodsViewModel.startTime / 1000) {
            showShortToast("结束时间必须大于开始时间")
            return false
        }

        if (goodsViewModel.promotions.isEmpty()) {
            showShortToast("请选择活动商品")
            return false
        }

        // The return inside this inline lambda leaves isInputValid itself, so the scroll goes to
        // the first row without a discount and later rows are not checked.
        goodsViewModel.promotions.forEachIndexed { index, it ->
            if (it.inputDiscount.get().isNullOrEmpty()) {
                showShortToast("请设置折扣")
                binding.listView.smoothScrollToPosition(index + adapter.headerLayoutCount)
                return false
            }
        }
        return true
    }

    companion object {

        fun navigateTo(
            controller: NavController?,
            id: String
        ) {
            // A null controller makes this a no-op; the id is passed to the generated navigation
            // action.
            controller?.navigateSafely(DiscountFragmentDirections.actionToDiscount(id))
        }
    }
}
