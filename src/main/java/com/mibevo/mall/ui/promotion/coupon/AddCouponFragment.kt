/*
 * Creates or edits a coupon through a CouponEditViewModel that is shared by every screen in the
 * couponFragment navigation graph. In onCreate the fragment copies the coupon id from its
 * arguments into that model, and the other callbacks then branch on it. A non-empty id loads an
 * existing coupon, and an empty id means a new one. Click handlers write each choice (threshold,
 * validity, dates, product scope) straight into the shared model. When the model's list result
 * succeeds, the fragment posts a tagged result and pops back.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import app.coupon.CouponAddArgs
import app.coupon.CouponEditViewModel
import databinding.CouponAddBinding
import app.share.DialogHelper
import app.util.DecimalInputFilter
import app.util.destructureDateTime
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.setActionSingleClick
import app.util.showLoading
import com.mibevo.mall.R
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import java.util.Calendar
import ui.home.MineViewModel

/**
 * @Title:  AddCouponFragment.kt
 * @Description:    新增优惠券
 */
class AddCouponFragment : BaseStatusFragment<CouponAddBinding, UiModelViewModel>() {

    override val layoutId: Int = R.layout.fragment_coupon_add
    override val viewModel by viewModels<UiModelViewModel>()

    /**
     * Scoped to the couponFragment graph, so the goods-selection and other-setting screens reached
     * from here work on this same instance and its state.
     */
    private val couponViewModel: CouponEditViewModel by navGraphViewModels(R.id.couponFragment)

