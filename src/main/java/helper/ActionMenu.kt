/*
 * Shows a plain list dialog and reports the tapped index.
 */
package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 操作菜单：列出 items，点选一项后关闭并回调其下标；activity 为空时不显示
 */
fun showActionMenu(items: Array<String>, activity: Activity?, onSelected: (Int) -> Unit) {
    // A finishing activity is skipped as well, since its window is going away.
    if (activity == null || activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setItems(items) { dialog, which ->
            dialog.dismiss()
            onSelected(which)
        }
        .show()
}
