/*
 * Finds the invitation-code text and the two share buttons by id. No model is bound, so callers
 * fill the text and attach the click handlers.
 */
package k4

import android.view.View
import android.widget.TextView
import com.mibevo.mall.R

/** layout/invitation_code（店铺邀请码：邀请码 + 分享到微信好友/朋友圈） */
class InvitationCodeBinding(root: View) : BindingBase(root) {
    val tvInvitationCode: TextView = find(R.id.tv_invitation_code)
    val tvWx: TextView = find(R.id.tv_wx)
    val tvWxMoment: TextView = find(R.id.tv_wx_moment)
}
