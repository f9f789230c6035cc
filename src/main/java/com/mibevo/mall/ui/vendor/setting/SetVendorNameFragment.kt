/*
 * Lets a vendor change a shop name, starting from the name passed in the navigation arguments. The
 * layout is bound to the view model, and each change to the name input sets the view model's
 * loading flag. When a save result succeeds with data, the new name is saved in the session and
 * handed back to the previous screen before this one closes.
 */
package com.mibevo.mall.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.FragmentSetVendorNameBinding
import app.login.navigation.SellerNavDirections
import session.UserSession
import app.util.NavigationUtils
import app.vendor2.ShopNameViewModel
import app.vendor2.VendorNameFragmentArgs

class SetVendorNameFragment : BaseStatusFragment<FragmentSetVendorNameBinding, ShopNameViewModel>() {

    override val viewModel: ShopNameViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_set_vendor_name

    val navArgs: VendorNameFragmentArgs by navArgs()

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun initObserver() {
        viewModel.nameInput.observe(this) {
            // Enabled only when the name changed and has at least two characters
            val isEnable = it != viewModel.shopName && it.length >= 2
            // The loading flag carries the enabled state: re-entering the current name, or typing
            // "A", posts false.
            viewModel.loading.postValue(isEnable)
        }
        viewModel.resultLiveData.observe(this) { model ->
            when {
                // Failed results, and results without data, do nothing here.
                model.isSuccess && model.data != null -> {
                    UserSession.saveNameInput(viewModel.nameInput.value)
                    // The previous screen reads the name under this key after the pop.
                    navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_VENDOR_NAME", viewModel.nameInput.value)
                    navController?.popBackStack()
                }
            }
        }
    }

    override fun initLifecycle() {
        // Gives the view model the name from the navigation arguments.
        viewModel.setName(navArgs.vendorName)
    }

    companion object {
        fun navigateToVendorName(navController: NavController?, vendorName: String) {
            navController?.let { NavigationUtils.navigate(it, SellerNavDirections.vendorNameAction(vendorName)) }
        }
    }

}
