/*
 * A screen for creating, editing or viewing a "full N yuan / N items" reduction activity, whose
 * data lives in a ReductionEditViewModel shared across the promotion navigation graph. onCreate
 * copies the id and type from the navigation arguments into that view model. initLifecycle then
 * either loads an existing activity or seeds one empty tier. The tiers are shown through
 * DiscountListAdapter, and row clicks record tabIndex so that gift and coupon results returned by
 * other screens land in the right tier. LiveData observers react to the detail load, the goods
 * conflict check, promotion type loading and saving, and the last pops this screen with a result.
 */
package com.mibevo.mall.ui.promotion.reduction

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import app.config.AppContextHolder
import databinding.ReductionActivityAddBinding
import app.promotion.AddReductionFragmentArgs
import app.promotion.ReductionEditViewModel
import app.util.destructureDateTime
import app.util.removeLoadingViews
import app.util.safeNavigate
import app.util.showLoading
import app.util.singleClick
import app.share.DialogHelper
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.CouponListEntity
import com.mibevo.mall.repository.entity.GiftInfoEntity
import com.mibevo.mall.repository.entity.ReductionEntity
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import java.util.Calendar
import ui.home.MineViewModel

class AddReductionFragment : BaseStatusFragment<ReductionActivityAddBinding, UiModelViewModel>() {

    override val layoutId: Int = R.layout.reduction_activity_add
    override fun getLayoutId(): Int = layoutId

    /**
     * The base class gets a fragment-scoped UiModelViewModel, while all form data sits in the
     * graph-scoped addReductionViewModel declared at the bottom.
     */
    override fun createViewModel(): UiModelViewModel {
        return _promotionViewModel
    }
    private val _promotionViewModel by viewModels<UiModelViewModel>()


