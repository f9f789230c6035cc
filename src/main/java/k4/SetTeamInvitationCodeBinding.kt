/*
 * Connects the team invitation-code input and the submit button to a
 * SetTeamInvitationCodeViewModel. Typing writes into the model's input, the submit-enabled flag
 * drives the button state, and a click calls submit.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.mibevo.mall.R
import l5.SetTeamInvitationCodeViewModel

/** layout/set_team_invitation_code（填写团队邀请码：输入框 + 提交） */
class SetTeamInvitationCodeBinding(root: View) : BindingBase(root) {
    val etCode: EditText = find(R.id.et_team_invitation_code)
    val tvSubmit: TextView = find(R.id.tv_submit)

    private var vm: SetTeamInvitationCodeViewModel? = null

    fun setVm(value: SetTeamInvitationCodeViewModel?) {
        vm = value
        // Null text is written as an empty string; each setVm call adds one more text listener.
        etCode.doAfterTextChanged { value?.getInputCode()?.value = it?.toString() ?: "" }
        observe(value?.getSubmitEnabled()) { tvSubmit.isEnabled = it == true }
        tvSubmit.setOnClickListener { value?.submit() }
    }
}
