/*
 * Lets a vendor edit the service phone number. The current number arrives as a navigation
 * argument, is copied into the view model's serviceMobile, and the layout binds to that view
 * model. Once saveResult reports success, the screen shows a toast and, if the result carries
 * data, hands the edited number back to the previous screen and pops itself.
 */
package com.mibevo.mall.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.databinding.TextInputBinding
import app.login.navigation.SellerNavDirections
import app.util.navigateTo
import app.util.showShortToast
import app.vendor2.ServiceMobileFragmentArgs
import app.vendor2.ServiceMobileViewModel

class SetServiceMobileFragment : BaseStatusFragment<TextInputBinding, ServiceMobileViewModel>() {

    companion object Navigator {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToServiceMobile(navController: NavController?, mobile: String) {
            navController?.navigateTo(SellerNavDirections.toServiceMobilePage(mobile))
        }
    }

    override val layoutId = R.layout.app_fragment_set_service_mobile
    val args by navArgs<ServiceMobileFragmentArgs>()

    override val viewModel by viewModels<ServiceMobileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // This runs on every onCreate, so recreation resets serviceMobile to the argument,
            // even if the view model survived.
            serviceMobile.value = this@SetServiceMobileFragment.args.mobile
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun initObserver() {
        viewModel.saveResult.observe(this) { result ->
            if (result.isSuccess) {
                showShortToast("客服电话更新成功")
                // Null data still shows the toast but keeps this screen open.
                result.data?.let {
                    // The value sent back is the view model's number, not the result data.
                    navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_SERVICE_MOBILE", viewModel.serviceMobile.value)
                    navController?.popBackStack()
                }
            }
        }
    }
}
