/*
 * Drives the password-change screen by binding PasswordViewModel to the layout, focusing the
 * old-password field with the keyboard open and posting each input's focus changes to the view
 * model. A debounced click on the confirm view calls changePassword, whose outcome arrives through
 * result. The confirmVisible and repeatVisible flags switch the two inputs between plain and
 * masked text. Success logs the session out and opens the login screen, while failure code 6512
 * empties and refocuses the old-password field.
 */
package com.mibevo.mall.ui.mine.setting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.login.LoginContainerActivity
import app.databinding.FragmentModifyPasswordBinding
import session.UserSession
import app.util.navigateSafely
import app.util.showKeyboard
import app.util.showShortToast
import app.ui.PasswordViewModel

/**
 * @Desc：修改密码
 */
class ModifyPasswordFragment : BaseStatusFragment<FragmentModifyPasswordBinding, PasswordViewModel>() {

    companion object {

        /**
         * A null controller makes this a no-op; otherwise it goes through navigateSafely.
         */
        fun navigate(controller: NavController?) {
            controller?.navigateSafely(MineSettingDirections.thirdAction())
        }
    }

    override fun getLayoutId() = R.layout.app_fragment_modify_password

    override val viewModel by viewModels<PasswordViewModel>()

    override fun init(bundle: Bundle?) {
        binding.setViewModel(viewModel)
        binding.oldPasswordInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.oldVisible.postValue(hasFocus)
        }
        binding.newPasswordInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.newVisible.postValue(hasFocus)
        }

        // Queued with post so that focus and the keyboard are requested after init returns and the
        // view is attached.
        binding.oldPasswordInput.post {
            binding.oldPasswordInput.requestFocusFromTouch()
            showKeyboard(binding.oldPasswordInput)
        }

        //确认修改密码，500毫秒内的重复点击无效
        val confirmView = binding.description
        confirmView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                val currentTime = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click passes; after an accepted click at
                // 1000 ms, one at 1300 is dropped (300 ≤ 500) and one at 1600 passes.
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    viewModel.changePassword()
                }
            }
        })
    }

    override fun onPageShow() {

        // Bound to viewLifecycleOwner, so this observer is removed when the fragment's view is
        // destroyed.
        viewModel.confirmVisible.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                //显示明文
                binding.oldPasswordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                ////隐藏明文
                binding.oldPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //光标置于编辑框末尾
            if (binding.oldPasswordInput.length() > 0) {
                binding.oldPasswordInput.let { it.setSelection(it.length()) }
            }
        }

        viewModel.repeatVisible.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                //显示明文
                binding.newPasswordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                ////隐藏明文
                binding.newPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            //光标置于编辑框末尾
            if (binding.newPasswordInput.length() > 0) {
                binding.newPasswordInput.let { it.setSelection(it.length()) }
            }
        }
    }

    override fun initObserver() {

        // The owner is the fragment, not its view, so the failure branch reaches the binding
        // through null-safe calls that do nothing when getBinding() returns null.
        viewModel.result.observe(this) { result ->
            if (result.isSuccess) {
                //密码修改成功，退出登录，跳转至登录页面
                showShortToast("密码修改成功，请重新登录")
                // The session is cleared before the login screen starts.
                UserSession.logout()
                LoginContainerActivity.start(getHostActivity())
            } else {
                if (result.code == "6512") {
                    //清空旧密码并重新聚焦
                    getBinding()?.oldPasswordInput?.editableText?.clear()
                    getBinding()?.oldPasswordInput?.requestFocus()
                }
            }
        }
    }
}
