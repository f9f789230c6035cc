/*
 * Validates the register form locally and reports the outcome through registerResult; no request
 * is sent here.
 */
package g5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.util.isValidPhone
import app.util.showShortToast
import com.solbebex.baselib.ui.UiStatus

/**
 * 注册页：手机号、短信验证码与登录密码。校验通过后 registerResult 为成功，注册页带着这三项去创建店铺，
 * 账号与店铺在创建店铺时一起提交（vendor/static/register）。
 */
class RegisterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val account = StringLiveData()
    val password = StringLiveData()
    val verifyCode = StringLiveData()

    val accountFocused = MutableLiveData(false)
    val passwordFocused = MutableLiveData(false)
    val verifyCodeFocused = MutableLiveData(false)

    var isPasswordVisible = false

    val registerResult = MutableLiveData<UiModel<Any>>()

    /**
     * Checks run in order and the first failure wins, e.g. a bad phone is reported even if the
     * password is also wrong.
     */
    fun register() {
        val message = when {
            !account.value.isValidPhone() -> "请输入正确的手机号"
            verifyCode.value.isBlank() -> "请输入验证码"
            // E.g. "abc12345" passes with letters and digits, while "12345678" fails with digits
            // only.
            !validPassword(password.value) -> "密码长度8-20位字母、数字以及符号（除空格），至少包含字母、数字和符号中的两种"
            else -> null
        }
        if (message != null) showShortToast(message)
        // A result is set on every call, FAILED with the message or SUCCESS with none; setting
        // value directly needs the main thread.
        registerResult.value = UiModel(if (message == null) UiStatus.SUCCESS else UiStatus.FAILED, message)
    }

    /** 8-20 位、无空格，字母、数字、符号中至少两种 */
    private fun validPassword(p: String) =
        p.length in 8..20 && p.none { it.isWhitespace() } &&
            listOf(p.any { it.isLetter() }, p.any { it.isDigit() }, p.any { !it.isLetterOrDigit() }).count { it } >= 2
}
