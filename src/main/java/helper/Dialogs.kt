/*
 * Builds two dialogs on the shared confirm layout through ConverterDialog, whose view converter
 * fills the title, content and buttons once the view exists; both use a 40 dp side margin
 * converted to pixels.
 */
package helper

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import com.mibevo.mall.App
import com.mibevo.mall.R

/**
 * 提示弹窗：标题 + 内容 + 一个确认按钮，点确认回调 listenerOnOk（是否关闭由调用方决定）。用 show(fragmentManager) 显示。
 */
fun createTipDialog(
    confirmText: String = "确定",
    title: String = "提示",
    contentText: CharSequence? = "",
    listenerOnOk: ((View, DialogFragment) -> Unit)? = null
): ConverterDialog = ConverterDialog(
    layoutId = R.layout.dialog_content_confirm,
    viewConverter = object : ViewConverter() {
        // Runs with the inflated view; the margin below at density 2.75 is 40 × 2.75 = 110 px.
        override fun convert(dialogView: View, dialog: DialogFragment) {
            dialogView.findViewById<TextView>(R.id.tv_title).apply {
                text = title
                // An empty title hides the view, so only the content shows above the button.
                visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            }
            dialogView.findViewById<TextView>(R.id.tv_content).text = contentText
            // Cancel is hidden, leaving one button.
            dialogView.findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
                text = confirmText
                // The dialog stays open unless the listener dismisses it; with no listener the
                // button does nothing.
                setOnClickListener { listenerOnOk?.invoke(it, dialog) }
            }
        }
    },
    margin = (40 * App.instance.resources.displayMetrics.density).toInt()
)

/**
 * 隐私政策更新弹窗：显示服务器给出的更新说明，点"同意"回调 listenerAgree 并关闭，点"不同意"只关闭
 */
fun FragmentActivity.showPrivacyPolicyDialog(message: String?, listenerAgree: () -> Unit) {
    // Built and shown in one step on this activity's fragment manager, with outsideCancel set to
    // false.
    ConverterDialog(
        layoutId = R.layout.dialog_content_confirm,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                dialogView.findViewById<TextView>(R.id.tv_title).text = "隐私政策更新"
                // A null message shows an empty body.
                dialogView.findViewById<TextView>(R.id.tv_content).text = message.orEmpty()
                dialogView.findViewById<TextView>(R.id.tv_cancel).apply {
                    text = "不同意"
                    // Declining only closes; listenerAgree is not called.
                    setOnClickListener { dialog.dismiss() }
                }
                dialogView.findViewById<TextView>(R.id.tv_confirm).apply {
                    text = "同意"
                    setOnClickListener {
                        // The callback runs before the dialog is dismissed.
                        listenerAgree()
                        dialog.dismiss()
                    }
                }
            }
        },
        margin = (40 * App.instance.resources.displayMetrics.density).toInt(),
        outsideCancel = false
    ).show(supportFragmentManager)
}
