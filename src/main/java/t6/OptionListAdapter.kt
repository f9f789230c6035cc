/*
 * Lists plain option strings, giving the one whose position equals selectedIndex a highlight
 * colour and the rest a neutral colour.
 */
package t6

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R

/** 底部选项列表，selectedIndex 项高亮 */
class OptionListAdapter(private val selectedIndex: Int, options: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bank_class, options) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item
            // The highlight is fixed at construction, so a selectedIndex outside the list
            // highlights nothing.
            setTextColor(Color.parseColor(if (holder.layoutPosition == selectedIndex) "#FFE8483B" else "#FF333333"))
        }
    }
}
