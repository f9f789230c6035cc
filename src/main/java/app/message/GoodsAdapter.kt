/*
 * Binds chat conversation entries to the rows of a list that supports load-more paging, each row
 * showing the buyer's avatar, name, last message and formatted time.
 */
package app.message

import android.widget.ImageView
import app.chat.ChatManager
import app.imageload.loadImage
import app.util.DateUtils
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GoodsAdapter :
    ThrottledClickAdapter<ChatManager.ConversationEntity, BaseViewHolder>(
        R.layout.chart_goods_item_view,
        mutableListOf()
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ChatManager.ConversationEntity) {
        // The avatar is loaded at 50 by 50 with a placeholder shape drawable.
        holder.getView<ImageView>(R.id.image).loadImage(
            item.buyerAvatar,
            50f,
            50f,
            R.drawable.image_placeholder_shape
        )
        // The tag view is hidden on every bound row, whatever the item holds.
        holder.setText(R.id.primary, item.buyerName)
            .setText(R.id.desc, item.lastMsgString)
            .setVisible(R.id.tag, false)
            .setText(R.id.tip, DateUtils.formatTime(item.time))
    }
}
