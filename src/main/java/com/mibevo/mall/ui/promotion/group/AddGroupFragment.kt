/*
 * Edits a group-buy promotion by binding a GroupEditViewModel, scoped to a navigation graph, to
 * the add_group layout. The form is filled from a goods selection or from a loaded group detail,
 * and dialogs set the times, validity and stacked promotion types. Results from other screens
 * arrive through saved-state keys, and the view model's LiveData drive the price hint, the save
 * flow and which controls can be edited. After a successful save the fragment returns either the
 * new group's status or the edited group's id, then pops itself off the back stack.
 */
package com.mibevo.mall.ui.promotion.group

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GroupEntity
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import app.config.AppContextHolder
import databinding.AddGroupBinding
import app.share.DialogHelper
import app.util.InputFilters
import groupbuy.AddGroupArgs
import groupbuy.GroupEditViewModel
import ui.home.MineViewModel
import app.imageload.loadImage
import java.util.Calendar
import app.util.DecimalMath
import app.util.applySpan
import app.util.destructureDateTime
import app.util.navigateIfValid
import app.util.parseDoubleOrDefault
import app.util.removeLoadingViews
import app.util.setOnMultiClickListener
import app.util.showLoading

/**
 * The page-level UiModelViewModel only satisfies the base class; the form state read and written
 * here lives in groupViewModel.
 */
class AddGroupFragment : BaseStatusFragment<AddGroupBinding, UiModelViewModel>() {

    companion object {
        /**
         * Does nothing when controller is null.
         */
        fun navigate(controller: NavController?, id: String) {
            controller?.navigateIfValid(GroupDirections.actionAddGroupFragment(id))
        }
    }


    private val args: AddGroupArgs by navArgs()
    /**
     * Scoped to the groupActivity navigation graph, so the instance lives as long as that graph's
     * back-stack entry. Any destination in the graph that requests it gets the same object, which
     * keeps entered values while sub-screens are open.
     */
    private val groupViewModel by navGraphViewModels<GroupEditViewModel>(R.id.groupActivity)

