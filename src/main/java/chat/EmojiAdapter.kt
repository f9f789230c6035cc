/*
 * Binds each (text, drawable resource) pair to an emoji cell by setting only the image; convert
 * does not show the text part.
 */
package chat

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

/**
 * 聊天表情面板：每格一个表情图片，item 为（表情文字, 图片资源）
 */
class EmojiAdapter(data: MutableList<Pair<String, Int>>) :
    ThrottledClickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.item_chat_emoji, data) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
        holder.setImageResource(R.id.iv_emoji, item.second)
    }
}
