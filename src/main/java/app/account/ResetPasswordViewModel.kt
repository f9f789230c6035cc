/*
 * Backs a password reset with two server calls. checkVerifyCode sends username and code for
 * checking, and changePassword validates the new password locally before submitting username,
 * password and code. Each call shows a loader, hides it once the request returns, then posts the
 * result mapped through withData(Any()) to verifyResult or passwordResult. It posts on failure as
 * well as on success, so observers must inspect the UiModel. The clear methods only blank their
 * field.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider
import app.util.showShortToast
import app.share.AppUtils
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData

class ResetPasswordViewModel(savedState: SavedStateHandle) : UiModelViewModel(savedState) {
    var step = IntLiveData(0)
        private set
    val username = StringLiveData()
    val password = StringLiveData()
    val verifyCode = StringLiveData()
    val passwordVisible = ToggleLiveData()
    val confirmVisible = ToggleLiveData()
    val codeVisible = ToggleLiveData()
    var submitted = false
        private set
    private val _passwordResult = MutableLiveData<UiModel<Any>>()
    val passwordResult: LiveData<UiModel<Any>>
        get() = _passwordResult
    private val _verifyResult = MutableLiveData<UiModel<Any>>()
    val verifyResult: LiveData<UiModel<Any>>
        get() = _verifyResult
    fun clearUsername() {
        username.value = ""
    }

    fun clearPassword() {
        password.value = ""
    }

    fun clearVerifyCode() {
        verifyCode.value = ""
    }

    fun checkVerifyCode() {
        launch {
            showLoading()
            val res =
                loadData(ApiProvider.api().checkVerifyCode(mapOf("username" to username.value, "verifyCode" to verifyCode.value)))
            hideLoading()
            // Posted whatever the outcome; the observer decides from the UiModel whether to
            // advance.
            _verifyResult.postValue(res.withData(Any()))
        }
    }

    fun changePassword() {
        // Password and code are read before launching, so edits during the request do not change
        // them, while username is read inside the coroutine.
        val p = password.value
        val v = verifyCode.value
        // An invalid password stops here with a toast: no request is made and passwordResult is
        // not posted.
        if (!AppUtils.isPasswordValid(p)) {
            showShortToast("密码格式不正确，请重新输入")
            return
        }
        launch {
            showLoadingDialog("正在修改密码")
            val res = loadData(
                ApiProvider.api().resetPassword(
                    mapOf(
                        "username" to username.value,
                        "password" to p,
                        "verifyCode" to v
                    )
                )
            )
            hideLoading()
            _passwordResult.postValue(res.withData(Any()))
        }
    }
}
