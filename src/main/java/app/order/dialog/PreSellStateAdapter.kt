/*
 * Binds one pre-sale step row: connector lines before and after it, a state icon, a title, a price
 * line and tips. Status "2" draws lines, icon and texts in the accent color; "1" and "4" draw
 * lines and icon in one shared color, and "4" also turns the texts red. Every other status uses
 * the default color throughout.
 */
package app.order.dialog

import ui.adapter.base.ThrottledClickAdapter
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawOrderEntity
import app.config.AppContextHolder

/**
 * @description 预售状态列表
 *
 */
class PreSellStateAdapter :
    ThrottledClickAdapter<RawOrderEntity.PreSellStateEntity, BaseViewHolder>(
        R.layout.seller_recycler_item_pre_sell_state,
        ArrayList()
    ) {

    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.PreSellStateEntity) {
        // Example with three items: row 0 shows only the next line, row 1 shows both, row 2 shows
        // only the previous one; a single item hides both lines.
        holder.setVisible(R.id.prev_state_line, holder.adapterPosition != 0)
            .setVisible(R.id.next_state_line, holder.adapterPosition != data.size - 1)
            .setBackgroundResource(
                R.id.prev_state_line,
                if (item.status == "2") R.color.colorAccent
                else if (item.status == "1" || item.status == "4") R.color.color_3A2C1C
                else R.color.color_3C
            )
            .setBackgroundResource(
                R.id.next_state_line,
                if (item.status == "2") R.color.colorAccent
                else if (item.status == "1" || item.status == "4") R.color.color_3A2C1C
                else R.color.color_3C
            )
        // The tint follows the same status rule as the connector lines, so icon and lines always
        // match.
        holder.getView<ImageView>(R.id.state_icon)
            .setImageTintList(
                if (item.status == "2") ColorStateList.valueOf(
                    ContextCompat.getColor(AppContextHolder.applicationContext, R.color.colorAccent)
                )
                else if (item.status == "1" || item.status == "4") ColorStateList.valueOf(
                    ContextCompat.getColor(AppContextHolder.applicationContext, R.color.color_3A2C1C)
                )
                else ColorStateList.valueOf(
                    ContextCompat.getColor(AppContextHolder.applicationContext, R.color.color_3C)
                )
            )
        // The description shows item.price, and the tips line is hidden when tips is empty.
        holder.setText(R.id.state_title, item.title)
            .setText(R.id.state_desc, item.price)
            .setText(R.id.state_time, item.tips)
            .setGone(R.id.state_time, item.tips.isEmpty())
            .setTextColorRes(
                R.id.state_title, when (item.status) {
                    "2" -> R.color.colorAccent
                    "4" -> R.color.color_F91818
                    else -> R.color.color_3C
                }
            )
            .setTextColorRes(
                R.id.state_desc, when (item.status) {
                    "2" -> R.color.colorAccent
                    "4" -> R.color.color_F91818
                    else -> R.color.color_3C
                }
            )
    }

}
