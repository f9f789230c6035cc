/*
 * A screen for creating or editing a seckill activity, backed by a SecKillEditViewModel shared
 * across the secKillEditFragment navigation graph. onCreate copies the activity id into that view
 * model, and initLifecycle loads the detail only when the id is non-empty. The load result then
 * sets the title and which fields can be edited. The goods picker, the setting screen and the
 * dialogs all write into the same view model. A successful save posts a navigation result for the
 * previous screen and pops back.
 */
package com.mibevo.mall.ui.promotion.seckill

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import app.databinding.AddSecKillBinding
import app.imageload.loadImage
import app.seckill.AddSecKillArgs
import app.seckill.SecKillEditViewModel
import app.share.DialogHelper
import app.util.destructureDateTime
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.setOnSingleClickListener
import app.util.showLoading
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.SecKillEntity
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import java.util.Calendar
import ui.home.MineViewModel

/**
 * 添加秒杀页面
 */
class AddSecKillFragment : BaseStatusFragment<AddSecKillBinding, UiModelViewModel>() {

    private val navArgs: AddSecKillArgs by navArgs()
    /**
     * Scoped to the nav graph rather than this fragment, so the goods-selection and setting
     * destinations in that graph see the same seckillEntity and fields while this page is off
     * screen.
     */
    private val editViewModel: SecKillEditViewModel by navGraphViewModels(R.id.secKillEditFragment)

