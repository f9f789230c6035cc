/*
 * Binds quick reply entries to rows showing their content, and registers the text2 child view so
 * its clicks reach the adapter's child-click listener.
 */
package app.message

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.QuickReplyEntity
import ui.adapter.base.ThrottledClickAdapter

class QuickReplyAdapter(data: MutableList<QuickReplyEntity>) :
    ThrottledClickAdapter<QuickReplyEntity, BaseViewHolder>(R.layout.chart_quick_reply_item_view, data) {

    init {
        addChildClickViewIds(R.id.text2)
    }

    override fun convert(holder: BaseViewHolder, item: QuickReplyEntity) {
        holder.setText(R.id.desc, item.content)
    }
}
