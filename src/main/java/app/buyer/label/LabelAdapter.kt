/*
 * Binds each LabelEntity to a one-line chip whose text colour and background depend on
 * item.checked. Because both are set on every bind, a recycled view never keeps the previous
 * item's look.
 */
package app.buyer.label

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LabelEntity
import ui.adapter.base.ThrottledClickAdapter

class LabelAdapter : ThrottledClickAdapter<LabelEntity, BaseViewHolder>(R.layout.item_label_chip, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        (holder.itemView as TextView).apply {
            text = item.name
            // Names longer than about ten ems are cut to one line, ending with an ellipsis.
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            val colorResId = if (item.checked) R.color.label_text_checked else R.color.label_text_normal
            // The colour is resolved through the application context, not the holder's own
            // context.
            setTextColor(ContextCompat.getColor(AppContextHolder.instance.appContext(), colorResId))
            val bgResId = if (item.checked) R.drawable.app_bg_stroke_0dp_f94048_r3 else R.drawable.app_bg_stroke_0dp_b2_r3
            setBackgroundResource(bgResId)
        }
    }
}
