/*
 * Binds each LabelEntity to a chip whose item view must itself be a TextView, showing the name on
 * one line, at most 10 ems wide, ellipsized at the end. The longPress flag picks between two looks
 * for text color, background and tint.
 */
package app.buyer.label

import com.mibevo.mall.R
import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LabelEntity
import ui.adapter.base.ThrottledClickAdapter

class LabelAdapter3 : ThrottledClickAdapter<LabelEntity, BaseViewHolder>(R.layout.item_label_chip, ArrayList()){

    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        with(holder.itemView as TextView) {
            text = item.name
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(
                if (item.longPress) ContextCompat.getColor(AppContextHolder.getContext(), R.color.themeBase)
                else ContextCompat.getColor(AppContextHolder.getContext(), R.color.bg_base)
            )
            setBackgroundResource(
                if (item.longPress) R.drawable.bg_stroke_white_conner_2  else R.drawable.bg_stroke_theme_1_conner_10
            )
            // Reset to null when longPress is false, so a recycled view does not keep the tint set
            // for an earlier long-pressed item.
            backgroundTintList = if (item.longPress) ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.getContext(), R.color.bg_base)) else null
        }
    }

}
