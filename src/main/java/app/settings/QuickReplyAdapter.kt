/*
 * Shows each quick reply's content text in an item_quick_reply row, and registers the row's edit
 * and delete icons for child click handling in the throttled adapter base.
 */
package app.settings

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.QuickReplyEntity
import ui.adapter.base.ThrottledClickAdapter

class QuickReplyAdapter : ThrottledClickAdapter<QuickReplyEntity, BaseViewHolder>(
    R.layout.item_quick_reply, data = mutableListOf()
) {

    init {
        addChildClickViewIds(R.id.iv_edit, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: QuickReplyEntity) {
        holder.setText(R.id.tv_quick_reply_content, item.content)
    }
}
