/*
 * Lists plain strings, each bound into tvContent while tvPhone is passed to setGone with true; the
 * backing list defaults to a new empty one.
 */
package app.ui

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class StringAdapter(data:MutableList<String> = mutableListOf()) : ThrottledClickAdapter<String, BaseViewHolder>(R.layout.list_item_string, data){
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setGone(R.id.tvPhone,true)
            .setText(R.id.tvContent,item)
    }
}