    override val layoutId: Int = R.layout.app_fragment_add_sec_kill
    /**
     * The layout binding and every observer here use editViewModel instead of this instance.
     */
    override val viewModel: UiModelViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.viewModel = editViewModel
        binding.toolbar.elevation = 0f
        observeViewModel(editViewModel)
        bindClickListeners()
    }

    override fun initLifecycle() {
        // An empty id means a new activity, so there is no detail request and no loading overlay.
        if (editViewModel.activityId.isNotEmpty()) {
            //有活动id就进行查询
            binding.scrollView.showLoading(-1)
            editViewModel.loadDetail()
        }
    }

    override fun onPageShow() {
        //输入框调整bottom inset
        binding.root.post {
            // The view model is fetched from the host activity, so this page shares the
            // bottomInset value with that activity's other fragments. Each emitted value becomes
            // flBottom's bottom margin, which keeps the bottom bar above the input inset.
            hostActivity?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.application, activity))
                    .get(MineViewModel::class.java)
                    ?.bottomInset
                    ?.observe(viewLifecycleOwner) {
                        val flBottom = binding.flBottom
                        val params = flBottom.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = it
                        flBottom.layoutParams = params
                    }
            }
        }

        //加载商品图片
        if (editViewModel.seckillEntity.spuImgUrl.isNotEmpty()) {
            // Shows the image straight away when the entity already has a URL, such as after
            // returning from goods selection or settings.
            binding.ivGoodsImg.loadImage(
                editViewModel.seckillEntity.spuImgUrl, 70f, 70f, R.drawable.ic_default_product_image, R.drawable.ic_default_product_image
            )
        }

        //配置页面表单样式
        editViewModel.loadResult.observe(viewLifecycleOwner) {
            // The overlay is removed whether or not the load succeeded; on failure the form keeps
            // its default state.
            binding.scrollView.removeLoadingViews()
            if (it.isSuccess) {
                binding.ivGoodsImg.loadImage(
                editViewModel.seckillEntity.spuImgUrl, 70f, 70f
            )
                // Status 2 gives the read-only "查看秒杀" page, status 1 an editable one. Any other
                // status, for example 0, gets the "编辑秒杀" title but setFormEnabled is never called.
                bindingOrNull?.toolbar?.title =
                    if (editViewModel.seckillEntity.status != 2) "编辑秒杀"
                    else "查看秒杀"
                if (editViewModel.seckillEntity.status == 2) {
                    setFormEnabled(false)
                } else if (editViewModel.seckillEntity.status == 1) {
                    setFormEnabled(true)
                }
            }
        }
    }

    private fun bindClickListeners() {
        /**商品信息-点击事件
         */
        binding.rlSelectGoods.setOnSingleClickListener {
            // The chosen goods come back through the "TAG_SELECT_GOODS_CHANGED" saved-state flag
            // observed in initObserver.
            SelectGoodsForPromotionFragment.toSelectForSecKill(navController)
        }

        /**设置状态-点击事件
         */
        binding.tvSettingStatus.setOnSingleClickListener {
            // The current entity is passed on; when this page resumes, onResume recomputes the
            // setting status from the entity's skuList.
            SecKillSettingFragment.navigateTo(navController, editViewModel.seckillEntity)
        }

        /**开始时间-点击事件
         */
        binding.tvStartTime.setOnSingleClickListener {
            showDateTimePicker(true)
        }

        /**结束时间-点击事件
         */
        binding.tvEndTime.setOnSingleClickListener {
            showDateTimePicker(false)
        }

        /**订单取消时间
         */
        binding.tvOrderCancelTime.setOnSingleClickListener {
            showCancelTimePicker()
        }

        /**保存
         */
        binding.tvSave.setOnSingleClickListener {
            editViewModel.save()
        }
    }

    override fun initObserver() = with(editViewModel) {
        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") { isGoodsChanged ->
            if (isGoodsChanged) {
                // Only a true flag rebuilds the form from the selected goods; false leaves the
                // entity untouched.
                fillGoodsInfo()
            }
        }
        saveResult.observe(this@AddSecKillFragment) {
            if (it.isSuccess) {
                // The empty id is used again to tell creation from editing. Creation reports the
                // saved data's status under "tag_add_sec_kill", and editing reports the id under
                // "tag_edit_sec_kill".
                if (activityId.isEmpty()) {
                    //通知添加秒杀页面
                    setNavResult("tag_add_sec_kill", it.data?.status)
                } else {
                    //通知编辑秒杀页面
                    setNavResult("tag_edit_sec_kill", activityId)
                }
                // Popping happens only on success; a failed save leaves the user on the page with
                // the input kept.
                navController?.popBackStack()
            }
        }
    }

    /**填充商品活动信息*/
    private fun fillGoodsInfo() {
        val promotionEntity = editViewModel.promotionEntity
        if (promotionEntity != null) {
            // Replaces the whole entity, so SKU prices or stock set earlier for other goods are
            // dropped. The two LiveData fields are then pushed so the bound views show the new
            // goods. When promotionEntity is null, nothing changes.
            editViewModel.seckillEntity = SecKillEntity().transPromotionEntityToSecKillEntity(promotionEntity)
            editViewModel.spuName2.value = editViewModel.seckillEntity.spuName
            editViewModel.activityPrice2.value = editViewModel.seckillEntity.activityPrice
            binding.ivGoodsImg.loadImage(
                editViewModel.seckillEntity.spuImgUrl, 70f, 70f
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load and save depend on this id to choose between creating and editing.
        editViewModel.activityId = navArgs.activityId
    }

    override fun onResume() {
        super.onResume()
        //设置页面-已设置/未设置
        val skuList = editViewModel.seckillEntity.skuList
        // "已设置" needs at least one SKU with a non-empty activity price or store count. Two SKUs
        // with both fields empty, or an empty skuList, give "未设置".
        val collect =
            skuList.filter { it.skuActivityPrice.isNotEmpty() || it.skuActivityStoreCount.isNotEmpty() }
        editViewModel.settingStatus.value = if (collect.isEmpty()) "未设置" else "已设置"
    }

    /**设置表单是否可用
     * @param enabled true可编辑,false不可编辑,只供查看
     */
    private fun setFormEnabled(enabled: Boolean) {
        //禁用-选择商品
        binding.rlSelectGoods.isEnabled = false
        // In both modes, goods selection, start time, activity price, hold-minutes and cancel time
        // stay disabled and the tip is hidden. Only limited quantity, end time and the save button
        // follow enabled.
        binding.tvTip.isVisible = false
        //可用/禁用-限购数量
        binding.etLimitedQuantity.isEnabled = enabled
        //禁用-开始时间
        binding.tvStartTime.isEnabled = false
        //可用/禁用-结束时间
        binding.tvEndTime.isEnabled = enabled
        //禁用-活动原价
        binding.etActivityPrice.isEnabled = false
        //禁用-库存
        binding.etHoldMinutes.isEnabled = false
        //禁用-订单取消时间
        binding.tvOrderCancelTime.isEnabled = false
        //隐藏/显示-保存按钮
        binding.tvSave.isVisible = enabled
    }

    private fun showDateTimePicker(isFromStartTime: Boolean) {
        // The current date and time fields seed both pickers. The start picker uses the offset
        // variant with a five-year range, while the end picker is capped at year 2120. Each picker
        // writes its result straight into startTime2 or endTime2.
        Calendar.getInstance().destructureDateTime { currentYear, currentMonth, currentDay, currentHour, currentMinute, _ ->
            if (isFromStartTime) {
                val startDialog = DialogHelper.createDateTimePickerDialogWithOffset(
                    defaultDateTime = editViewModel.startTime2,
                    yearOffsetFromCurrent = currentYear,
                    monthOffset = currentMonth,
                    dayOffset = currentDay,
                    hourOffset = currentHour,
                    minuteOffset = currentMinute,
                    yearRange = 5
                ) { result ->
                    editViewModel.startTime2 = result
                }
                startDialog.show(childFragmentManager)
            } else {
                val endDialog = DialogHelper.createDateTimePickerDialog(
                    currentTimeStr = editViewModel.endTime2,
                    currentYear = currentYear,
                    currentMonth = currentMonth,
                    currentDay = currentDay,
                    currentHour = currentHour,
                    currentMinute = currentMinute,
                    maxYear = 2120
                ) { result ->
                    editViewModel.endTime2 = result
                }
                endDialog.show(childFragmentManager)
            }
        }
    }

    /**显示选择订单取消时间*/
    private fun showCancelTimePicker() {
        val list = editViewModel.holdMinuteOptions
        // When holdMinutes2 matches no option title, for example before any choice, indexOfFirst
        // gives -1 and that value is passed as the selected index.
        val selectedIndex = editViewModel.holdMinuteOptions.indexOfFirst {
            it.title == editViewModel.holdMinutes2.value
        }
        val singleSelectDialog =
            DialogHelper.showSingleSelectDialog(title = "订单取消时间", list, selectedIndex) { item, _ ->
                editViewModel.holdMinutes2.value = item.title
            }
        singleSelectDialog.show(childFragmentManager)
    }

    companion object {
        fun navigateTo(controller: NavController?, activityId: String) {
            // A null controller makes this a no-op; passing an empty activityId opens the page in
            // creation mode.
            controller?.navigateSafely(SecKillDirections.actionTo(activityId))
        }
    }

}
