/*
 * Lets a vendor close their shop after entering a verification code. The verifier is built lazily,
 * registered as a lifecycle observer in onCreate and bound to the layout in initView, so the view
 * and the lifecycle share one instance. Tapping the send-code text asks the verifier to set
 * contact info. Tapping close runs the view model's suspending closeShop in the lifecycle scope
 * and leaves for home only when it returns true.
 */
package com.mibevo.mall.ui.vendor.status

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.mibevo.mall.R
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.utils.GTVerifier
import h4.AppRoutes
import i4.BaseVmFragment
import k4.FragmentVendorCloseBinding
import kotlinx.coroutines.launch
import p6.VendorCloseViewModel
import app.util.NavigationUtils as NavigationHelper
import r7.ToastUtils
import app.util.InputFilters

class VendorCloseFragment : BaseVmFragment<FragmentVendorCloseBinding, VendorCloseViewModel>() {

    override val layoutId: Int = R.layout.fragment_vendor_close

    override val viewModel: VendorCloseViewModel by viewModels()

    /**
     * First reached in onCreate, which runs before initView, so hostActivity must already be set
     * by then.
     */
    private val verifier by lazy { GTVerifier(this, hostActivity!!, 7) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.elevation = 0f
        binding.viewModel = viewModel
        binding.verifier = verifier
        // The code field accepts only what InputFilters.codeFilter lets through, and at most 6
        // characters.
        binding.codeInput.filters = arrayOf(InputFilters.codeFilter(), InputFilter.LengthFilter(6))
        // clicks repeated within 500 ms are ignored
        binding.tvSendVerifyCode.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    verifier.setContactInfo()
                }
            }
        })
        binding.tvVendorClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    lifecycleScope.launch {
                        // A false result leaves the user on this page with no toast. Navigation is
                        // also skipped when navController() gives null.
                        if (viewModel.closeShop()) {
                            ToastUtils.show("打烊成功")
                            navController()?.navigate(AppRoutes.toHome())
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleObserver(verifier)
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // A null controller makes this a no-op.
            if (navController != null) NavigationHelper.navigate(navController, AppRoutes.vendorClose())
        }
    }
}
