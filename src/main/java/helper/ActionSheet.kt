/*
 * The same list dialog for fragment activities, but only a null activity stops it.
 */
package helper

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * 底部操作菜单：列出 items，点一项即关闭并回调其位置；activity 为空时不显示
 */
fun showActionSheet(
    items: Array<String>,
    activity: FragmentActivity?,
    callClickOptionByIndex: (Int) -> Unit
) {
    activity ?: return
    AlertDialog.Builder(activity)
        .setItems(items) { dialog, which ->
            dialog.dismiss()
            // which is the row index, e.g. the second item gives 1.
            callClickOptionByIndex(which)
        }
        .show()
}
