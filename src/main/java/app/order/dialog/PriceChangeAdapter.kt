/*
 * Binds one price-change record into four labelled lines: change time, goods subtotal, shipping
 * fee and memo. Each line is a SpannableString whose leading label, colon included, takes the red
 * span.
 */
package app.order.dialog

import ui.adapter.base.ThrottledClickAdapter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawOrderEntity
import app.config.AppContextHolder
import app.util.formatDateTime
import app.util.timeOrDefault

/**
 * @description 改价量列表
 *
 */
class PriceChangeAdapter :
    ThrottledClickAdapter<RawOrderEntity.PriceChangeEntity, BaseViewHolder>(
        R.layout.seller_recycler_item_price_change,
        ArrayList()
    ) {

    /**
     * One span object, built with the application context when the adapter is created, is reused
     * for every row.
     */
    val priceChangeSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.applicationContext, R.color.color_F91818))

    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.PriceChangeEntity) {
        holder.setText(
            R.id.change_time,
            SpannableString("改价时间：${formatDateTime(item.createTime.timeOrDefault())}").apply {
                // The label "改价时间：" is five characters, so the span covers indices 0 to 5 and
                // leaves the time uncolored.
                setSpan(priceChangeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
            .setText(
                R.id.product_and_shipping_total,
                SpannableString("商品小计：${item.priceStr}").apply {
                    setSpan(priceChangeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            .setText(
                R.id.shipping_fee,
                SpannableString("运费：${item.shippingFeeStr}").apply {
                    // This label is only three characters, hence the shorter span.
                    setSpan(priceChangeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
            .setText(
                R.id.memo,
                SpannableString("改价备注：${item.memo.ifEmpty { "无" }}").apply {
                    setSpan(priceChangeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )
    }
}
