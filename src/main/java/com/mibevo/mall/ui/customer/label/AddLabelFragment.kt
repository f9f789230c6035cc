/*
 * Screen for adding or editing a label, backed by a LabelEditViewModel scoped to the
 * navigation_label graph so every destination in that graph sees the same instance. onCreate
 * copies the nav-arg label id into that view model; a null or empty id means add mode, otherwise
 * initLifecycle shows a loading view and requests the detail, and the detail result removes it.
 * Click handlers open single-select or date dialogs that write straight back into the view model,
 * and a successful save posts a result and pops the back stack. Once the page is shown, it also
 * follows an activity-scoped MineViewModel to move the bottom bar.
 */
package com.mibevo.mall.ui.customer.label

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import app.databinding.FragmentAddLabelBinding
import app.util.InputFilters
import app.gift.SelectGoodsDirections
import app.util.navigateSafely
import app.label.AddLabelFragmentArgs
import app.label.LabelEditViewModel
import app.share.DialogHelper
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.destructureDateTime
import com.mibevo.mall.R
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import ui.home.MineViewModel
import java.util.Calendar

/**
 * 新增标签
 */
class AddLabelFragment : BaseStatusFragment<FragmentAddLabelBinding, UiModelViewModel>() {

    private val baseViewModel by viewModels<UiModelViewModel>()
    private val layoutResId = R.layout.app_fragment_add_label
    /**
     * Created lazily from the navigation_label back stack entry, so it outlives this fragment for
     * as long as that graph stays on the back stack.
     */
    private val labelViewModel: LabelEditViewModel by navGraphViewModels(R.id.navigation_label) //标签编辑页面的viewModel
    private val navArgs: AddLabelFragmentArgs by navArgs()

