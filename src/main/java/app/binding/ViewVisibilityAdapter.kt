package app.binding

import android.view.View
import app.share.ViewBindingAdapters

/**
 * 订单详情等 Binding 使用的可见性适配器，与 [ViewBindingAdapters] 相同的规则。
 */
object ViewVisibilityAdapter {

    /** true 时显示，false 时 GONE。 */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    /** true 时隐藏（GONE）。 */
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) = ViewBindingAdapters.setHidden(view, hidden)
}
