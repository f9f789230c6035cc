/*
 * Binds each string of the list to an item_cancel_account row by putting the whole text into one
 * TextView; the list defaults to empty.
 */
package app.ui

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

/**
 * 注销账号须知条目
 */
class CancelAccountAdapter(data: MutableList<String> = mutableListOf()) :
    ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_cancel_account, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_cancel_account_item, item)
    }
}
