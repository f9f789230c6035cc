/*
 * Screen for creating or editing a pickup point. An optional id taken from the navigation
 * arguments decides whether existing data is loaded before the form is shown. Clicks on the area,
 * time and submit views go to the view model. An area picker opens only once area data has loaded,
 * and time picker choices are written back into view-model fields. When a save succeeds, the
 * screen flags the previous back-stack entry and closes itself.
 */
package com.mibevo.mall.ui.vendor.pickup

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import app.login.navigation.SellerNavDirections
import app.pickup.EditPickupFragmentArgs
import app.pickup.EditPickupViewModel
import app.databinding.TagEditorBinding
import app.common.state.observeSuccess
import app.base.ui.BaseStatusFragment
import app.util.navigateSafe
import app.util.onClick
import app.util.removeLoadingViews
import app.util.screenWidth
import app.util.showLoading
import app.util.showShortToast
import app.config.AppContextHolder
import app.share.DialogHelper
import app.base.ui.showFailedStatus
import area.AreaDataSource.getAreaList

class EditPickupFragment : BaseStatusFragment<TagEditorBinding, EditPickupViewModel>() {
    override val viewModel: EditPickupViewModel by viewModels()
    private val args: EditPickupFragmentArgs by navArgs()

    override val layoutId = R.layout.app_fragment_edit_pickup

    override fun createViewModel(): EditPickupViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null id means a new point is being created. initLifecycle checks this value to decide
        // whether anything must be loaded.
        viewModel.pickupId = args.pickupPointId
    }

    override fun initLifecycle() {
        // For a new point, loading is set to true at once. For an existing point it stays false
        // until pickupResult succeeds and sets it to true.
        viewModel.loading.postValue(viewModel.pickupId == null)
        if (viewModel.pickupId != null) {
            binding.scrollContainer.showLoading(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_refund_apply_disabled))
            viewModel.loadPickup()
        }
        viewModel.loadTip()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        setupWeekFlexbox()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.leftContainer.onClick { viewModel.loadAreas() }
        binding.rightContainer.onClick { showTimePicker() }
        binding.submitLabel.onClick { viewModel.save() }
    }

    private fun setupWeekFlexbox() {
        //计算每行列数和间距
        val displayMetrics = AppContextHolder.getContext().resources.displayMetrics
        val columnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, displayMetrics)
        val availableWidth = screenWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics)
        val horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, displayMetrics)
        // Example at 1080px wide and density 3: columnWidth is 240, availableWidth is 1008 and
        // spacing is 30, so columnCount is 1008/270 = 3.73, truncated to 3.
        val columnCount = (availableWidth / (horizontalSpacing + columnWidth)).toInt()
        // The width left after the columns is split over the gaps between them, minus 1px. In the
        // example above: (1008 - 720) / 2 - 1 = 143.
        val marginStart = ((availableWidth - columnWidth * columnCount) / (columnCount - 1) - 1).toInt()

        //每行首个之外的子View设置起始边距
        binding.flexTags.children.forEachIndexed { index, view ->
            if (index % columnCount != 0) {
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.marginStart = marginStart
                view.layoutParams = marginLayoutParams
            }
        }
    }

    override fun initObserver() {
        fun showAreaPicker() {
            val selectedIds = viewModel.areaIds
            // The ids are read by position as province, city and county. A level that is missing
            // or has no match falls back to an empty string.
            val (selectedProvinceName, selectedCityName, selectedCountyName) = if (selectedIds.isNotEmpty()) {
                val province = getAreaList().find { it.id == selectedIds[0] }
                val city = if (selectedIds.size > 1) province?.children?.find { it.id == selectedIds[1] } else null
                val county = if (selectedIds.size > 2) city?.children?.find { it.id == selectedIds[2] } else null

                Triple(
                    province?.name ?: "",
                    city?.name ?: "",
                    county?.name ?: ""
                )
            } else {
                Triple("", "", "")
            }

            DialogHelper.createAreaPickerDialog(selectedProvinceName, selectedCityName, selectedCountyName, getAreaList()) {
                viewModel.setAreas(it)
            }.show(childFragmentManager)
        }

        // The picker opens only after the area list has loaded, which the leftContainer click
        // starts through loadAreas.
        viewModel.areaResult.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                showAreaPicker()
            }
        }
        viewModel.pickupResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                viewModel.loading.postValue(true)
                binding.scrollContainer.removeLoadingViews()
            } else {
                // The retry action runs initLifecycle again. For an existing point, this shows the
                // loading view and reloads the pickup and the tip.
                binding.scrollContainer.showFailedStatus(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_refund_apply_disabled)) {
                    initLifecycle()
                }
            }
        }
    }

    override fun initLiveObserver() {
        viewModel.saveResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                "保存成功".showShortToast()
                // This flag is stored on the previous entry before popping, so the screen below
                // can tell that a save happened.
                navController()?.previousBackStackEntry?.savedStateHandle?.set("TAG_SAVE_SUCCESS", true)
                navController()?.popBackStack()
            }
        }
    }

    private fun showTimePicker() {
        // The dialog opens with the view model's current times. The values change only when the
        // user confirms.
        DialogHelper.createTimeRangePickerDialog(
            startHour = viewModel.startHour,
            startMinute = viewModel.startMinute,
            endHour = viewModel.endHour,
            endMinute = viewModel.endMinute,
            onConfirm = { startHour, startMinute, endHour, endMinute ->
                viewModel.startHour = startHour
                viewModel.startMinute = startMinute
                viewModel.endHour = endHour
                viewModel.endMinute = endMinute
            }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * Passing no pickupId opens the screen to create a new point.
         */
        fun navigateTo(controller: NavController?, pickupId: String? = null) {
            controller?.navigateSafe(SellerNavDirections.toEditPickup(pickupId))
        }
    }
}
