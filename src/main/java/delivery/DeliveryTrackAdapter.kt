/*
 * Binds the rows of a delivery's transport track timeline. The row at adapter position 0 gets red
 * text, a visible pointFirst marker, a hidden top line and a red tint on pointCommon. Every other
 * row uses grey text and the primaryExpand tint. Only the last row hides its bottom line.
 */
package delivery

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.DeliveryDetailEntity
import ui.adapter.base.ThrottledClickAdapter

class DeliveryTrackAdapter :
    ThrottledClickAdapter<DeliveryDetailEntity.TransportTrackEntity, BaseViewHolder>(R.layout.delivery_track_item, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: DeliveryDetailEntity.TransportTrackEntity) {
        holder.setText(R.id.tvContent, item.content)
            .setTextColorRes(
                R.id.tvContent,
                if (holder.adapterPosition == 0) R.color.color_red else R.color.color_999999
            )
            .setText(R.id.tvTime, item.time)
            .setVisible(R.id.topLine, holder.adapterPosition != 0)
            .setVisible(R.id.bottomLine, holder.adapterPosition != data.size - 1)
            .setVisible(R.id.pointFirst, holder.adapterPosition == 0)
        (holder.getView(R.id.pointCommon) as ImageView)
            .setImageTintList(
                if (holder.adapterPosition == 0) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        AppContextHolder.appInstance.getContext(),
                        R.color.color_red
                    )
                ) else ColorStateList.valueOf(
                    ContextCompat.getColor(
                        AppContextHolder.appInstance.getContext(),
                        R.color.color_primaryExpand
                    )
                )
            )
    }

}
