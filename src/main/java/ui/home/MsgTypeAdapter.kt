/*
 * Binds message types into cells that each take a fifth of the screen width and show an icon, a
 * name and an unread badge.
 */
package ui.home

import android.view.ViewGroup
import com.mibevo.mall.R
import app.util.getScreenWidth
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.MsgTypeEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 消息类型适配器
 *
 */
class MsgTypeAdapter : ThrottledClickAdapter<MsgTypeEntity, BaseViewHolder>(R.layout.main_recommend_item) {

    /**
     * 适配器对象绑定
     *
     * @param holder 列表项的 ViewHolder
     * @param item 适配器数据
     */
    override fun convert(holder: BaseViewHolder, item: MsgTypeEntity) {

        // 总共5个项，平分屏幕宽度
        val itemWidth = getScreenWidth() / 5

        // The layout params are replaced on every bind; on a 1080 px wide screen each cell is 216
        // px wide.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The badge text is capped, so 150 unread shows "99+" and 5 shows "5". At 0 the badge is
        // hidden, but its text is still set.
        holder
                .setImageUrl(R.id.msgImage, item.icon, 40f, 40f)
                .setText(R.id.msgTypeText, item.name)
                .setVisible(R.id.msgCountText, item.unReadNum > 0)
                .setText(R.id.msgCountText, if(item.unReadNum > 99) "99+" else item.unReadNum.toString())
    }
}
