package app.buyer.label

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LabelEntity
import ui.adapter.base.ThrottledClickAdapter

class LabelAdapter : ThrottledClickAdapter<LabelEntity, BaseViewHolder>(2131427426, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        (holder.itemView as TextView).apply {
            text = item.name
            // Long names are cut to one line of at most ten ems, ending in an ellipsis.
            maxEms = 10
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Text colour and background both follow item.checked, so the item must be rebound
            // after checked changes.
            val colorResId = if (item.checked) 2131034161 else 2131034146
            setTextColor(ContextCompat.getColor(AppContextHolder.instance.appContext(), colorResId))
            val bgResId = if (item.checked) 2131165321 else 2131165319
            setBackgroundResource(bgResId)
        }
    }
}