    /**
     * Binds the shared view model before registering observers and click listeners, and limits the
     * group price field to the price input filter.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = groupViewModel
        binding.toolbar.elevation = 0f
        observeViewModel(groupViewModel)
        bindClickListeners()
        binding.etGroupPrice.filters = arrayOf(InputFilters.createPriceFilter())
        addTrackedViews(binding.etActivityName, binding.etGroupPrice, binding.etPeopleNum, binding.etPurchaseLimit)
    }

    override fun initObserver() {

        // When this saved-state flag arrives as true, the form is refilled from
        // groupViewModel.selectedPromotion; a false value is ignored.
        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {
                fillFromPromotion()
            }
        }

        //拼团价格设置
        observeSavedState<String>("tag_set_price") {
            // The string received under this key replaces the price-setting label text.
            groupViewModel.settingsLabel.value = it
        }

        //保存成功
        groupViewModel.saveResult.observe(this) {
            if (it.isSuccess) {
                // An empty groupId means a new group, and the caller gets the save response status
                // under the add key. Otherwise it gets the group id under the edit key. On failure
                // nothing happens, so the page stays open.
                if (groupViewModel.groupId.isEmpty()) {
                    //新增
                    setResult("tag_add_group", it.data?.status)
                } else {
                    setResult("tag_edit_group", groupViewModel.groupId)
                }
                navController?.popBackStack()
            }
        }

        //实际价格
        groupViewModel.groupPrice.observe(this) { value ->
            val taxAmount = DecimalMath.multiply2(value, groupViewModel.note)
            // multiply2 takes the price and the note for the tax, and the price and the note plus
            // one for the actual price. A price of 100 with a note of 0.1 therefore uses the
            // products 100×0.1 and 100×1.1.
            val actualPrice = DecimalMath.multiply2(value, (groupViewModel.note.parseDoubleOrDefault() + 1).toString())

            // An empty price shows the fixed tax notice instead. Otherwise the tax figure gets
            // highlightSpan and the actual price gets accentSpan, found by their text, with
            // apply2Start set for the tax and cleared for the actual price; postValue delivers the
            // result asynchronously.
            groupViewModel.styledText.postValue(
                if (value.isNotEmpty()) {
                    SpannableString("预估税费:${taxAmount}元，实际价格:${actualPrice}元")
                        .applySpan(
                            span = groupViewModel.highlightSpan,
                            charSequence = taxAmount,
                            apply2Start = true
                        )
                        .applySpan(
                            span = groupViewModel.accentSpan,
                            charSequence = actualPrice,
                            apply2Start = false
                        )
                } else {
                    SpannableString("该商品物流清关需要缴纳税费，请知悉！")
                }
            )
        }

        //成功后显示优惠类型选择对话框
        groupViewModel.submitResult.observe(this) {
            // Any successful submitResult opens the promotion-type picker.
            if (it.isSuccess) {
                showPromotionTypeDialog()
            }
        }
    }

    override fun onPageShow() {

        // Posting to the root view defers the activity-scoped observer until the main-thread work
        // already queued has run.
        binding.root.post {
            observeMessage()
        }

        // 加载商品图片
        if (groupViewModel.spuImgUrl.isNotEmpty()) {
            // Shows an already known goods image at once, with placeholder and error drawables,
            // before any detail load finishes.
            binding.ivGoodsImg.loadImage(
                inputImgUrl = groupViewModel.spuImgUrl,
                inputImgWidth = 70f,
                inputImgHeight = 70f,
                placeholder = R.drawable.default_place_loading_bg,
                error = R.drawable.default_place_loading_bg
            )
        }

        // 监听拼团详情加载完成
        groupViewModel.groupDetailResult.observe(this.viewLifecycleOwner) {
            // The loading overlay shown by initData is removed whether or not the load succeeded.
            binding.scrollView.removeLoadingViews()
            if (it.isSuccess) {
                binding.ivGoodsImg.loadImage(
                    inputImgUrl = groupViewModel.spuImgUrl,
                    inputImgWidth = 70f,
                    inputImgHeight = 70f,
                )

                // Status 2 switches the title to view mode and locks the form, and status 1
                // re-enables it. Any other status only sets the edit title and leaves the controls
                // as they are.
                bindingOrNull?.toolbar?.title =
                    if (groupViewModel.status != 2) "编辑拼团" else "查看拼团"

                if (groupViewModel.status == 2) {
                    setButtonsEnabled(false)
                } else if (groupViewModel.status == 1) {
                    setButtonsEnabled(true)
                }
            }
        }
    }

    override fun initData() {
        // 编辑已有拼团时加载详情
        if (groupViewModel.groupId.isNotEmpty()) {
            // The detail is loaded only when a group id is present, behind a loading overlay on
            // the scroll view.
            binding.scrollView.showLoading(-1)
            groupViewModel.loadGroupDetail()
        }
    }

    /**
     * Reads loadingState of the activity-scoped MineViewModel as the bottom margin, in pixels, of
     * the bottom bar. Nothing is observed if the fragment has no host activity.
     */
    private fun observeMessage() {
        //监听底部距离
        hostActivity?.let { mHostActivity ->
            val viewModel = ViewModelProvider(
                mHostActivity,
                SavedStateViewModelFactory(AppContextHolder.app, mHostActivity)
            ).get(MineViewModel::class.java)

            viewModel.loadingState.observe(this.viewLifecycleOwner) { bottomMargin ->
                val layoutParams = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = bottomMargin
                // Reassigning the params is what makes the view lay itself out again with the new
                // margin.
                binding.flBottom.layoutParams = layoutParams
            }
        }
    }

