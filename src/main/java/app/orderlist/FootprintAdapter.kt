/*
 * Binds customer footprint entities into list rows and groups consecutive rows that share the same
 * formatted date into one visual block. convert reads the neighbouring items from the adapter data
 * by position, so the list order decides the grouping. Only the first row of a date run shows the
 * date line. Only the last row of a run gets the bottom margin and the full background.
 */
package app.orderlist

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.AppContextHolder
import app.util.formatDate
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import ui.adapter.base.ThrottledClickAdapter

class FootprintAdapter : ThrottledClickAdapter<RawCustomerFootprintEntity, BaseViewHolder>(
    R.layout.item_customer_footprint,
    mutableListOf()
), LoadMoreModule {
    /**
     * One shared span instance is applied to every tagged name that the adapter builds.
     */
    private val saleTagSpan: HighlightStyle =
        HighlightStyle(0F, 3F, 10F, 0F, 5F, Color.WHITE, Color.parseColor("#FF4343"), Color.parseColor("#FF7444"), 2F)

    override fun convert(holder: BaseViewHolder, item: RawCustomerFootprintEntity) {
        holder.setImageUrl(
            R.id.iv_goods, item.imageUrl, 90F, 90F
        ).setText(
            R.id.tv_goods_price, item.priceStr
        ).setText(
            R.id.tv_footprint_date, item.date.formatDate()
        )
        // Type "2" names get a two-character prefix, and the span covers indices 0 to 2, exactly
        // that prefix.
        if (item.type == "2") {
            SpannableString("分销" + item.name).apply {
                setSpan(saleTagSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.also { holder.setText(R.id.tv_goods_name, it) }
        } else {
            holder.setText(R.id.tv_goods_name, item.name)
        }
        // Hide the date line when the previous item has the same date
        if (holder.adapterPosition != 0 && getItem(holder.adapterPosition).date.formatDate() == getItem(holder.adapterPosition - 1).date.formatDate()) {
            holder.setGone(R.id.v_context_line, true)

        } else {
            holder.setGone(R.id.v_context_line, false)
        }
        val layout = holder.getView<RelativeLayout>(R.id.rl_content_container)
        // The cast assumes that the container's parent is a LinearLayout, and any other parent
        // throws here.
        val params = layout.layoutParams as LinearLayout.LayoutParams
        // Example with dates A, A, B: row 0 gets no margin and a white background so it joins row
        // 1, row 1 ends the run with a 10dp margin, and row 2, the last row, always takes the
        // margin.
        if (holder.adapterPosition != data.size - 1 && getItem(holder.adapterPosition).date.formatDate() == getItem(holder.adapterPosition + 1).date.formatDate()) {
            params.bottomMargin = 0
            layout.setBackgroundResource(R.color.white)
        } else {
            params.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.appContext.resources.displayMetrics
            ).toInt()
            layout.setBackgroundResource(R.drawable.bg_cs_full)
        }
        // Assigning the params back makes the view lay out again, so the changed margin takes
        // effect.
        layout.layoutParams = params
    }
}
