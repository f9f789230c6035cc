package k4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mibevo.mall.R

/** layout/dialog_store_auth */
class DialogStoreAuthBinding(root: View) : BindingBase(root) {
    /**
     * Looks up the icon, title, message and action button of the store verification dialog.
     * tvContent is an alias for the message, and tvConfirm and tvAction are both aliases for the
     * one button.
     */
    val ivStatus: ImageView = find(R.id.iv_status)
    val tvTitle: TextView = find(R.id.tv_title)
    val tvMessage: TextView = find(R.id.tv_message)
    val tvContent: TextView get() = tvMessage
    val btnAction: TextView = find(R.id.btn_action)
    val tvConfirm: TextView get() = btnAction
    val tvAction: TextView get() = btnAction
}
