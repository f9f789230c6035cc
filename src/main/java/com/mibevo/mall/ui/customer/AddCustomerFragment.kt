/*
 * Runs a form screen that collects gender, a birthday, an area and labels into BuyerInfoViewModel
 * and then saves them. init hands the view model to the binding and wires debounced click
 * listeners. Each listener opens a picker whose callback writes back into the view model, asks the
 * view model to load, navigates to label editing, or starts the save. initObserver posts a
 * navigation result and pops back after a successful save, and takes in returned labels.
 * onPageShow opens the area picker on each successful load and sets the save button's margin.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.NavController
import area.AreaDataSource
import app.base.ui.BaseStatusFragment
import app.buyer.label.BuyerInfoViewModel
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LabelEntity
import app.config.AppContextHolder.AppInstance
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.ToolbarEditBinding2
import ui.home.MineViewModel
import java.util.Calendar
import app.share.DialogHelper
import app.common.state.observeSuccess
import app.util.NavigationUtils
import app.util.destructureDateTime

class AddCustomerFragment : BaseStatusFragment<ToolbarEditBinding2, BuyerInfoViewModel>() {

    companion object {
        /**
         * A null navController makes this a no-op; otherwise it navigates with the
         * a_to_add_customer_fragment action.
         */
        fun navigateToAddCustomer(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, ActionOnlyNavDirections(R.id.a_to_add_customer_fragment)) }
        }
    }

    /**
     * The view model is scoped to this fragment, and createViewModel just returns it, so every
     * access below shares one instance.
     */
    override val viewModel by viewModels<BuyerInfoViewModel>()

    override val layoutId: Int = R.layout.app_fragment_add_customer

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(createViewModel())
        bindClickListeners()
    }

    override fun initObserver() {
        // Only successful results act here: true is stored under tag_add_customer_success and the
        // fragment leaves the back stack.
        createViewModel().saveResultData.observe(this) {
            if (it.isSuccess) {
                setNavResult("tag_add_customer_success", true)
                navController?.popBackStack()
            }
        }
        // The received list is copied into a mutable list; emailInput shows the fixed marker text
        // when at least one label is present, else empty text.
        observeSavedState("tag_selected_label") { newTags: List<LabelEntity> ->
            createViewModel().selectedTags = newTags.toMutableList()
            createViewModel().emailInput.value = if (createViewModel().selectedTags.isNotEmpty()) "已选择" else ""
        }
    }

    override fun onPageShow() {
        // Combined with the isSuccess check, the area picker opens only for successful load
        // results, once per result delivered.
        createViewModel().loadResultData.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                // The current ids are resolved down the province, city, district tree; a miss at
                // any level makes it and all lower names empty, e.g. an unmatched provinceId gives
                // three empty names.
                val province = AreaDataSource.areas().find { it.id == createViewModel().provinceId }
                val city = province?.children?.find { it.id == createViewModel().cityId }
                val district = city?.children?.find { it.id == createViewModel().districtId }
                val dialog = DialogHelper.createAreaPickerDialog(
                    province?.name.orEmpty(),
                    city?.name.orEmpty(),
                    district?.name.orEmpty(),
                    AreaDataSource.areas()
                ) {
                    // Indexes 0, 1 and 2 map to province, city and district; if the list is
                    // shorter, the catch keeps the ids already assigned before the failing index.
                    try {
                        createViewModel().provinceId = it[0]?.id.orEmpty()
                        createViewModel().cityId = it[1]?.id.orEmpty()
                        createViewModel().districtId = it[2]?.id.orEmpty()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Names are joined with no separator, e.g. A, B and C give ABC, and null
                    // entries add nothing; postValue delivers the text on the main thread later.
                    createViewModel().remarkInput.postValue(it.joinToString(separator = "") { it?.name.orEmpty() })
                }
                dialog.show(childFragmentManager)
            }
        }

        // The post defers the margin setup to a later message on the view's queue instead of
        // running it inside onPageShow.
        binding.root.post {
            observeSaveMargin()
        }
    }

    private fun bindClickListeners() {
        // Each listener ignores clicks that come within 500 ms of the last accepted one.
        binding.addressInput.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so a click on one view never blocks another.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // The first click always passes because the timestamp starts at 0, and a click
                // exactly 500 ms later is still ignored.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    showSexPicker()
                }
            }
        })
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    showDatePicker()
                }
            }
        })
        binding.remarkText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // No dialog opens here directly; dialogs come only from the observers of
                    // view-model results.
                    createViewModel().loadTagsIfNeeded()
                }
            }
        })
        binding.descriptionText.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    EditLabelFragment.navigateToEdit(navController, createViewModel().selectedTags)
                }
            }
        })
        binding.textView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    // The outcome arrives through saveResultData, handled in initObserver.
                    createViewModel().saveBuyerInfo()
                }
            }
        })
    }

    private fun showSexPicker() {
        val items = createViewModel().genderOptions
        // When sex matches no option, indexOfFirst yields -1, and that value is passed on as the
        // preselected index.
        val preselectedIndex = createViewModel().genderOptions.indexOfFirst { it.id == createViewModel().sex }
        val dialog = DialogHelper.showSingleSelectDialog("性别", items, preselectedIndex) { item, selectedIndex ->
            createViewModel().addressInput.value = item.title
            createViewModel().sex = item.id
        }
        dialog.show(childFragmentManager)
    }

    override fun createViewModel(): BuyerInfoViewModel {
        return viewModel
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // A birthday of 0 counts as unset, so the dialog starts at the current time; today's year,
        // month and day follow the fixed 1900, 1, 1 values.
        calendar.destructureDateTime { year, month, day, _, _, _ ->
            val dialog = DialogHelper.createDatePickerDialog(
                if (createViewModel().birthday == 0L) System.currentTimeMillis() else createViewModel().birthday,
                1900, 1, 1,
                year,
                month,
                day
            ) {
                // The picked value replaces birthday and becomes the initial value the next time
                // the dialog opens.
                createViewModel().birthday = it
            }
            dialog.show(childFragmentManager)
        }
    }

    // Sets the save button's bottom margin to the activity's reported offset plus 10dp.
    private fun observeSaveMargin() {
        // Without a host activity nothing is observed; with one, the provider returns the
        // MineViewModel already held by that activity, if any.
        val owner = hostActivity ?: return
        val mineVm = ViewModelProvider(
            owner, SavedStateViewModelFactory(
                AppInstance.application,
                owner
            )
        ).get(MineViewModel::class.java)
        // Example: an offset of 50 at density 3 gives 50 + 30 = 80 px of bottom margin.
        mineVm?.loadingState?.observe(viewLifecycleOwner) {
            val layoutParams = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = it + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppInstance.application.resources.displayMetrics
            ).toInt()
            // Assigning the params back is what triggers a new layout; changing the object alone
            // would not.
            binding.textView.layoutParams = layoutParams
        }
    }
}
