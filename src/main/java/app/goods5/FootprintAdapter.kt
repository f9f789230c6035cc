/*
 * Binds one buyer footprint record per list row: image, price, formatted date and name. When type
 * is "2" the name gets a highlighted "分销" prefix. Rows are grouped by formatted date by comparing
 * each row with its neighbours in the adapter's data. The date header shows only on the first row
 * of a group, and the last row of a group gets a 10dp bottom margin and a selector background.
 */
package app.goods5

import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.config.AppContextHolder
import app.util.DateUtils
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import ui.adapter.base.ThrottledClickAdapter

/**
 * 商品列表
 */
class FootprintAdapter : ThrottledClickAdapter<RawCustomerFootprintEntity, BaseViewHolder>(R.layout.item_footprint, ArrayList()), LoadMoreModule {

    init {
        // Registers btnDetail so taps on it go to the adapter's child-click listener instead of
        // the item click.
        addChildClickViewIds(R.id.btnDetail)
    }

    /**
     * A single span instance is shared by every row that shows the tag.
     */
    private val tagSpan = HighlightStyle(0F, 3F, 10F, 0F, 5F, android.graphics.Color.WHITE, 0xffff4343.toInt(), 0xffff7444.toInt(), 2f)
    override fun convert(holder: BaseViewHolder, item: RawCustomerFootprintEntity) {
        holder.setImageUrl(R.id.ivGoods, item.imageUrl, 90F, 90F)
            .setText(R.id.tvPrice, item.priceStr)
            .setText(R.id.footerDateTV, DateUtils.formatDate(item.date))

        if (item.type == "2") {
            val sp = SpannableString("分销${item.name}")
            // Range 0 to 2 covers exactly the two-character prefix; exclusive-exclusive keeps text
            // inserted at either edge unstyled.
            sp.setSpan(tagSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvName, sp)
        } else {
            holder.setText(R.id.tvName, item.name)
        }

        //如果当前 item 的时间和前一个 item 的时间一样，不显示 item 上方的 时间
        if (holder.adapterPosition != 0 && DateUtils.formatDate(getItem(holder.adapterPosition).date) == DateUtils.formatDate(getItem(holder.adapterPosition - 1).date)) {
            // For example, if rows 3 and 4 format to the same date string, row 4 hides its header
            // and row 3 keeps its own.
            holder.setGone(R.id.llTimeGroup, true)
        } else {
            holder.setGone(R.id.llTimeGroup, false)
        }


        val layout = holder.getView<RelativeLayout>(R.id.ll1)
        // The cast requires ll1's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        val lp = layout.layoutParams as LinearLayout.LayoutParams
        //如果最后一个 item 或 下一个不同日期，底部显示 10dp 间隔
        if (holder.adapterPosition != data.size - 1 && DateUtils.formatDate(getItem(holder.adapterPosition).date) == DateUtils.formatDate(getItem(holder.adapterPosition + 1).date)) {
            lp.bottomMargin = 0
            layout.setBackgroundResource(R.color.white)
        } else {
            // Converts 10dp to pixels with the screen density, so a density of 3 gives 30px; toInt
            // truncates fractions.
            lp.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, AppContextHolder.AppInstance.getContext().getResources().getDisplayMetrics()).toInt() //底部10dp
            layout.setBackgroundResource(R.drawable.selector_btn_cell)
        }
        // Assigning the params back makes the margin change take effect on the view.
        layout.layoutParams = lp
    }

}
