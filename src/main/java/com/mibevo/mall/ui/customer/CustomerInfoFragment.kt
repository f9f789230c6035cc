/*
 * Shows and edits one customer's profile fields held in CustomerDetailViewModel2, keyed by the
 * buyerId taken from navigation arguments. Name and WeChat are edited on EditCustomerInfoFragment
 * and come back through saved-state keys, while sex, birthday and area are chosen in dialogs here.
 * Each dialog choice is sent with the suspend updateCustomer on lifecycleScope. For sex, birthday
 * and the address text, the view model is changed only when that call returns true, so the screen
 * keeps the old value on failure.
 */
package com.mibevo.mall.ui.customer

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import area.AreaDataSource
import app.base.ui.BaseStatusFragment
import app.buyer.label.CustomerDetailViewModel2
import app.buyer.label.CustomerInfoFragmentArgs
import com.mibevo.mall.R
import app.databinding.ScrollFrameBinding
import app.share.DialogHelper
import kotlinx.coroutines.launch
import app.common.state.observeSuccess
import app.util.destructureDateTime
import r7.onClick
import app.util.parseIntOrDefault
import app.util.safeNavigate
import java.util.Calendar

class CustomerInfoFragment :
    BaseStatusFragment<ScrollFrameBinding, CustomerDetailViewModel2>() {

    override val layoutId: Int = R.layout.app_fragment_customer_info

    /**
     * The viewModels delegate yields one instance per fragment and createViewModel returns it, so
     * every createViewModel() call below reads and writes the same state.
     */
    private val detailViewModel: CustomerDetailViewModel2 by viewModels()

    override fun createViewModel(): CustomerDetailViewModel2 = detailViewModel

    private val args: CustomerInfoFragmentArgs by navArgs()

    override fun initObserver() {
        // Results from the edit screen arrive under these keys and are posted into the view
        // model's LiveData so the bound views refresh.
        observeSavedState<String>("tag_edit_customer_name") { createViewModel().name.postValue(it) }
        observeSavedState<String>("tag_edit_customer_wx") { createViewModel().wechat.postValue(it) }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setDetail(createViewModel())
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.thirdFrame.onClick {
            EditCustomerInfoFragment.navigateToEdit(
                navController,
                createViewModel().buyerId,
                "name",
                createViewModel().name.value
            )
        }
        binding.fourthFrame.onClick { showSexPicker() }
        binding.secondFrame.onClick { showBirthPicker() }
        binding.firstFrame.onClick { createViewModel().loadCustomerTypes() }
        binding.fifthFrame.onClick {
            EditCustomerInfoFragment.navigateToEdit(
                navController,
                createViewModel().buyerId,
                "wechat",
                createViewModel().wechat.value
            )
        }
    }

    override fun initLifecycle() {
        createViewModel().loadCustomerDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view exists, so buyerId is set before any click handler or
        // detail load can read it.
        createViewModel().buyerId = args.buyerId
    }

    override fun onPageShow() {
        // Each emission that reports success opens the area picker. The lookup walks province,
        // then city inside that province, then area inside that city, so a missing level leaves
        // every deeper name empty.
        createViewModel().uiState.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Resolve the current selection so the picker opens on it
                val province =
                    AreaDataSource.getAreaList().find { p -> p.id == createViewModel().provinceId }
                val city =
                    province?.children?.find { c -> c.id == createViewModel().cityId }
                val area =
                    city?.children?.find { a -> a.id == createViewModel().areaId }
                DialogHelper
                    .createAreaPickerDialog(
                        province?.name ?: "",
                        city?.name ?: "",
                        area?.name ?: "",
                        AreaDataSource.getAreaList()
                    ) { areaInfo ->
                        try {
                            // If areaInfo has fewer than three entries, the missing levels are
                            // stored as empty ids before the update below runs.
                            createViewModel().apply {
                                provinceId = areaInfo.getOrNull(0)?.id ?: ""
                                cityId = areaInfo.getOrNull(1)?.id ?: ""
                                areaId = areaInfo.getOrNull(2)?.id ?: ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Unlike the other pickers, the ids are stored before the update runs, and
                        // the call sends those stored ids. Only the address text waits for
                        // success, and it joins the picked names with no separator, so names A, B
                        // and C give ABC, and a null entry adds nothing.
                        lifecycleScope.launch {
                            createViewModel().run {
                                if (updateCustomer(provinceId = provinceId, cityId = cityId, areaId = areaId)
                                ) {
                                    address.postValue(areaInfo.joinToString("") { item ->
                                        item?.name ?: ""
                                    })
                                }
                            }

                        }
                    }
                    .show(childFragmentManager)
            }
        }
    }

    private fun showSexPicker() {
        val data = createViewModel()
            .sexOptions
        // The preselected index comes from parsing each option id to Int and comparing it with the
        // stored sex; if none match, indexOfFirst gives -1.
        DialogHelper
            .showSingleSelectDialog(
                "性别",
                data,
                createViewModel().sexOptions.indexOfFirst { it.id.parseIntOrDefault() == createViewModel().sex }
            ) { option, _ ->
                lifecycleScope.launch {
                    val viewModel = createViewModel()
                    if (viewModel.updateCustomer(sex = option.id)) {
                        // The server gets the raw string id, while the view model keeps its parsed
                        // Int form.
                        viewModel.sex = option.id.parseIntOrDefault()
                    }
                }

            }
            .show(childFragmentManager)
    }

    private fun showBirthPicker() {
        // A fresh Calendar gives today's year, month and day, which are passed after the fixed
        // 1900, 1, 1 values. A stored birthday of 0 is treated as unset, so the picker starts at
        // the current time.
        val currentCalendar = Calendar.getInstance()
        currentCalendar.destructureDateTime { y, m, d, _, _, _ ->
            DialogHelper
                .createDatePickerDialog(
                    if (createViewModel().birthday == 0L) System.currentTimeMillis() else createViewModel().birthday,
                    1900,
                    1, 1,
                    y, m, d,
                ) { dateTimeInMills ->
                    lifecycleScope.launch {
                        val viewModel = createViewModel()
                        if (viewModel.updateCustomer(birthday = dateTimeInMills)) {
                            // The picked time in milliseconds replaces the stored birthday only
                            // after the server accepts it.
                            viewModel.birthday = dateTimeInMills
                        }
                    }

                }
                .show(childFragmentManager)
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op. Otherwise safeNavigate runs with directions built
         * from buyerId.
         */
        fun start(controller: NavController?, buyerId: String) {
            controller?.safeNavigate(
                CustomerInfoNavDirections.factory(
                    buyerId
                )
            )
        }
    }
}
