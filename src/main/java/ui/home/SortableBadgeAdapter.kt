/*
 * Conversation list with load-more support that shows avatar, name, last message, unread badge and
 * time. updateItems refreshes it either from a supplied list or by re-sorting the current items
 * with DescendingCountComparator.
 */
package ui.home

import android.annotation.SuppressLint
import android.widget.ImageView
import app.chat.ChatManager.ConversationEntity
import app.imageload.loadImage
import app.util.DateUtils
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

/**
 * 消息会话列表
 */
class SortableBadgeAdapter : ThrottledClickAdapter<ConversationEntity, BaseViewHolder>(R.layout.item_conversation_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ConversationEntity) {
        holder.getView<ImageView>(R.id.item_img).loadImage(item.buyerAvatar,50f,50f,R.drawable.dt)
        // The badge is hidden when unreadCount is zero or less. Counts from 1 to 99 show as
        // numbers, and 100 or more show 99+.
        holder.setText(R.id.item_tv_name,item.buyerName)
            .setText(R.id.item_tv_content,item.lastMsgString)
            .setVisible(R.id.item_tv_unread,item.unreadCount>0)
            .setText(R.id.item_tv_unread,if (item.unreadCount>99) "99+" else item.unreadCount.toString())
            .setText(R.id.item_tv_time,DateUtils.formatTime(item.time))
    }


    // 未传入列表时按时间倒序重排当前数据
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<ConversationEntity>? = null) {
        // toMutableList always gives setList a new list separate from data. Without an argument, newer
        // times come first.
        val data = list?.toMutableList() ?: data.sortedWith(DescendingCountComparator()).toMutableList()
        setList(data)
        notifyDataSetChanged()
    }

    /**
     * 排序条件
     */
    class DescendingCountComparator : Comparator<ConversationEntity> {
        override fun compare(o1: ConversationEntity, o2: ConversationEntity): Int {
            // The arguments are swapped so the larger time sorts first. For times 5 and 9, compare
            // gives compareValues(9, 5) > 0, so 9 comes before 5.
            return compareValues(o2.time, o1.time)
        }
    }
}
