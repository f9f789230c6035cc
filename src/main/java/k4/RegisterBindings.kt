/*
 * Provides two bindings built on PromotionBindingBase: the register form and the shop
 * invitation-code editor. FragmentRegisterBinding links three EditTexts to a RegisterViewModel
 * with bindEdit and sets the send-code button's state from a GTVerifier.
 * FragmentSetInvitationCodeBinding links the code input and derives the reason text, the input
 * lock and the confirm state from the SetInvitationCodeViewModel.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import databinding.PromotionBindingBase
import g5.RegisterViewModel
import m6.SetInvitationCodeViewModel

/** layout/fragment_register（注册：手机号、验证码、密码，协议与注册按钮） */
class FragmentRegisterBinding(root: View) : PromotionBindingBase(root) {
    val ivBack: ImageView = find(R.id.iv_back)
    val scrollView: View = find(R.id.scroll_view)
    val etAccount: EditText = find(R.id.et_account)
    val etVerifyCode: EditText = find(R.id.et_verify_code)
    val tvSendVerifyCode: TextView = find(R.id.tv_send_verify_code)
    val etPassword: EditText = find(R.id.et_password)
    val ivBtnEye: ImageView = find(R.id.iv_btn_eye)
    val tvAgreement: TextView = find(R.id.tv_agreement)
    val tvRegister: TextView = find(R.id.tv_register)

    var vm: RegisterViewModel? = null
        set(value) {
            field = value
            bindEdit(etAccount, value?.account)
            bindEdit(etVerifyCode, value?.verifyCode)
            bindEdit(etPassword, value?.password)
        }

    var verifier: GTVerifier? = null
        set(value) {
            field = value
            bindText(tvSendVerifyCode, value?.sendCodeText)
            // Both LiveData sources call this same lambda, which reads the current values of
            // accountValid and sendEnabled together. A change to either one therefore recomputes
            // the button state against the other's latest value.
            val enable = { tvSendVerifyCode.isEnabled = value?.accountValid?.value == true && value.sendEnabled.value != true }
            observe(value?.accountValid) { enable() }
            observe(value?.sendEnabled) { enable() }
        }
}

/** layout/fragment_set_invitation_code（修改店铺码：输入框、不可修改的原因、确认） */
class FragmentSetInvitationCodeBinding(root: View) : PromotionBindingBase(root) {
    val etCode: EditText = find(R.id.et_code)
    val tvReason: TextView = find(R.id.tv_reason)
    val tvConfirm: TextView = find(R.id.tv_confirm)

    var viewModel: SetInvitationCodeViewModel? = null
        set(value) {
            field = value
            bindEdit(etCode, value?.codeInput)
            // A non-empty reason is shown and locks the input; null or empty hides tvReason and
            // re-enables editing.
            observe(value?.cantModifyReason) {
                tvReason.text = it
                tvReason.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                etCode.isEnabled = it.isNullOrEmpty()
            }
            // Confirm needs canSubmit to be true and no reason. cantModifyReason is read only at
            // the moment canSubmit emits, so a reason arriving later takes effect here on the next
            // canSubmit emission.
            observe(value?.canSubmit) { tvConfirm.isEnabled = it == true && value?.cantModifyReason?.value.isNullOrEmpty() }
        }
}
