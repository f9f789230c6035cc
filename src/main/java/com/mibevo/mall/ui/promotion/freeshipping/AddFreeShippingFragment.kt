/*
 * Runs a form screen that creates a free-shipping promotion, or edits or views an existing one.
 * All form state lives in a FreeShippingViewModel scoped to the navigation graph. The header and
 * footer bindings are inflated lazily and added around the rule list. onCreate stores the id, init
 * binds the views and listeners, and initLifecycle either loads the detail or shows the current
 * rules. Area and goods pickers report back through saved-state keys, and the area result is
 * written to the rule index held in mode. Saving runs isInputValid first, then save, and on
 * success posts a result and pops back.
 */
package com.mibevo.mall.ui.promotion.freeshipping

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaIdEntity
import com.mibevo.mall.repository.entity.FreeShippingEntity
import com.mibevo.mall.ui.promotion.SelectGoodsForPromotionFragment
import com.mibevo.mall.ui.vendor.shipping.ShippingAreaSelectFragment
import app.config.AppContextHolder
import app.databinding.AddressFormBinding
import app.databinding.FilterPanelBinding
import app.databinding.ToolbarRecyclerBinding4
import app.share.DialogHelper
import freeshipping.FreeShippingArgs
import freeshipping.FreeShippingRuleAdapter
import app.freeshipping.FreeShippingViewModel
import ui.home.MineViewModel
import app.util.destructureDateTime
import app.util.navigateTo
import app.util.parseIntOrDefault
import app.util.LoadingViews.removeLoadingViews
import app.util.setOnSingleClickListener
import app.util.LoadingViews.showLoading
import app.util.showShortToast
import java.util.Calendar