    override fun initObserver() {
        // resultLiveData is fed by loadPromotionTypes, triggered from tvOtherPromotion, so a
        // successful load goes straight into the type picker.
        addReductionViewModel.resultLiveData.observe(this) { result ->
            if (result.isSuccess) {
                showDiscountTypeDialog()
            }
        }
        addReductionViewModel.checkGoodsLiveData.observe(this) { result ->
            if (result.isSuccess) {
                result.data?.let { entity ->
                    if (entity.messageTips.isNotEmpty()) {
                        showConflictDialog(
                            entity.messageTips,
                            entity.spuIdList
                        )
                    }
                }
            }
        }
        addReductionViewModel.saveLiveData.observe(this) { result ->
            if (result.isSuccess) {
                // An empty activityId means a new activity, so the listener receives the returned
                // status; an edit sends back the activity id instead.
                if (addReductionViewModel.activityId.isEmpty()) {
                    sendResult("tag_add_full_reduction", result.data?.status)
                } else {
                    sendResult("tag_edit_full_reduction", addReductionViewModel.activityId)
                }
                navController?.popBackStack()
            }
        }
        addReductionViewModel.detailLiveData.observe(this) { result ->
            if (result.isSuccess) {
                // The loading view was added by showLoading in initLifecycle and is removed only
                // on success.
                bindingOrNull?.scrollView?.removeLoadingViews()
                //设置类型
                discountAdapter.fullReductionType =
                    addReductionViewModel.fullReductionType
                discountAdapter.reductionType = addReductionViewModel.reductionType.value
                // Status 2 is treated as read-only: the adapter disables editing, the title
                // switches to "view", and refreshAddButton hides the add button.
                discountAdapter.editable = (addReductionViewModel.status.value != 2)
                //重置整个菜单列表
                discountAdapter.setNewInstance(addReductionViewModel.discountList)
            }
        }
        //来自选择商品之后的返回结果数据
        observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
            if (it) {//如果数据有发生变化
                // The count is recomputed from promotions in the shared view model rather than
                // taken from the returned flag.
                addReductionViewModel.productCount.value = addReductionViewModel.promotions.size
            }
        }
        //来自选择赠品之后的返回结果数据
        observeSavedState<List<GiftInfoEntity>>("TAG_SELECTED_GIFT") {
            // tabIndex is the row last clicked in the list; the size check skips the update if
            // that tier no longer exists, e.g. tabIndex 2 with only 2 tiers left.
            if (addReductionViewModel.discountList.size > addReductionViewModel.tabIndex) {
                //更新当前 扣减列表里面的数据
                addReductionViewModel.discountList[addReductionViewModel.tabIndex].giftList = it
                // notifyItemChanged rebinds one row and does not fire the onChanged observer, so
                // the add button is not refreshed here.
                discountAdapter.notifyItemChanged(addReductionViewModel.tabIndex)
            }
        }
        //来自选择优惠券之后的返回结果数据
        observeSavedState<List<CouponListEntity>>("TAG_SELECTED_COUPON") {
            if (addReductionViewModel.discountList.size > addReductionViewModel.tabIndex) {
                //更新当前 扣减列表里面的数据
                addReductionViewModel.discountList[addReductionViewModel.tabIndex].couponList = it
                discountAdapter.notifyItemChanged(addReductionViewModel.tabIndex)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onPageShow() {
        //根据底部栏高度调整底部边距
        binding.root.post {
            // Posting defers attaching the margin observer until the root view has been handled by
            // the message queue.
            observeBottomMargin()
        }
        //设置标题
        addReductionViewModel.status.observe(viewLifecycleOwner) {
            // The title is recomputed on every status change: no id means add, status 2 means
            // view, anything else means edit; type "1" picks the yuan wording, any other value the
            // item wording.
            binding.toolbar.title = (
                if (addReductionViewModel.activityId.isEmpty()) {
                    if (addReductionViewModel.fullReductionType == "1") {
                        "添加满N元减/送"
                    } else {
                        "添加满N件减/送"
                    }
                } else if (addReductionViewModel.status.value != 2) {
                    if (addReductionViewModel.fullReductionType == "1") {
                        "编辑满N元减/送"
                    } else {
                        "编辑满N件减/送"
                    }
                } else {
                    if (addReductionViewModel.fullReductionType == "1") {
                        "查看满N元减/送"
                    } else {
                        "查看满N件减/送"
                    }
                }
            )
        }
    }
    override fun initLifecycle() {
        // With an id, the adapter is filled later by the detail observer; without one, a single
        // empty tier gives the new activity its first level.
        if (addReductionViewModel.activityId.isNotEmpty()) {
            binding.scrollView.showLoading(-1)
            addReductionViewModel.loadDetail()
        } else {
            addReductionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
            //设置类型
            discountAdapter.fullReductionType = addReductionViewModel.fullReductionType
            discountAdapter.setNewInstance(addReductionViewModel.discountList)
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        // Exposes the view model to the data-binding layout, which reads the LiveData fields set
        // by the click handlers below.
        binding.viewModel = addReductionViewModel
        observeViewModel(addReductionViewModel)
        bindClickListeners()
        //初始化扣减列表
        setupRecycler()
    }
    private val navArgs by navArgs<AddReductionFragmentArgs>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置数据
        addReductionViewModel.activityId = navArgs.id
        addReductionViewModel.fullReductionType = navArgs.fullReductionActivityType
    }
    private fun bindClickListeners() {
        binding.tvStartTime.singleClick { _ ->
            showDateTimePicker(true)
        }
        binding.tvEndTime.singleClick { _ ->
            showDateTimePicker(false)
        }
        binding.tvOtherPromotion.singleClick { _ ->
            addReductionViewModel.loadPromotionTypes()
        }
        binding.tvAllGoods.singleClick { _ ->
            addReductionViewModel.allProducts.value = true
        }
        binding.tvSomeGoods.singleClick { _ ->
            addReductionViewModel.allProducts.value = false
        }
        binding.tvActivityGoodsNum.singleClick { _ ->
            SelectGoodsForPromotionFragment.toSelectForReduction(navController)
        }
        binding.tvStepFullReduction.singleClick { _ ->
            addReductionViewModel.reductionType.value = "0"
            resetDiscountList()
        }
        binding.tvRepeatFullReduction.singleClick { _ ->
            addReductionViewModel.reductionType.value = "1"
            resetDiscountList()
        }
        binding.tvAddPreferentialWay.singleClick { _ ->
            addReductionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
            // notifyDataSetChanged also fires the registered onChanged observer, which already
            // calls refreshAddButton.
            discountAdapter.notifyDataSetChanged()
            refreshAddButton()
        }
        binding.tvSave.singleClick { _ ->
            addReductionViewModel.checkAndSave()
        }
    }

    private val discountAdapter = DiscountListAdapter()
    private fun setupRecycler() {
        binding.resultList.adapter = discountAdapter
        discountAdapter.setOnItemChildClickListener {_, itemView, position ->
            addReductionViewModel.tabIndex = position
            val item = addReductionViewModel.discountList[position]
            when (itemView.id) {
                //满减模式切换
                R.id.label_1 -> {
                    // label_1 toggles the tier's type between "1" and empty, and a tier of type
                    // "2" switches to "1"; e.g. "" -> "1" -> "".
                    item.discountType = when (item.discountType) {
                        "", "2" -> {
                            "1"
                        }

                        else -> {
                            ""
                        }
                    }
                    // Both amount fields are cleared so a value entered under one mode is not kept
                    // under the other.
                    item.reduceAmount = ""
                    item.reduceDiscount = ""
                    discountAdapter.notifyItemChanged(position)
                }

                //满减模式切换
                R.id.label_four -> {
                    // label_four mirrors label_1 for type "2": "" or "1" becomes "2", and "2"
                    // becomes empty.
                    item.discountType = when (item.discountType) {
                        "", "1" -> {
                            "2"
                        }

                        else -> {
                            ""
                        }
                    }
                    item.reduceAmount = ""
                    item.reduceDiscount = ""
                    discountAdapter.notifyItemChanged(position)
                }
                R.id.action_delete -> {
                    //执行删除条目的时候
                    addReductionViewModel.discountList.remove(item)
                    discountAdapter.notifyDataSetChanged()
                }
                //添加赠品模式
                R.id.gift_add -> {
                    // The tier's current gifts are passed in; the chosen list comes back under
                    // TAG_SELECTED_GIFT.
                    SelectGiftFragment.launch(navController, item.giftList)
                }
                //添加优惠券模式
                R.id.voucher_add -> {
                    // Current coupons go out, and the chosen list returns under
                    // TAG_SELECTED_COUPON.
                    SelectCouponFragment.navigateWithCoupons(navController, item.couponList)
                }
            }
        }
        // onChanged fires only for full data changes such as notifyDataSetChanged, not for
        // notifyItemChanged, so per-row edits leave the add button as it was.
        discountAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("SetTextI18n")
            override fun onChanged() {
                super.onChanged()
                refreshAddButton()
            }
        })
    }
    //重新设置添加按钮的状态
    @SuppressLint("SetTextI18n")
    private fun refreshAddButton() {
        //最多添加5级优惠
        if (
            addReductionViewModel.discountList.size != 5
            && addReductionViewModel.status.value != 2
            && addReductionViewModel.reductionType.value != "1"
        ) {
            // Adding is allowed unless there are exactly 5 tiers, the activity is read-only
            // (status 2) or reduction type is "1". The label is built from chineseNumerals at
            // index size, so with 2 tiers it reads the element at index 2 for the next level.
            addReductionViewModel.overlayAllowed.value = true
            binding.tvAddPreferentialWay.text = "添加${addReductionViewModel.chineseNumerals[addReductionViewModel.discountList.size]}级优惠"
        } else {
            addReductionViewModel.overlayAllowed.value = false
        }
    }

