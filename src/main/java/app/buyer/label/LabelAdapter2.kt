/*
 * Shows customer labels as single-line text chips, with each item view used directly as a TextView
 * and given a fixed text colour and background. At most the first ten labels are shown.
 */
package app.buyer.label

import com.mibevo.mall.R
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LabelEntity
import ui.adapter.base.ThrottledClickAdapter

class LabelAdapter2:
    ThrottledClickAdapter<LabelEntity, BaseViewHolder>(R.layout.item_customer_page_label, mutableListOf()) {


    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        (holder.itemView as TextView).apply {
            text = item.name
            setMaxEms(10)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(ContextCompat.getColor(AppContextHolder.instance.context, R.color.color_2BA471))
            setBackgroundResource(R.drawable.shape_radius_gray)

        }
    }

    /**
     * Capped at 10, so with 15 labels the list reports 10 items while data still holds all 15.
     */
    override fun getItemCount() = if(data.size > 10) 10 else super.getItemCount()
}