class AddFreeShippingFragment :
	BaseStatusFragment<ToolbarRecyclerBinding4, UiModelViewModel>() {

	companion object {

		/**
		 * A null controller makes this a no-op; the id is passed as a navigation argument and read
		 * back through navArgs.
		 */
		fun open(controller: NavController?, id: String) {
			controller?.navigateTo(FreeShippingNavDirections.actionTo(id))
		}
	}

	private val navArgs by navArgs<FreeShippingArgs>()

	private val ruleAdapter = FreeShippingRuleAdapter()

	/**
	 * The fragment's own view model, returned from createViewModel for the base class; the form
	 * data itself is kept in shippingViewModel.
	 */
	private val pageViewModel by viewModels<UiModelViewModel>()

	/**
	 * Scoped to freeShippingNavigation, so every destination in that graph sees the same instance,
	 * including the area and goods selection screens this one opens.
	 */
	private val shippingViewModel by navGraphViewModels<FreeShippingViewModel>(
		R.id.freeShippingNavigation
	)

	override fun getLayoutId() = R.layout.app_fragment_add_free_shipping

	override fun createViewModel() = pageViewModel

	/**
	 * Accessing this inflates the layout and attaches it to the adapter as a header. The rule
	 * positions below are offset by adapter.headerLayoutCount after that.
	 */
	private val headerBinding by lazy {
		// attachToRoot is false because the adapter, not the RecyclerView, takes ownership of the
		// header root.
		val binding: AddressFormBinding =
			DataBindingUtil.inflate(
				layoutInflater,
				R.layout.app_header_add_free_shipping,
				requireBinding().recyclerView,
				false
			)
		ruleAdapter.addHeaderView(binding.root)
		binding
	}

	private val footerBinding by lazy {
		val binding: FilterPanelBinding =
			DataBindingUtil.inflate(
				layoutInflater,
				R.layout.app_footer_add_free_shipping,
				requireBinding().recyclerView,
				false
			)
		ruleAdapter.addFooterView(binding.root)
		binding
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing id becomes empty, and an empty id is what later code treats as creating a new
		// promotion.
		shippingViewModel.id = navArgs.id.orEmpty()
	}

	override fun init(savedInstanceState: Bundle?) {
		requireBinding().toolbar.elevation = 0F

		// This is the first access of headerBinding, so inflation and header registration happen
		// here, before setupRuleAdapter puts the adapter on the RecyclerView.
		with(headerBinding) {
			lifecycleOwner = viewLifecycleOwner
			setAddressModel(shippingViewModel)
		}

		with(footerBinding) {
			lifecycleOwner = viewLifecycleOwner
			setViewModel(shippingViewModel)
		}

		observeViewModel(shippingViewModel)

		bindClickListeners()
		setupRuleAdapter()
	}

	override fun initLifecycle() {
		shippingViewModel.loadDeliveryTypes(true)

		if (shippingViewModel.id.isNotEmpty()) {
			// The loading view stays until detailResult arrives, which removes it whether or not
			// the load succeeded.
			showLoading(requireBinding().recyclerView, -1)
			shippingViewModel.loadDetail()
		} else {
			// A new promotion starts from whatever rules the view model already holds.
			ruleAdapter.setNewInstance(shippingViewModel.rules)
		}
	}

	override fun initObserver() {
		// The result list holds area names at index 0 and the three area id parts at indexes 1 to
		// 3, so fewer than four entries are ignored. mode is the rule index recorded by the last
		// row click. The size check skips the write if that rule no longer exists. The adapter
		// position adds the header count, so with one header, rule 0 is refreshed at position 1.
		observeSavedState<List<List<String>>>("TAG_AREA") {
			if (it.size >= 4) {
				if (ruleAdapter.data.size > shippingViewModel.mode) {
					ruleAdapter.data[shippingViewModel.mode].areaId =
						AreaIdEntity(it[1], it[2], it[3])
					ruleAdapter.data[shippingViewModel.mode].areaNameList = it[0]
					ruleAdapter.notifyItemChanged(shippingViewModel.mode + ruleAdapter.headerLayoutCount)
				}
				// This runs with the full rule list even when the indexed rule was missing.
				shippingViewModel.updateAreaId(ruleAdapter.data)
			}
		}

		shippingViewModel.saveResult.observe(this) {
			if (it.isSuccess()) {
				if (shippingViewModel.id.isEmpty()) {
					// A new promotion reports the status from the save response; an edit reports
					// its own id under a different key.
					setResult("tag_add_free_shipping", it.data?.status)
				} else {
					setResult("tag_edit_free_shipping", shippingViewModel.id)
				}
				navController?.popBackStack()
			}
		}

		shippingViewModel.checkResult.observe(this) {
			if (it.isSuccess()) {
				// The delivery-way picker opens only after this result succeeds.
				showDeliveryWayPicker()
			}
		}

		shippingViewModel.promotionResult.observe(this) {
			if (it.isSuccess()) {
				showDiscountTypePicker()
			}
		}

		observeSavedState<Boolean>("TAG_SELECT_GOODS_CHANGED") {
			if (it) {
				// Once the goods screen reports a change, the shared selectedGoods list is already
				// updated, so only its count has to be republished.
				shippingViewModel.spuCount.value = shippingViewModel.selectedGoods.size
			}
		}
	}

	@SuppressLint("SetTextI18n")
	override fun onPageShow() {
		// The work is deferred until the view is posted. It fetches the activity-scoped
		// MineViewModel and applies each loadingState value as the container's bottom margin.
		requireBinding().root.post {
			hostActivity?.let {
				ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))
					.get(MineViewModel::class.java)
			}?.loadingState
				?.observe(viewLifecycleOwner) { margin ->
					requireBinding().container.layoutParams =
						(requireBinding().container.layoutParams as ViewGroup.MarginLayoutParams).apply {
							bottomMargin = margin
						}
				}
		}

		shippingViewModel.detailResult.observe(viewLifecycleOwner) {
			removeLoadingViews(requireBinding().recyclerView)
			if (it.isSuccess()) {
				// Status 2 gets the read-only title and every other status gets the edit title. A
				// status other than 1 or 2 leaves the controls in their default enabled state.
				requireBinding().toolbar.title =
					if (shippingViewModel.status != 2) "编辑满包邮" else "查看满包邮"
				ruleAdapter.setNewInstance(shippingViewModel.rules)
				// status 2 is read-only, status 1 can be edited
				if (shippingViewModel.status == 2) {
					setEditable(false)
				} else if (shippingViewModel.status == 1) {
					setEditable(true)
				}
			}
		}
	}

	private fun setupRuleAdapter() {
		requireBinding().recyclerView.adapter = ruleAdapter
		ruleAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
			onRuleChildClick(adapter, view, position)
		}
	}

	fun isInputValid(): Boolean {
		// activityName must already hold a non-null value. The checks run in order, and the first
		// failure shows a toast and stops.
		if (shippingViewModel.activityName.value!!.isEmpty()) {
			showShortToast("请填写活动名称")
			return false
		}
		// Start and end times are required only when the always-effective flag is "0".
		if (shippingViewModel.alwaysEffectiveFlag.value == "0") {
			if (shippingViewModel.startTime <= 0) {
				showShortToast("请设置开始时间")
				return false
			}
			if (shippingViewModel.endTime <= 0) {
				showShortToast("请设置结束时间")
				return false
			}
			if (shippingViewModel.endTime < System.currentTimeMillis()) {
				showShortToast("结束时间必须大于当前时间")
				return false
			}
			// The times are compared in whole seconds, so a start of 10_000_500 ms and an end of
			// 10_000_900 ms both become 10000 and are rejected.
			if (shippingViewModel.endTime / 1000 <= shippingViewModel.startTime / 1000) {
				showShortToast("结束时间必须大于开始时间")
				return false
			}
		}
		// The first rule that fails is scrolled into view, using its adapter position, which is
		// index plus header count.
		shippingViewModel.rules.forEachIndexed { index, entity ->
			if (entity.areaId.isEmpty()) {
				showShortToast("请选择包邮区域")
				requireBinding().recyclerView.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
				return false
			}
			if (entity.limit.isEmpty()) {
				if (entity.type == "1") {
					showShortToast("请输入金额")
				} else {
					showShortToast("请输入件数")
				}
				requireBinding().recyclerView.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
				return false
			}
			// Only count-type rules are checked for zero; an amount limit of zero passes.
			if (entity.type == "2" && entity.limit.parseIntOrDefault() == 0) {
				showShortToast("件数不能为0")
				requireBinding().recyclerView.smoothScrollToPosition(index + ruleAdapter.headerLayoutCount)
				return false
			}
		}
		// allProducts must be non-null here, and goods are required only when the promotion does
		// not apply to all products.
		if (!shippingViewModel.allProducts.value!!) {
			if (shippingViewModel.selectedGoods.isEmpty()) {
				showShortToast("请选择商品")
				return false
			}
		}
		return true
	}

	private fun onRuleChildClick(
		adapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
		// Recorded for every child click so that the TAG_AREA observer knows which rule to update
		// once area selection returns.
		shippingViewModel.mode = position
		when (view.id) {
			R.id.addRegion -> {
				// Passes this rule's area ids together with the view model's combined area ids to
				// the area selection screen.
				ShippingAreaSelectFragment.navigateWithAreas(
					navController,
					ruleAdapter.data[position].areaId.arrayForTransfer,
					shippingViewModel.areaId.arrayForTransfer
				)
			}

			R.id.moneyCheck -> {
				ruleAdapter.data[position].type = "1"
				// Switching between amount and count clears the typed value, so a number entered
				// for one type is not kept for the other.
				ruleAdapter.data[position].inputInfo = ""
				adapter.notifyItemChanged(position + adapter.headerLayoutCount)
			}

			R.id.quantityCheck -> {
				ruleAdapter.data[position].type = "2"
				ruleAdapter.data[position].inputInfo = ""
				adapter.notifyItemChanged(position + adapter.headerLayoutCount)
			}

			R.id.delRegion -> {
				ruleAdapter.data.removeAt(position)
				// A full refresh is used because every rule after the removed one shifts position.
				ruleAdapter.notifyDataSetChanged()
				// This only ever sets canAddRule to true, restoring the add button after the list
				// was capped at ten.
				if (!shippingViewModel.canAddRule.value!!) shippingViewModel.canAddRule.value =
					!shippingViewModel.canAddRule.value!!
			}
		}
	}

	private fun bindClickListeners() {
		headerBinding.titleText.setOnSingleClickListener {
			showActivityTimePicker()
		}

		headerBinding.postalText.setOnSingleClickListener {
			showDatePicker(true)
		}

		headerBinding.addressText.setOnSingleClickListener {
			showDatePicker(false)
		}

		headerBinding.subtitleText.setOnSingleClickListener {
			shippingViewModel.loadDeliveryTypes()
		}

		footerBinding.labelThree.setOnSingleClickListener {
			ruleAdapter.data.add(FreeShippingEntity.RuleEntity())
			// Right after the add, data.size is the new rule's index plus one, which equals its
			// adapter position when there is exactly one header.
			ruleAdapter.notifyItemInserted(ruleAdapter.data.size)
			// Adding is disabled once there are ten rules; deleting one re-enables it.
			if (ruleAdapter.data.size == 10) {
				shippingViewModel.canAddRule.value = false
			}
		}

		footerBinding.checkOne.setOnSingleClickListener {
			shippingViewModel.freeShippingRange.value = true
		}
		footerBinding.checkThree.setOnSingleClickListener {
			shippingViewModel.freeShippingRange.value = false
		}
		footerBinding.checkTwo.setOnSingleClickListener {
			shippingViewModel.allProducts.value = true
		}
		footerBinding.checkFour.setOnSingleClickListener {
			shippingViewModel.allProducts.value = false
		}
		footerBinding.labelTwo.setOnSingleClickListener {
			SelectGoodsForPromotionFragment.toSelectForFreeShipping(navController)
		}
		footerBinding.labelFive.setOnSingleClickListener {
			shippingViewModel.loadPromotionTypes()
		}

		// The submit button saves only after every check in isInputValid passes.
		requireBinding().textView.setOnSingleClickListener {
			if (isInputValid()) {
				shippingViewModel.save()
			}
		}
	}

	fun setEditable(isEditable: Boolean) {
		ruleAdapter.setEditable(isEditable)
		headerBinding.keywordInput.isEnabled = isEditable
		headerBinding.titleText.isEnabled = isEditable
		// The start-time field stays disabled even when isEditable is true. Because this method
		// runs only for loaded promotions, the start time is editable only on a new one.
		headerBinding.postalText.isEnabled = false
		headerBinding.addressText.isEnabled = isEditable
		headerBinding.subtitleText.isEnabled = isEditable
		footerBinding.checkOne.isEnabled = isEditable
		footerBinding.checkThree.isEnabled = isEditable
		footerBinding.checkTwo.isEnabled = isEditable
		footerBinding.checkFour.isEnabled = isEditable
		footerBinding.labelTwo.isEnabled = isEditable
		footerBinding.labelFive.isEnabled = isEditable
		requireBinding().textView.isVisible = isEditable
	}

	private fun showActivityTimePicker() {
		DialogHelper.showSingleSelectDialog(
			title = "活动时间",
			options = shippingViewModel.validityOptions,
			selectedIndex = shippingViewModel.validityOptions.indexOfFirst { it.id == shippingViewModel.alwaysEffectiveFlag.value },
		) { item, _ ->
			if (shippingViewModel.alwaysEffectiveFlag.value != item.id) {
				shippingViewModel.alwaysEffectiveFlag.value = item.id
			}
		}.show(childFragmentManager)
	}

	private fun showDatePicker(isStartTime: Boolean) {
		// The current date and time supply the picker's reference fields; the existing start or
		// end time is passed as the current selection.
		Calendar.getInstance()
			.destructureDateTime { y, m, d, h, min, _ ->
				if (isStartTime) {
					DialogHelper.createDateTimePickerDialogWithOffset(
						shippingViewModel.startTime,
						y,
						m,
						d,
						h,
						min,
						5,
					) {
						shippingViewModel.updateStartTime(it)
					}.show(childFragmentManager)
				} else {
					DialogHelper.createDateTimePickerDialog(
						shippingViewModel.endTime,
						y,
						m,
						d,
						h,
						min,
						2120,
						1,
						1,
					) {
						shippingViewModel.updateEndTime(it)
					}.show(childFragmentManager)
				}
			}
	}

	private fun showDeliveryWayPicker() {
		DialogHelper.showMultiSelectDialog(
			"请选择配送方式",
			shippingViewModel.deliveryTypes,
			shippingViewModel.deliveryTypeList,
			shippingViewModel.deliveryTypes.size != 1
		) {
			// The chosen titles are joined with "、" for display, and their ids replace the stored
			// list, which preselects them the next time the picker opens.
			shippingViewModel.deliveryTypeStr.value = it.joinToString("、") { it.title }
			shippingViewModel.deliveryTypeList = it.map { it.id }.toMutableList()
		}.show(childFragmentManager)
	}

	private fun showDiscountTypePicker() {
		DialogHelper.showMultiSelectDialog(
			"优惠类型",
			shippingViewModel.promotionTypes,
			shippingViewModel.promotionOverlay
		) {
			// Works the same way as the delivery picker: joined titles for display, and ids stored
			// as the new preselection.
			shippingViewModel.promotionOverlayStr.value = it.joinToString("、") { it.title }
			shippingViewModel.promotionOverlay = it.map { it.id }.toMutableList()
		}.show(childFragmentManager)
	}
}