    private fun observeBottomMargin() {
        // MineViewModel is obtained in the host activity's scope, so this reads the same instance
        // the activity uses; with no host activity nothing is observed.
        hostActivity?.let { act ->
            ViewModelProvider(
                act,
                SavedStateViewModelFactory(
                    AppContextHolder.application(),
                    act
                )
            ).get(MineViewModel::class.java)
        }?.loadingState?.observe(viewLifecycleOwner) {
            val target = binding.flBottom
            val layoutParam = target.layoutParams as ViewGroup.MarginLayoutParams
            // The observed value is used directly as the bottom margin, in pixels, of flBottom.
            layoutParam.bottomMargin = it
            target.layoutParams = layoutParam
        }
    }

    private fun showConflictDialog(msg: String, spuIdList: List<String>) {
        // When all goods are selected, conflicting goods cannot be removed from a list, so the
        // dialog only informs. Otherwise confirming removes the conflicting goods and saves again,
        // and cancelling leaves the selection and save untouched.
        if (addReductionViewModel.allProducts.value == true) {
            DialogHelper.createTipDialog(
                confirmText = getString(R.string.app_confirm),
                title = "冲突提示",
                content = msg
            ) { _, dialog ->
                dialog.dismiss()
            }
                .show(childFragmentManager)
        } else {
            DialogHelper.createConfirmDialog(
                cancelText = getString(R.string.app_cancel),
                confirmText = getString(R.string.app_confirm),
                title = "冲突提示",
                content = msg,
                onConfirm = { _, dialog ->
                    dialog.dismiss()
                    //从已选择的商品列表中处理掉这些商品
                    for (spuId in spuIdList) {
                        // Removal goes through the iterator to avoid a
                        // ConcurrentModificationException; every entry with a matching vendorSpuId
                        // is removed, not just the first.
                        val it = addReductionViewModel.promotions.iterator()
                        while (it.hasNext()) {
                            //判断SPUId 相等
                            if (it.next().vendorSpuId == spuId) {
                                it.remove()
                            }
                        }
                    }
                    addReductionViewModel.productCount.value = addReductionViewModel.promotions.size
                    addReductionViewModel.saveReduction()
                }
            )
                .show(childFragmentManager)
        }
    }

