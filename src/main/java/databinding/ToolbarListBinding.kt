/*
 * Exposes the discount edit page's toolbar, goods list, bottom bar and empty text, looked up by id
 * once when the binding is built, with no data wiring.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/toolbar_list: 限时折扣编辑页：标题栏、商品列表、底部保存 */
class ToolbarListBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val toolbar: com.mibevo.mall.widget.NToolbar = find(R.id.toolbar)
    @JvmField val listView: androidx.recyclerview.widget.RecyclerView = find(R.id.list_view)
    @JvmField val flBottom: android.widget.FrameLayout = find(R.id.fl_bottom)
    @JvmField val emptyText: android.widget.TextView = find(R.id.empty_text)
}
