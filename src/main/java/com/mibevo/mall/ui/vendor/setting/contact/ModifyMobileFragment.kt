/*
 * Lets the user change a mobile number and confirm it with a code. The phone field accepts up to
 * 11 digits, and each change of the number tells the verifier whether it is a valid phone. Tapping
 * send hands the number to the verifier, and a successful callback moves focus to the code field.
 * Confirm calls submit on the view model; a successful result shows a toast and returns to the
 * vendor settings destination. The verifier is created lazily and must exist by onCreate, where it
 * joins the lifecycle.
 */
package com.mibevo.mall.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import app.databinding.FragmentModifyMobileBinding
import app.util.InputFilters
import app.login.navigation.SellerNavDirections
import app.util.NavigationUtils
import app.util.isValidPhone
import app.util.setOnSafeClickListener
import app.util.showKeyboard
import app.util.showShortToast
import app.verify.MobileModifyViewModel

class ModifyMobileFragment : BaseStatusFragment<FragmentModifyMobileBinding, MobileModifyViewModel>() {

   override val viewModel by viewModels<MobileModifyViewModel>()

   override val layoutId = R.layout.app_fragment_modify_mobile

   /**
    * Built on first access, which is onCreate; getHostActivity() must be non-null by then or the
    * !! throws.
    */
   private val gtVerifier: GTVerifier by lazy {
       GTVerifier(this, getHostActivity()!!, 4).apply {
           verifyCallback = {
               // 验证通过后聚焦验证码输入框并弹出键盘
               if (it.isSuccess) {
                   getBinding()?.etVerifyCode?.let { field ->
                       field.requestFocusFromTouch()
                       field.showKeyboard()
                   }
               }
           }
       }
   }

   override fun getLayoutId(): Int {
       return layoutId
   }

   override fun createViewModel(): MobileModifyViewModel {
       return viewModel
   }

   override fun init(bundle: Bundle?) {
       requireBinding().setViewModel(viewModel)
       requireBinding().setVerifier(gtVerifier)

       setupInputFilters()
       bindClickListeners()
   }

   override fun onCreate(bundle: Bundle?) {
       super.onCreate(bundle)
       // Reading gtVerifier here forces its lazy creation, so the host activity is needed this
       // early.
       lifecycle.addObserver(gtVerifier)
   }

   override fun initObserver() {
       viewModel.mobile.observe(this, {
           // For example, "13800001111" passes true to setLoading, while a partial number passes
           // false.
           gtVerifier.setLoading(it.isValidPhone())
       })

       viewModel.result.observe(this, { data ->
           if (data.isSuccess) {
               showShortToast("保存成功")
               // Inclusive false keeps vendor_setting_mgt_fragment and removes only the
               // destinations above it, this screen included.
               navController?.popBackStack(R.id.vendor_setting_mgt_fragment, false)
           }
       })
   }

   /**
    * 绑定按钮点击事件
    *
    */
   private fun bindClickListeners() {
       requireBinding().tvSendVerifyCode.setOnSafeClickListener {
           // The mobile value may still be null if the field was never edited.
           gtVerifier.setContactInfo(mobile = viewModel.mobile.value)
       }
       requireBinding().tvConfirm.setOnSafeClickListener {
           viewModel.submit()
       }
   }

   /**
    * 设置关于输入相关的过滤器
    *
    */
   private fun setupInputFilters() {

       requireBinding().etMobile.filters = arrayOf(InputFilters.integerFilter(), InputFilter.LengthFilter(11))

       requireBinding().etMobile.setOnFocusChangeListener { view, hasFocus -> onMobileFocusChanged(view, hasFocus) }
       requireBinding().etVerifyCode.setOnFocusChangeListener { view, hasFocus -> onCodeFocusChanged(view, hasFocus) }

       requireBinding().etVerifyCode.filters = arrayOf(
           InputFilters.integerFilter(),
           InputFilter.LengthFilter(6))
   }

   private fun onMobileFocusChanged(view: View, hasFocus: Boolean) {
       // postValue delivers on the main thread later, so observers see the focus change
       // asynchronously.
       viewModel.submitting.postValue(hasFocus)
   }

   private fun onCodeFocusChanged(view: View, hasFocus: Boolean) {
       viewModel.sendingCode.postValue(hasFocus)
   }

   override fun initLifecycle() {
       // Posting defers focus and keyboard until the view has been attached.
       requireBinding().etMobile.post { focusMobileField() }
   }

   private fun focusMobileField() {
       requireBinding().etMobile.requestFocusFromTouch()
       requireBinding().etMobile.showKeyboard()
   }

   companion object {
       fun navigateTo(controller: NavController?) {
           // A null controller skips navigation silently.
           controller?.let {
               NavigationUtils.navigate(
                   it, SellerNavDirections.actionModifyMobile()
               )
           }
       }
   }
}