    /**
     * Every control gets the same 500 argument to setOnMultiClickListener, and the start and end
     * time fields share one picker routine switched by a flag.
     */
    private fun bindClickListeners() {
        // 进入选择商品
        binding.rlSelectGoods.setOnMultiClickListener(500) {
            SelectGoodsForPromotionFragment.toSelectForGroup(navController)
        }
        // 拼团价格设置
        binding.tvSetPrice.setOnMultiClickListener(500) {
            GroupPriceFragment.navigateTo(navController)
        }
        // 选择其他优惠
        binding.tvOtherPromotion.setOnMultiClickListener(500) {
            groupViewModel.loadPromotions()
        }
        // 开始时间
        binding.tvStartTime.setOnMultiClickListener(500) { showDateTimePicker(true) }
        // 结束时间
        binding.tvEndTime.setOnMultiClickListener(500) { showDateTimePicker(false) }
        // 拼团有效期
        binding.tvTimeDay.setOnMultiClickListener(500) { showValidityDialog() }
        // 拼团有效时
        binding.tvTimeHour.setOnMultiClickListener(500) { showHourDialog() }
        // 保存
        binding.tvSave.setOnMultiClickListener(500) { groupViewModel.saveGroup() }

    }

    /** 根据是否可编辑设置各控件的可用状态与透明度 */
    fun setButtonsEnabled(enabled: Boolean) {
        // Only the activity name, the end time and views B, C and D follow the flag, and the last
        // three are also dimmed to half opacity when disabled. The goods picker, price fields,
        // people count, purchase limit, start time and validity fields are disabled in either
        // case.
        binding.rlSelectGoods.isEnabled = false
        binding.etActivityName.isEnabled = enabled
        binding.etGroupPrice.isEnabled = false
        binding.tvSetPrice.isEnabled = false
        binding.etPeopleNum.isEnabled = false
        binding.etPurchaseLimit.isEnabled = false
        binding.tvStartTime.isEnabled = false
        binding.tvEndTime.isEnabled = enabled
        binding.tvTimeDay.isEnabled = false
        binding.tvTimeHour.isEnabled = false
        binding.viewD.isEnabled = enabled
        binding.viewD.alpha = if (enabled) 1f else 0.5f
        binding.viewC.isEnabled = enabled
        binding.viewC.alpha = if (enabled) 1f else 0.5f
        binding.viewB.isEnabled = enabled
        binding.viewB.alpha = if (enabled) 1f else 0.5f
        // The save button is removed from the layout rather than hidden, so a read-only group
        // shows no way to save.
        binding.tvSave.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** 展示优惠类型选择对话框 */
    private fun showPromotionTypeDialog() {
        // Pre-selects the ids in promotionOverlay. On confirm, the titles are joined with "、" for
        // display, such as "A、B", and the ids replace the stored list in the same order.
        val dialog = DialogHelper.showMultiSelectDialog(
            title = "优惠类型",
            items = groupViewModel.promotionTypes,
            initialSelectedIds = groupViewModel.promotionOverlay,
            onConfirm = { items ->
                groupViewModel.promotionOverlayStr.value = items.joinToString("、") { it.title }
                groupViewModel.promotionOverlay = items.map { it.id }.toMutableList()
            }
        )
        dialog.show(childFragmentManager)
    }


    /** 拼团有效期选择对话框（天） */
    private fun showValidityDialog() {
        val options = groupViewModel.dayOptions
        // indexOfFirst gives -1 when the current day value matches no option title; the chosen
        // title is written back to validityDays.
        val currentIndex =
            groupViewModel.dayOptions.indexOfFirst { it.title == groupViewModel.validityDays.value }

        DialogHelper.showSingleSelectDialog(
            "拼团有效期",
            options,
            currentIndex
        ) { item, _ ->
            groupViewModel.validityDays.value = item.title
        }.show(childFragmentManager)
    }

    /** 拼团有效时选择对话框（小时） */
    private fun showHourDialog() {
        // Works like the day dialog, but with hourOptions and validityHours, under the same dialog
        // title.
        val options = groupViewModel.hourOptions
        val currentIndex =
            groupViewModel.hourOptions.indexOfFirst { it.title == groupViewModel.validityHours.value }

        DialogHelper.showSingleSelectDialog(
            "拼团有效期",
            options,
            currentIndex
        ) { item, _ ->
            groupViewModel.validityHours.value = item.title
        }.show(childFragmentManager)
    }

    /** 显示日期时间选择器 */
    private fun showDateTimePicker(isStart: Boolean) {
        // The picker defaults come from the current clock, with the stored start or end string
        // passed alongside. The two branches differ only in the target field, the minute step (5
        // for start, 1 for end) and the extra maxYear and currentSecond arguments on the end
        // picker.
        val currentTime = Calendar.getInstance()
        currentTime.destructureDateTime { year, month, day, hour, minute, _ ->
            if (isStart) {
                DialogHelper.createDateTimePickerDialog(
                    currentTimeStr = groupViewModel.startTime,
                    currentYear = year,
                    currentMonth = month,
                    currentDay = day,
                    currentHour = hour,
                    currentMinute = minute,
                    minuteMultiples = 5,
                    onConfirm = { time -> groupViewModel.startTime = time }
                ).show(childFragmentManager)
            } else {
                DialogHelper.createDateTimePickerDialog(
                    currentTimeStr = groupViewModel.endTime,
                    currentYear = year,
                    currentMonth = month,
                    currentDay = day,
                    currentHour = hour,
                    currentMinute = minute,
                    maxYear = 2120,
                    minuteMultiples = 1,
                    currentSecond = 1,
                    onConfirm = { time -> groupViewModel.endTime = time }
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * 从选品页返回后，用选中的商品信息填充页面
     */
    private fun fillFromPromotion() {
        // Returns without changes when nothing has been selected.
        val promotion = groupViewModel.selectedPromotion ?: return

        groupViewModel.spuImgUrl = promotion.firstImageUrl
        groupViewModel.spuId = promotion.vendorSpuId
        groupViewModel.sourceType = promotion.sourceType
        groupViewModel.sourceId = promotion.sourceId
        binding.ivGoodsImg.loadImage(
            inputImgUrl = groupViewModel.spuImgUrl,
            inputImgWidth = 70f,
            inputImgHeight = 70f,
        )


        groupViewModel.spuName.value =promotion.name
        // Prices that are equal as numbers give a single figure, so "9.9" and "9.90" show "¥9.9";
        // otherwise a range such as "¥9.9~¥19.9" is shown.
        groupViewModel.originalPrice.value =
            if (promotion.minPrice.toDouble() == promotion.maxPrice.toDouble()) {
                "¥${promotion.minPrice}"
            } else {
                "¥${promotion.minPrice}~¥${promotion.maxPrice}"
            }


        groupViewModel.hasSpec.value =promotion.hasSpec
        groupViewModel.note = promotion.crossBorderTaxRatio
        groupViewModel.settingsLabel.value = "去设置"
        // The price label and group price are reset because any values set earlier belonged to the
        // previous goods item. Clearing the price also switches the hint to the tax notice through
        // the groupPrice observer.
        groupViewModel.groupPrice.value = ""  // 清空拼团价格
        // Each SKU becomes a spec entry whose name joins its spec pairs, such as "Color：Red |
        // Size：M". The entry also carries the goods type and tax ratio of the parent item.
        groupViewModel.goodsSpecs = promotion.goodsProducts.map { spec ->
            GroupEntity.GoodsSpecEntity(
                skuId = spec.vendorSkuId,
                specName = spec.specValues.joinToString(" | ") { "${it.specName}：${it.specValue}" },
                type = promotion.type,
                skuSupplyPrice = spec.supplyPrice,
                skuOriginalPrice = spec.price,
                crossBorderTaxRatio = promotion.crossBorderTaxRatio,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment lifecycle runs onCreate before any view work, so groupId is set before
        // initData and the save observer check it.
        groupViewModel.groupId = args.groupId
    }

    /**
     * Returns the fragment-scoped instance declared below.
     */
    override fun createViewModel(): UiModelViewModel {
        return viewModel
    }

    override val viewModel by viewModels<UiModelViewModel>()

    override fun getLayoutId(): Int = R.layout.add_group
}
