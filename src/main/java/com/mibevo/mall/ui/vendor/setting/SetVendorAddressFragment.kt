/*
 * Edits a vendor's address, kept on VendorAddressViewModel as province, city and district ids plus
 * an area text and a detail address. onCreate fills these from the five-entry navigation argument.
 * Tapping the area block asks the view model to load areas, and when that load succeeds,
 * onPageShow opens a picker preset to the names matching the current ids, then writes the chosen
 * ids and names back. When saving succeeds, the same five values are sent back under
 * "TAG_VENDOR_ADDRESS" and the fragment leaves the back stack.
 */
package com.mibevo.mall.ui.vendor.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaEntity
import app.databinding.NameFormBinding
import app.share.DialogHelper
import app.login.navigation.SellerNavDirections
import app.common.state.observeSuccess
import app.util.NavigationUtils
import app.util.showShortToast
import app.vendor2.VendorAddressFragmentArgs
import app.vendor2.VendorAddressViewModel

class SetVendorAddressFragment: BaseStatusFragment<NameFormBinding, VendorAddressViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_set_vendor_address

    override val viewModel: VendorAddressViewModel by viewModels()
    val args: VendorAddressFragmentArgs by navArgs()

    override fun init(bundle: Bundle?) {
        binding.setModel(viewModel)
        // Taps within 500 ms of the last accepted one are ignored
        binding.blockSelectArea.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.loadAreas()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a list of exactly five entries is applied, only while the view model holds no province, in the order province id, city id,
        // district id, area text, detail address. Any other size leaves the view model's defaults.
        if (viewModel.provinceId.isEmpty() && args.addressInfo.size == 5) {
            viewModel.provinceId = args.addressInfo[0]
            viewModel.cityId = args.addressInfo[1]
            viewModel.areaId = args.addressInfo[2]

            viewModel.areaInput.value = args.addressInfo[3]
            viewModel.addressInput.value = args.addressInfo[4]
        }
    }

    override fun initObserver() {
        // Observed with the fragment as owner rather than the view lifecycle, so it stays active
        // until the fragment itself is destroyed.
        viewModel.getSaveResult().observe(this) {
            if (it.isSuccess) {
                "地址更新成功".showShortToast()
                it.data?.also {
                    // The list order matches what onCreate reads from addressInfo, so the sent
                    // values can be passed again to navigateWithAddress.
                    sendResult("TAG_VENDOR_ADDRESS",
                        listOf(
                            viewModel.provinceId,
                            viewModel.cityId,
                            viewModel.areaId,
                            viewModel.areaInput.value,
                            viewModel.addressInput.value
                        )
                    )
                    // Popping happens only when the result carries data; a success with null data
                    // shows the toast but stays on the page.
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun onPageShow() {
        viewModel.getResult().observeSuccess(viewLifecycleOwner) {
            if (it.isSuccess) {
                var province: AreaEntity? = null
                var city: AreaEntity? = null
                var district: AreaEntity? = null

                // The lookup goes level by level: a city is searched only under the matched
                // province, and a district only under the matched city. An unknown provinceId
                // leaves all three null, and the picker opens with empty names.
                viewModel.areas.find {
                    it.id == viewModel.provinceId
                }?.also { foundProvince ->
                    province = foundProvince

                    foundProvince.children?.find { areaCity ->
                        areaCity.id == viewModel.cityId
                    }?.also { foundCity ->
                        city = foundCity
                        foundCity.children?.find { areaArea ->
                            areaArea.id == viewModel.areaId
                        }?.also { foundDistrict ->
                            district = foundDistrict
                        }
                    }
                }

                DialogHelper.createAreaPickerDialog(
                    province?.name ?: "",
                    city?.name ?: "",
                    district?.name ?: "",
                    viewModel.areas
                ) { areaInfo ->
                    try {
                        // areaInfo is indexed directly. With only two entries, province and city
                        // are set, then the caught exception leaves areaId unchanged.
                        viewModel.provinceId = areaInfo[0]?.id ?: ""
                        viewModel.cityId = areaInfo[1]?.id ?: ""
                        viewModel.areaId = areaInfo[2]?.id ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Names are joined with no separator, and null entries add nothing; postValue
                    // sets the text through the main thread rather than at once.
                    viewModel.areaInput.postValue(areaInfo.joinToString("") { it?.name ?: "" })
                }.show(childFragmentManager)
            }

        }
    }

    companion object {
        /**
         * Does nothing when controller is null; the list is passed as an array, which
         * args.addressInfo later reads by index.
         */
        fun navigateWithAddress(
            controller: NavController?,
            vendorAddressInfo: List<String>
        ) {
            controller?.also {
                NavigationUtils.navigate(
                    it,
                    SellerNavDirections.toSetVendorAddress(vendorAddressInfo.toTypedArray())
                )
            }
        }
    }
}
