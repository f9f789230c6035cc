/*
 * Screen that confirms the user's current mobile number before it is changed. onCreate copies the
 * navigation argument into the view model and registers the verifier with the lifecycle. init then
 * binds both to the layout, restricts the code field and wires the buttons. Send passes the number
 * to the verifier, and once its check succeeds focus moves to the code field. Confirm calls
 * submit, and a successful result moves on to ModifyMobileFragment.
 */
package com.mibevo.mall.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import app.databinding.BaseVerifyPageBinding
import app.util.InputFilters
import app.login.navigation.SellerNavDirections
import app.util.maskPhone
import app.util.safeNavigate
import app.util.setOnThrottleClickListener
import app.util.showKeyboard
import app.verify.MobileVerifyViewModel
import app.verify.VerifyMobileForModifyFragmentArgs

/**
 * 验证原手机
 *
 */
class VerifyMobileForModifyFragment :
    BaseStatusFragment<BaseVerifyPageBinding, MobileVerifyViewModel>() {

    override val layoutId: Int
        get() = R.layout.app_fragment_verify_mobile_for_modify

    override val viewModel by viewModels<MobileVerifyViewModel>()

    private val args by navArgs<VerifyMobileForModifyFragmentArgs>()

    /**
     * Built lazily, first touched in onCreate, so hostActivity must be non-null by then or the !!
     * throws.
     */
    private val verifier by lazy {
        GTVerifier(this, hostActivity!!, 3).apply {
            verifyCallback = { result ->
                if (result.isSuccess) {
                    // bindingOrNull skips the focus step if the callback arrives after the view is
                    // gone.
                    bindingOrNull?.etVerifyCode?.run {
                        requestFocusFromTouch()
                        showKeyboard(this)
                    }
                }
            }
        }
    }

    private fun bindClicks() {
        binding.tvSendVerifyCode.setOnThrottleClickListener {
            verifier.setContactInfo(mobile = viewModel.mobile)
        }
        binding.tvConfirm.setOnThrottleClickListener {
            viewModel.submit()
        }
    }

    private fun setupInputFilter() {
        // Digits only, at most 6 characters.
        binding.etVerifyCode.filters = arrayOf(
            InputFilters.digitsOnly(),
            InputFilter.LengthFilter(6)
        )
    }

    override fun init(bundle: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setVerifier(verifier)
        setupInputFilter()
        bindClicks()
        // Only an 11-digit number is masked and shown; any other length leaves tvMobile untouched
        // here.
        viewModel.mobile.takeIf { it.length == 11 }?.let {
            binding.tvMobile.text = maskPhone(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before init runs so the masking step and the send button read the argument value.
        viewModel.mobile = args.mobile
        lifecycle.addObserver(verifier)
    }

    override fun initObserver() {
        viewModel.result.observe(this) {
            // Only a successful result navigates; other results are ignored here.
            if (it.isSuccess) {
                ModifyMobileFragment.navigateTo(navController)
            }
        }
    }

    companion object {
        fun navigate(controller: NavController?, mobile: String) {
            // A null controller makes this a no-op.
            controller?.safeNavigate(SellerNavDirections.verifyMobileForModify(mobile))
        }
    }
}
