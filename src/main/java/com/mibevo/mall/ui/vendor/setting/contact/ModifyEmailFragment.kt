/*
 * Lets the user change their email address after a code check. The view model holds the email, the
 * code and the save result. A GTVerifier, added as a lifecycle observer in onCreate and bound into
 * the layout, sends the code. Typing into the email field feeds its validity to the verifier, and
 * six code characters close the keyboard. A successful save passes the email back and pops the
 * screen.
 */
package com.mibevo.mall.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import app.databinding.VerifyCodeBinding
import app.util.InputFilters
import app.login.navigation.SellerNavDirections
import app.util.hideKeyboard
import app.util.isValidEmail
import app.util.onClick
import app.util.safeNavigate
import app.util.showKeyboard
import app.util.showShortToast
import app.util.showSoftInput
import app.verify.EmailModifyViewModel

/**
 * Describe: 邮箱修改页
 */
class ModifyEmailFragment : BaseStatusFragment<VerifyCodeBinding, EmailModifyViewModel>() {

    override val viewModel: EmailModifyViewModel by viewModels()

    /**
     * Being lazy, the verifier is first built in onCreate, and hostActivity!! throws if no host
     * activity is set by then.
     */
    private val verifier: GTVerifier by lazy {
        GTVerifier(this, hostActivity!!, 5).apply {
            verifyCallback = {
                if (it.isSuccess) {
                    // The safe call on bindingOrNull means a callback that arrives with no view
                    // does nothing.
                    bindingOrNull?.etVerifyCode?.let { focus ->
                        focus.requestFocusFromTouch()
                        focus.showKeyboard()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_fragment_modify_email

    override fun init(saveInstanceState: Bundle?) {
        // dataBinding初始化
        binding.setPresenter(viewModel)
        binding.setVerifier(verifier)
        // 布局事件
        bindFocusListeners()
        bindClickListeners()
        // 呼出键盘
        binding.etEmail.post { binding.etEmail.showSoftInput() }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Registered here, before init runs, so the verifier receives the fragment's lifecycle
        // events.
        lifecycle.addObserver(verifier)
    }

    override fun initObserver() {
        // 验证码发送条件
        viewModel.email.observe(this) {
            verifier.setLoading(it.isValidEmail())
        }
        // 保存结果
        viewModel.result.observe(this) {
            if (it.isSuccess) {
                showShortToast("保存成功")
                // The email must be stored before popBackStack, because the previous screen only
                // reads it from its savedStateHandle under "TAG_EMAIL" while it is still
                // previousBackStackEntry.
                navController?.previousBackStackEntry?.savedStateHandle?.set("TAG_EMAIL", viewModel.email.value)
                // 返回上一页
                navController?.popBackStack()
            }
        }
    }

    override fun onPageShow() {
        // 验证码输满6位后，收起键盘
        viewModel.verifyCode.observe(viewLifecycleOwner) {
            // The LengthFilter(6) on this field caps input, so reaching six characters means the
            // code is complete.
            if (it.length == 6) {
                binding.etVerifyCode.hideKeyboard()
                binding.etVerifyCode.clearFocus()
            }
        }
    }

    override fun initLifecycle() {
        binding.etEmail.post {
            binding.etEmail.requestFocusFromTouch()
            binding.etEmail.showKeyboard()
        }
    }

    private fun bindClickListeners() {
        binding.tvSendVerifyCode.onClick {
            verifier.setContactInfo(email = viewModel.email.value)
        }
        binding.tvSave.onClick {
            viewModel.submit()
        }
    }

    /**
     * 设置输入焦点监听
     */
    private fun bindFocusListeners() {
        // postValue delivers the focus flag to observers on the main thread later, not
        // immediately.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            viewModel.submitting.postValue(hasFocus)
        }
        binding.etVerifyCode.setOnFocusChangeListener { _, hasFocus ->
            viewModel.sendingCode.postValue(hasFocus)
        }
        // 验证码输入过滤
        binding.etVerifyCode.filters = arrayOf(InputFilters.noEmoji(), InputFilter.LengthFilter(6))
    }

    companion object {

        /**
         * 页面跳转
         */
        fun navigateTo(controller: NavController?) {
            // Does nothing when the controller is null.
            controller?.safeNavigate(SellerNavDirections.toSettings())
        }
    }
}
