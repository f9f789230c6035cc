/*
 * Shows a one-item popup anchored to this view. Nothing is shown while the activity is null or
 * finishing. Tapping the item calls onDelete and consumes the click.
 */
package popup

import android.app.Activity
import android.view.View
import android.widget.PopupMenu

/**
 * 长按条目弹出"删除"菜单：点删除回调 onDelete，菜单关闭（含点删除后）回调 onDismiss
 */
fun View.showDeleteMenu(activity: Activity?, onDelete: () -> Unit, onDismiss: () -> Unit) {
    if (activity == null || activity.isFinishing) return
    val menu = PopupMenu(activity, this)
    menu.menu.add("删除")
    menu.setOnMenuItemClickListener {
        onDelete()
        true
    }
    menu.setOnDismissListener { onDismiss() }
    menu.show()
}
