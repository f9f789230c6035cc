/*
 * Holds the close-shop screen's views and links them to a VendorCloseViewModel and a GTVerifier,
 * which are set through separate properties. The code input flows into the model, and the
 * verifier's label flows into the send button.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.mibevo.mall.R
import com.mibevo.mall.utils.GTVerifier
import p6.VendorCloseViewModel

/** layout/fragment_vendor_close（打烊店铺：验证码 + 确认） */
class FragmentVendorCloseBinding(root: View) : BindingBase(root) {
    val appBar: View = find(R.id.app_bar)
    val codeInput: EditText = find(R.id.code_input)
    val tvSendVerifyCode: TextView = find(R.id.tv_send_verify_code)
    val tvVendorClose: TextView = find(R.id.tv_vendor_close)

    var viewModel: VendorCloseViewModel? = null
        set(value) {
            field = value
            // Each edit writes the text into code, using an empty string for null. Every
            // assignment adds another listener that captures that assignment's value, so repeated
            // assignments stack listeners.
            codeInput.doAfterTextChanged { value?.code?.value = it?.toString() ?: "" }
        }

    var verifier: GTVerifier? = null
        set(value) {
            field = value
            // Only the send-code label is bound; the button's enabled state is left untouched.
            bindText(tvSendVerifyCode, value?.sendCodeText)
        }
}
