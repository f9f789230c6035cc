package w6

import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog2.ConverterDialog
import app.share.DialogHelper

/** 提示：标题 leftTitle、内容 msg、按钮文字 title；点按钮回调 confirmListener */
fun showConfirmDialog(
    title: String,
    leftTitle: String,
    msg: CharSequence,
    confirmListener: (View, DialogFragment) -> Unit
): ConverterDialog = DialogHelper.showMessageDialog(leftTitle, msg, title, confirmListener)
