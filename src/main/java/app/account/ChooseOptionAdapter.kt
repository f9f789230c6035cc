/*
 * Binds each option string to a row, tinting the title with the main color when the row's position
 * equals selectedIndex and with txt333 otherwise.
 */
package app.account

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import ui.adapter.base.ThrottledClickAdapter

class ChooseOptionAdapter(var selectedIndex: Int, data: MutableList<String>) :
    ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_choose_option, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_choose_option_title, item)
        // The position comes from data.indexOf(item), so with duplicate strings only the first
        // copy can match; assigning selectedIndex recolors nothing until rows are rebound.
        holder.setTextColorRes(
            R.id.item_choose_option_title,
            if (data.indexOf(item) == selectedIndex) R.color.main else R.color.txt333
        )

    }
}