    private fun showDiscountTypeDialog() {
        // The dialog starts with the ids already in promotionOverlay selected, and confirming
        // overwrites both the display text and the id list.
        DialogHelper.showMultiSelectDialog(
            "优惠类型",
            addReductionViewModel.promotionTypes,
            addReductionViewModel.promotionOverlay
        ) { result ->
            addReductionViewModel.overlayText.value = result.joinToString("、") { it.title }
            addReductionViewModel.promotionOverlay =
                result.map { it.id }.toMutableList()
        }.show(childFragmentManager)
    }

    private fun showDateTimePicker(
        isStartTime: Boolean
    ) {
        // Both pickers take the current date and time as their reference and show the previously
        // chosen value. The chosen value is written back to startTime or endTime.
        Calendar.getInstance().destructureDateTime { year, month, day, hour, minute, second ->
            if (isStartTime) {
                DialogHelper.createDateTimePickerDialogWithOffset(
                    addReductionViewModel.startTime,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    5
                ) {
                    addReductionViewModel.startTime = it
                }.show(childFragmentManager)
            } else {
                DialogHelper.createDateTimePickerDialog(
                    addReductionViewModel.endTime,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    2120,
                    1,
                    1
                ) {
                    addReductionViewModel.endTime = it
                }.show(childFragmentManager)
            }
        }
    }

    //重置扣减列表
    private fun resetDiscountList() {
        // The adapter's type is set before the data change so the rows are rebound under the new
        // reduction type.
        discountAdapter.reductionType = addReductionViewModel.reductionType.value
        addReductionViewModel.discountList.clear()
        addReductionViewModel.discountList.add(ReductionEntity.DiscountListEntity())
        // The list is never left empty; a single empty tier replaces all tiers, and onChanged
        // refreshes the add button.
        discountAdapter.notifyDataSetChanged()
    }

    //此ViewModel在导航图范围内共享
    private val addReductionViewModel by navGraphViewModels<ReductionEditViewModel>(R.id.navigation_promotion)

    companion object {
        // An empty id opens this screen in add mode; with a null controller the call does nothing.
        fun navigateToAddReduction(
            navController: NavController?,
            id: String,
            fullReductionActivityType: String
        ) {
            navController?.safeNavigate(
                ReductionFragmentDirections.actionAddReduction(
                    id,
                    fullReductionActivityType
                )
            )
        }
    }
}
