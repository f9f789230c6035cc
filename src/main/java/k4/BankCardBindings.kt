/*
 * Bindings for the bank card list and its dialogs. The list shows the default account text, and
 * the action dialog pushes the typed code into the view model while showing the verifier's
 * send-code text. The add dialog exposes its three choices.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import wallet.BankCardViewModel

/** layout/fragment_bank_card_list（银行卡列表） */
class FragmentBankCardListBinding(root: View) : BindingBase(root) {
    val tvAccount: TextView = find(R.id.tv_account)
    val rv: RecyclerView = find(R.id.rv)
    val tvAddBankCard: TextView = find(R.id.tv_add_bank_card)

    var viewModel: BankCardViewModel? = null
        set(value) {
            field = value
            // A null or empty account clears the label; any other value is shown after the 默认收款账号：
            // prefix.
            bindText(tvAccount, value?.accountLiveData) { if (it.isNullOrEmpty()) "" else "默认收款账号：$it" }
        }
}

/** layout/dialog_card_action（银行卡操作：短信验证码确认） */
class DialogCardActionBinding(root: View) : BindingBase(root) {
    val etCode: EditText = find(R.id.et_code)
    val tvGetVerifyCode: TextView = find(R.id.tv_get_verify_code)
    val tvCancel: TextView = find(R.id.tv_cancel)
    val tvConfirm: TextView = find(R.id.tv_confirm)

    var viewModel: BankCardViewModel? = null
        set(value) {
            field = value
            // This runs one way only: typing updates verifyCodeLiveData, but changes to that
            // LiveData never reach the field.
            etCode.doAfterTextChanged { value?.verifyCodeLiveData?.value = it?.toString() ?: "" }
        }

    var verifier: GTVerifier? = null
        set(value) {
            field = value
            // The send-code button label follows sendCodeText.
            bindText(tvGetVerifyCode, value?.sendCodeText)
        }
}

/** layout/dialog_add_choice（添加个人 / 对公账号） */
class DialogAddChoiceBinding(root: View) : BindingBase(root) {
    val layoutPerson: View = find(R.id.layout_person)
    val layoutCompany: View = find(R.id.layout_company)
    val layoutCancel: View = find(R.id.layout_cancel)
    /**
     * Alias getters, so either name refers to the same view.
     */
    val rlPerson: View get() = layoutPerson
    val rlCompany: View get() = layoutCompany
    val btnCancel: View get() = layoutCancel
}
