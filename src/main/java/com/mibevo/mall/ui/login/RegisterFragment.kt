/*
 * Runs the registration screen. It binds the account, password and SMS-code fields to a
 * fragment-scoped RegisterViewModel and builds the clickable agreement text. When the send-code
 * button is tapped, it passes the account to a lazily created GTVerifier that is also shared with
 * data binding. Account changes update the verifier's phone-validity flag. A successful
 * registration result forwards the current account, password and code to the vendor-creation
 * screen. The setupBinding, observeViewModel and postKeyboardObserver methods override hooks of
 * the base fragment.
 */
package com.mibevo.mall.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.mibevo.mall.R
import com.mibevo.mall.ui.common.WebActivity
import com.mibevo.mall.utils.GTVerifier

import g5.RegisterViewModel
import h4.RouteIds
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.FragmentRegisterBinding
import app.link.AgreementLinks as AgreementUrls
import app.bootstrap.AppContext
import app.util.isValidPhone
import app.util.navigateSafely
import app.util.showKeyboard as showSoftInput
import app.share.DialogHelper.createConfirmDialog
import app.util.InputFilters.codeFilter as commonInputFilter

/**
 * <pre>
 *     desc: 注册页
 * </pre>
 */
class RegisterFragment : BaseVmFragment<FragmentRegisterBinding, RegisterViewModel>() {

    override val layoutId: Int = R.layout.fragment_register

    override val viewModel: RegisterViewModel by viewModels()

    // 人机验证
    val verifier by lazy {
        // The first access, which happens in onCreate, needs hostActivity to be non-null or the !!
        // throws.
        GTVerifier(this, hostActivity!!, 1).apply {
            setOnFailureListener {
                // Only these two failure codes produce a dialog; any other failure gets no UI
                // here.
                if (it.code == "6517" || it.code == "6518") {
                    val description = it.message
                    createConfirmDialog(
                        content = description.orEmpty(),
                        confirmText = "立即登录",
                        onConfirm = { _, _ ->
                            navController()?.popBackStack()
                            LoginFragment.navigateToLogin(navController())
                        }
                    ).show(childFragmentManager)
                }
            }
        }
    }

    companion object {
        fun navigateToRegister(controller: NavController?) {
            // A null controller makes this a no-op.
            controller?.navigateSafely(RouteIds.toRegister())
        }
    }

    override fun observeViewModel() {
        viewModel.account.observe(this) {
            // Keeps the verifier's validity flag in step with every edit to the account value.
            verifier.setAccountValid(it.isValidPhone())
        }
        viewModel.registerResult.observe(this) {
            if (it.isSuccess) {
                // The values are read at result time and may be null if a field was never set.
                CreateVendorFragment.navigateToCreateVendor(
                    navController(),
                    viewModel.account.value,
                    viewModel.password.value,
                    viewModel.verifyCode.value
                )
            }
        }
    }

    override fun postKeyboardObserver() {
        // Posting defers the lookup until after the current layout pass.
        binding.root.post {
            hostActivity?.let { act ->
                ViewModelProvider(act, SavedStateViewModelFactory(AppContext.getApplication(), act))
                    .get(ActivityShareViewModel::class.java)?.keyboardHeight?.observe(viewLifecycleOwner) {
                        // A bottom margin equal to the keyboard height lifts the scrolling content
                        // above the keyboard; a height of 0 restores it.
                        binding.scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = it }
                    }
            }
        }
    }

    override fun setupBinding(savedInstanceState: Bundle?) {
        binding.vm = viewModel
        // Binding gets the same lazily created verifier instance that the click listeners use.
        binding.verifier = verifier
        bindFocusListeners()
        bindClickListeners()
    }

    /**
     * 绑定焦点监听
     */
    fun bindFocusListeners() {
        // 登录账号
        binding.etAccount.setOnFocusChangeListener { view, isFocused ->
            viewModel.accountFocused.postValue(isFocused)
        }
        // 设置密码
        binding.etPassword.setOnFocusChangeListener { view, isFocused ->
            viewModel.passwordFocused.postValue(isFocused)
        }
        // 短信验证码
        binding.etVerifyCode.setOnFocusChangeListener { view, isFocused ->
            viewModel.verifyCodeFocused.postValue(isFocused)
        }
        // Assigning the array replaces any filters set in the layout, and LengthFilter caps the
        // code at 6 characters.
        binding.etVerifyCode.filters = arrayOf(commonInputFilter(), InputFilter.LengthFilter(6))
        //软键盘完成
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Registering from the keyboard's Done key bypasses the 500 ms tap guard used by
                // the register button.
                viewModel.register()
                return@setOnEditorActionListener true

            }
            // Returning false leaves other IME actions to default handling.
            return@setOnEditorActionListener false
        }
    }

    /**
     * 绑定点击事件，500 毫秒内的重复点击被忽略
     */
    fun bindClickListeners() {
        //关闭
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            // Each listener holds its own timestamp, so the guards are independent per button.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // The first tap always passes because lastClickTime starts at 0. With taps at
                // t=1000, 1400 and 1600, the 1400 tap is ignored (400 ≤ 500) without updating the
                // timestamp, so the 1600 tap passes (600 > 500).
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController()?.popBackStack()
                }
            }
        })
        //获取验证码
        binding.tvSendVerifyCode.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    verifier.setContactInfo(viewModel.account.value)
                }
            }
        })
        //显示/隐藏密码
        binding.ivBtnEye.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The flag lives in the ViewModel, and the icon and transformation below are
                    // switched to match it.
                    viewModel.isPasswordVisible = !viewModel.isPasswordVisible
                    if (viewModel.isPasswordVisible) {
                        binding.ivBtnEye.setImageResource(2131165469)
                        binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        binding.ivBtnEye.setImageResource(2131165468)
                        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Puts the cursor at the end of any existing text after the transformation is
                    // switched.
                    if (binding.etPassword.length() > 0) binding.etPassword.setSelection(binding.etPassword.length())
                }
            }
        })
        //阅读协议
        val str = "我已阅读并同意《云帆商家入驻协议》和《隐私政策》并生成《商家隐私政策（示例）》"
        // Offsets below index the 39-character string. 7–17 covers the first bracketed title
        // including both 《 》 marks, 18–24 covers the second, and 27–39 covers the last, with each
        // end exclusive.
        val spannableString = SpannableString(str)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    activity,
                    "云帆商家入驻协议",
                    AgreementUrls.merchantAgreementUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                //改变颜色
                ds.setColor(-0x6BFB8)
            }
        }, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(activity, "隐私政策", AgreementUrls.privacyPolicyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                //改变颜色
                ds.setColor(-0x6BFB8)
            }
        }, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    activity,
                    "商家隐私政策（示例）",
                    AgreementUrls.privacyPolicyUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                //改变颜色
                ds.setColor(-0x6BFB8)
            }
        }, 27, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan onClick only fires when the TextView uses a link movement method.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spannableString
        //提交
        binding.tvRegister.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.register()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to verifier, so the lazy block runs here and the verifier then
        // follows the fragment's lifecycle.
        registerLifecycleObserver(verifier)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and waits 100 ms before requesting the soft keyboard on the account
        // field.
        binding.etAccount.postDelayed({
            showSoftInput(binding.etAccount)
        }, 100)
    }

}
