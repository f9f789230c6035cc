/*
 * Shows a form for adding or editing a return address, bound to EditTorroToViewModel, which holds
 * the field values and does the saving and area loading. Navigation arguments choose the mode: an
 * address being passed fills the form for editing, and the address count decides whether the
 * default flag starts checked. The area button loads areas, and each successful load opens a
 * province, city and district picker whose choice is written back into the view model. A
 * successful save shows a toast and leaves the page.
 */
package com.mibevo.mall.ui.vendor.torroto

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import area.AreaDataSource
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.repository.entity.TorroToEntity
import app.databinding.ProfileEditBinding2
import app.share.DialogHelper
import app.login.navigation.SellerNavDirections
import torroto.EditTorroToFragmentArgs
import torroto.EditTorroToViewModel
import app.common.state.observeSuccess
import app.util.NavigationUtils
import app.util.RegexInputFilter
import app.util.showShortToast

/**
 * 编辑退货地址页面
 */
class EditTorroToFragment : BaseStatusFragment<ProfileEditBinding2, EditTorroToViewModel>() {

    override val viewModel by viewModels<EditTorroToViewModel>()

    private val navArgs: EditTorroToFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.app_fragment_edit_refund_address

    override fun createViewModel(): EditTorroToViewModel = viewModel

    override fun initLifecycle() {
        requireBinding().toolbar.title
        // isDefault starts true only when the count is 0, so navigateToAdd, which passes 0, opens
        // with the default flag set.
        viewModel.position = navArgs.currentAddressCount
        viewModel.isDefault.postValue(viewModel.position == 0)
        // A null address means adding; a non-null one switches the title and pre-fills every field
        // from that entity.
        navArgs.address?.let {
            requireBinding().toolbar.title = "编辑退货地址"
            viewModel.fillForm(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setForm(viewModel)

        // Ignore repeated clicks within 500 ms
        requireBinding().tvSave.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so clicks at 1000 ms and 1400 ms save once,
            // because 400 is not greater than 500.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.saveAddress()
                }
            }
        })

        // Lets the landline field accept only digits and hyphens.
        requireBinding().etLandline.filters = arrayOf(RegexInputFilter(Regex("[0-9\\-]")))

        // Ignore repeated clicks within 500 ms
        requireBinding().btnArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.loadAreas()
                }
            }
        })

        addTrackedViews(requireBinding().etLandline, requireBinding().etAddress, requireBinding().etMobile, requireBinding().etName)
    }

    override fun initObserver() {
        viewModel.addressInput.observe(this) {
            // An empty address aligns text top-end and shows the street hint; any text clears the
            // hint. bindingOrNull avoids a crash if the view is already gone.
            if (it.isEmpty()) {
                bindingOrNull?.etAddress?.gravity = Gravity.TOP or Gravity.END
                viewModel.fieldHint.postValue("街道门牌信息")
            } else {
                bindingOrNull?.etAddress?.gravity = Gravity.TOP
                viewModel.fieldHint.postValue("")
            }
        }

        viewModel.saveResultLive.observe(this) {
            if (it.isSuccess) {
                // Only a new address (no id) sets the add-success result; an edit just shows the
                // toast and pops back.
                if (viewModel.addressId.isNullOrEmpty()) {
                    setResult("TAG_ADD_SUCCESS", true)
                }
                showShortToast("保存成功")
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        // Observed with viewLifecycleOwner, so each successful area load opens a picker
        // preselected from the current ids, with empty names where no match is found.
        viewModel.areasLiveData.observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                val province = AreaDataSource.getAreas().firstOrNull { area -> area.id == viewModel.provinceId }
                val city = province?.children?.firstOrNull { area -> area.id == viewModel.cityId }
                val district = city?.children?.firstOrNull { area -> area.id == viewModel.areaId }
                val dialog = DialogHelper.createAreaPickerDialog(
                    province?.name ?: "",
                    city?.name ?: "",
                    district?.name ?: "",
                    AreaDataSource.getAreas()
                ) { list: List<AreaEntity?> ->
                    try {
                        // If the picker returns fewer than three entries, the index error is
                        // caught after the earlier ids are set, and areaInput is still updated.
                        viewModel.provinceId = list[0]?.id ?: ""
                        viewModel.cityId = list[1]?.id ?: ""
                        viewModel.areaId = list[2]?.id ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Names are joined with no separator, so the province, city and district run
                    // together.
                    viewModel.areaInput.postValue(list.joinToString("") { entity: AreaEntity? -> entity?.name ?: "" })
                }
                dialog.show(childFragmentManager)
            }
        }
    }

    companion object {

        fun navigateTo(navController: NavController?, position: Int, address: TorroToEntity? = null) {
            // With a null controller, nothing happens.
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.actionEditTorroTo(position, address))
            }
        }

        fun navigateToAdd(navController: NavController?) {
            navigateTo(navController, 0)
        }
    }
}