    private val navArgs: CouponAddArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty id marks a new coupon. initLifecycle and the list-result observer both branch
        // on this value.
        couponViewModel.couponId = navArgs.couponId
    }

    @SuppressLint("SetTextI18n")
    override fun onPageShow() {
        // Posted to the root view's queue, so it runs after the current layout pass.
        binding.root.post {
            observeBottomMargin()
        }
        couponViewModel.saveResult.observe(viewLifecycleOwner) {
            //结果成功
            if (it.isSuccess) {
                //移除加载视图
                binding.scrollView.removeLoadingViews()
                // The !! requires enabled to hold a value by the time a successful save result
                // arrives. It picks the edit title or the read-only title.
                binding.titleBar.title = if (couponViewModel.enabled.value!!) "编辑优惠券" else "查看优惠券"
            }
        }
        //优惠券面额限制小数点
        binding.etCouponPrice.filters = arrayOf(DecimalInputFilter(6))
        binding.etThresholdAmount.filters = arrayOf(DecimalInputFilter(8, 2))
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        //保存成功监听结果
        couponViewModel.couponListResult.observe(this) {
            if (it.isSuccess) {
                //跳转到优惠券列表页面
                if (couponViewModel.couponId.isEmpty()) {
                    // A new coupon reports the returned data's status, while an edited coupon
                    // reports its id, each under its own tag.
                    putResult("tag_add_coupon", it.data?.status)
                } else {
                    putResult("tag_edit_coupon", couponViewModel.couponId)
                }
                navController?.popBackStack()
            }
        }

        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {
                // Refreshes the displayed count from the size of the shared promotions list.
                couponViewModel.selectedSpuCount.value = couponViewModel.promotions.size
            }
        }
    }

    override fun initLifecycle() {
        // Loads only in edit mode. A new coupon starts from the model's defaults without a loading
        // view.
        if (couponViewModel.couponId.isNotEmpty()) {
            //显示加载
            binding.scrollView.showLoading(-1)
            couponViewModel.loadCoupon()
        }
    }

    /**
     * Fetches the activity-scoped MineViewModel, so the instance is shared with other users of
     * that activity. Each loadingState value becomes the bottom margin of flBottom. If
     * hostActivity is null, nothing is observed.
     */
    private fun observeBottomMargin() {
        val activityViewModel = hostActivity?.let {
            ViewModelProvider(
                it, SavedStateViewModelFactory(
                    AppContextHolder.application,
                    it
                )
            )[MineViewModel::class.java]
        }
        activityViewModel?.loadingState?.observe(viewLifecycleOwner) {
            val layoutParams = binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = it
            // Assigning the params back makes the view lay out again with the new margin.
            binding.flBottom.layoutParams = layoutParams
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Binds the layout to the shared coupon model rather than to the fragment's own viewModel.
        binding.viewModel = couponViewModel
        observeViewModel(couponViewModel)
        setClickListeners()
        addTrackedViews(
            binding.etCouponName,
            binding.etCouponNum,
            binding.etCouponPrice,
            binding.etReceiveLimit,
            binding.etThresholdAmount,
            binding.etValidityDay
        )
    }

    private fun setClickListeners() {
        binding.tvUnLimit.setActionSingleClick {
            couponViewModel.setUseThresholdEnabled(false)
        }
        binding.tvHasLimit.setActionSingleClick {
            couponViewModel.setUseThresholdEnabled(true)
        }
        //选择有效时间
        binding.tvValidityType.setActionSingleClick {
            showUseTimeDialog()
        }
        //选择开始时间
        binding.tvStartTime.setActionSingleClick {
            showDatePicker(true)
        }
        //选择结束时间
        binding.tvEndTime.setActionSingleClick {
            showDatePicker(false)
        }
        //全部商品
        binding.tvAllGoods.setActionSingleClick {
            couponViewModel.setAllProducts(true)
        }
        //部分商品
        binding.tvSomeGoods.setActionSingleClick {
            couponViewModel.setAllProducts(false)
        }
        binding.tvSelectGoodsNum.setActionSingleClick {
            // Opens goods selection inside the same graph, so the selected goods land in the
            // shared model.
            SelectGoodsForPromotionFragment.toSelectForCoupon(navController)
        }
        //其他设置
        binding.tvOtherSetting.setActionSingleClick { CouponOtherSettingFragment.navigateUp(navController) }
        //保存优惠券
        binding.tvSave.setActionSingleClick {
            // The outcome arrives asynchronously through the saveResult and couponListResult
            // observers.
            couponViewModel.saveCoupon()
        }
    }

    companion object {
        /**
         * Entry point for other screens to open this fragment in edit mode. With a null controller
         * the call does nothing.
         */
        fun navigateToEdit(navController: NavController?, id: String) {
            navController?.navigateSafely(
                CouponFragmentDirections2.toEditCoupon(id)
            )
        }
    }

    private fun showUseTimeDialog() {
        // The preselected row is the first option whose id matches validityType, or -1 when none
        // does. Picking a row stores its id back into the model.
        DialogHelper.showSingleSelectDialog(
            "用券时间",
            couponViewModel.validityOptions,
            couponViewModel.validityOptions.indexOfFirst { it.id == couponViewModel.validityType }
        ) { item, _ ->
            couponViewModel.validityType = item.id
        }.show(childFragmentManager)
    }

    /**
     * 显示日期选择器
     *
     * @param isStart 是否是开始日期
     */
    private fun showDatePicker(isStart: Boolean) {
        // The current date and time are split into fields and passed to either picker along with
        // the stored value.
        val now = Calendar.getInstance()
        now.destructureDateTime { year, month, dayOfMonth, hour, minute, second ->
            if (isStart) {
                DialogHelper.createDateTimePickerDialogWithOffset(
                    couponViewModel.startTime,
                    year,
                    month,
                    dayOfMonth,
                    hour,
                    minute,
                    yearRange = 5
                ) { dateTime -> couponViewModel.startTime = dateTime }.show(childFragmentManager)
            } else {
                // Unlike the start picker, which uses a five-year range, the end picker takes a
                // fixed year, month and day triple.
                DialogHelper.createDateTimePickerDialog(
                    couponViewModel.endTime,
                    year,
                    month,
                    dayOfMonth,
                    hour,
                    minute,
                    2120, 1, 1
                ) { dateTime -> couponViewModel.endTime = dateTime }.show(childFragmentManager)
            }
        }

    }
}