    companion object {
        // Does nothing when navController is null; leaving labelId null opens the page in add
        // mode.
        fun navigateToLabel(
            navController: NavController?,
            labelId: String? = null
        ) {
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    LabelUsageNavigation.DEFAULT_ARGS.actionAddLabel(labelId)
                )
            }
        }
    }

    /**
     * Posting to the root view defers the activity observation until after the current UI message
     * is handled.
     */
    override fun onPageShow() {
        //页面显示后再观察Activity的数据
        requireBinding().root.post {
            observeActivityData()
        }
    }

    override fun getLayoutId(): Int = layoutResId

    override fun createViewModel(): UiModelViewModel = baseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before initLifecycle and init read it; the graph-scoped view model may survive
        // fragment recreation, so the id is re-applied from the arguments each time.
        labelViewModel.setLabelId(navArgs.labelId)
    }

    override fun initLifecycle() {
        // Only edit mode, meaning a non-empty id, loads existing detail; add mode starts from the
        // view model's current values.
        if (!labelViewModel.getLabelId().isNullOrEmpty()) {
            LoadingViews.showLoading(requireBinding().scrollView, -1)
            labelViewModel.loadLabelDetail()
        }
    }

    override fun initObserver() {
        //保存完成
        labelViewModel.getSaveResult().observe(this) {
            // Only success is handled here; on failure the page stays open.
            if (it.isSuccess()) {
                if (labelViewModel.getLabelId().isNullOrEmpty()) {
                    // The key tells the previous screen whether a label was added or edited; only
                    // an edit carries the id.
                    setNavResult("tag_add_label", "")
                } else {
                    setNavResult("tag_edit_label", labelViewModel.getLabelId())
                }
                navController?.popBackStack()
            }
        }

        //详情加载完成
        labelViewModel.getDetailResult().observe(this) {
            //移除加载动画
            bindingOrNull?.scrollView?.let { LoadingViews.removeLoadingViews(it) }
        }

        // When selection changes, the count text is rebuilt from selectedGoods, for example 3
        // goods gives "3个商品" and an empty list gives an empty string.
        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {
                //商品发生变化，重新计算商品数量
                labelViewModel.getProductCountText().value =
                    if (labelViewModel.selectedGoods.isEmpty()) "" else "${labelViewModel.selectedGoods.size}个商品"
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(labelViewModel)
        // Title follows the same null-or-empty id rule as initLifecycle.
        requireBinding().toolbar.title = if (labelViewModel.getLabelId().isNullOrEmpty()) "新增标签" else "编辑标签"
        observeViewModel(labelViewModel)

        //点击事件监听
        bindClickListeners()
        //加入输入限制
        requireBinding().etMinConsumeAmount.setFilters(arrayOf(InputFilters.priceFilter()))
        // All four amount inputs get the same price filter, so min and max values are constrained
        // alike.
        requireBinding().etMaxConsumeAmount.setFilters(arrayOf(InputFilters.priceFilter()))
        requireBinding().etMinPerCustomerTrans.setFilters(arrayOf(InputFilters.priceFilter()))
        requireBinding().etMaxPerCustomerTrans.setFilters(arrayOf(InputFilters.priceFilter()))
    }

    /**
     * 点击监听，间隔内的重复点击只响应一次
     */
    private inline fun View.setDebouncedClickListener(interval: Long = 500L, crossinline block: () -> Unit) {
        // Each call creates its own listener object, so lastClickTime is tracked per view.
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // With the 500 ms default, clicks at t=1000, 1400 and 1600 fire, skip (400 is not
                // over 500) and fire (600). The first click always fires because lastClickTime
                // starts at 0.
                if (currentTimeMillis - lastClickTime > interval) {
                    lastClickTime = currentTimeMillis
                    block()
                }
            }
        })
    }

    /**
     * 点击事件监听器
     */
    private fun bindClickListeners() {
        //手动/自动
        requireBinding().tvManual.setDebouncedClickListener {
            // Manual and automatic only toggle one boolean in the view model; the layout reads it
            // through the binding.
            labelViewModel.getAllConditionsEnabled().value = false
        }
        requireBinding().tvAutomatic.setDebouncedClickListener {
            labelViewModel.getAllConditionsEnabled().value = true
        }

        //满足条件
        requireBinding().tvCondition.setDebouncedClickListener {
            showConditionPicker()
        }
        //最后消费在
        requireBinding().tvLastTimeType.setDebouncedClickListener {
            showLastTimePicker()
        }
        //消费天数
        requireBinding().tvDays.setDebouncedClickListener {
            showDaysPicker()
        }
        //限定时间段
        requireBinding().tvStartTime.setDebouncedClickListener {
            showDatePicker(true)
        }
        requireBinding().tvEndTime.setDebouncedClickListener {
            showDatePicker(false)
        }

        //特定商品
        requireBinding().tvSelectGoods.setDebouncedClickListener {
            // After the goods picker returns, the count is refreshed through the
            // TAG_SELECT_GOODS_CHANGED saved-state observer in initObserver.
            navController?.navigateSafely(SelectGoodsDirections.toSelectGoodsForPromotion("8", false, false))
        }

        //保存按钮
        requireBinding().tvSave.setDebouncedClickListener {
            labelViewModel.save()
        }
    }

    /**
     * 显示条件列表
     */
    private fun showConditionPicker() {
        val options = labelViewModel.conditionOptions
        // indexOfFirst yields -1 when no option's id matches the current condition. The callback
        // stores the id and the display title separately.
        val dialog = DialogHelper.showSingleSelectDialog(
            title = "满足条件",
            options = options,
            selectedIndex = labelViewModel.conditionOptions.indexOfFirst { it.id == labelViewModel.getCondition() }
        ) { item, index ->
            labelViewModel.setCondition(item.id)
            labelViewModel.getConditionLabel().value = item.title
        }
        dialog.show(childFragmentManager)
    }

    /**
     * 显示最后消费时间类型列表
     */
    private fun showLastTimePicker() {
        val options = labelViewModel.lastTimeTypeOptions
        val dialog = DialogHelper.showSingleSelectDialog(
            title = "最后消费时间",
            options = options,
            selectedIndex = labelViewModel.lastTimeTypeOptions.indexOfFirst { it.id == labelViewModel.getLastTimeType().value }
        ) { item, index ->
            labelViewModel.getLastTimeType().value = item.id
            labelViewModel.getLastTimeTypeLabel().value = item.title
        }
        dialog.show(childFragmentManager)
    }

    /**
     * 显示消费天数选择列表
     */
    private fun showDaysPicker() {
        val options = labelViewModel.dayOptions
        val dialog = DialogHelper.showSingleSelectDialog(
            title = "消费天数",
            options = options,
            selectedIndex = labelViewModel.dayOptions.indexOfFirst { it.title == labelViewModel.getDays().value }
        ) { item, index ->
            labelViewModel.getDays().value = item.title
        }
        dialog.show(childFragmentManager)
    }

    /**
     * 显示时间选择
     */
    private fun showDatePicker(isStartTime: Boolean) {
        val calendar = Calendar.getInstance()
        // The destructured calendar fields are ignored; the dialog opens at the stored start or
        // end time within a fixed year range.
        calendar.destructureDateTime { _, _, _, _, _, _ ->
            val dialog = DialogHelper.createDatePickerDialog(
                date = if (isStartTime) labelViewModel.getStartTime() else labelViewModel.getEndTime(),
                minYear = 2019,
                minMonth = 1,
                minDay = 1,
                curYear = 2120,
                curMonth = 1,
                curDay = 1
            ) { date ->
                if (isStartTime) {
                    // isStartTime, captured from the click that opened the dialog, decides which
                    // field receives the picked date.
                    labelViewModel.setStartTime(date)
                } else {
                    labelViewModel.setEndTime(date)
                }
            }
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Does nothing when hostActivity is null. MineViewModel comes from the activity's
     * ViewModelStore, so it is shared with the activity and its other fragments.
     */
    private fun observeActivityData() {
        //观察MineViewModel的数据
        hostActivity?.let { safeActivity ->
            val mineViewModel = ViewModelProvider(
                safeActivity,
                SavedStateViewModelFactory(
                    AppContextHolder.AppInstance.getApp(),
                    safeActivity
                )
            ).get(MineViewModel::class.java)
            // Observed with viewLifecycleOwner, so updates stop when this fragment's view is
            // destroyed; each emitted value becomes flBottom's bottom margin.
            mineViewModel?.loadingState?.observe(viewLifecycleOwner) { height ->
                requireBinding().flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = height
                }
            }
        }
    }
}
