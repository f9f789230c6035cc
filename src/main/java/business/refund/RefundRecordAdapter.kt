/*
 * Binds each refund record to a list row, with load-more support from LoadMoreModule. It styles
 * the refund amount with four spans that are created once per adapter and applied to every row.
 */
package business.refund

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.BusinessRecordsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class RefundRecordAdapter : ThrottledClickAdapter<BusinessRecordsEntity, BaseViewHolder>(
    R.layout.business_refund_item_record,
    mutableListOf()
), LoadMoreModule {

    /**
     * Both size spans turn 12sp into pixels using the application context's display metrics when
     * the adapter is constructed.
     */
    private val labelSizeSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, AppContextHolder.getContext().resources.displayMetrics).toInt()
    )
    private val amountSizeSpan = AbsoluteSizeSpan(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, AppContextHolder.getContext().resources.displayMetrics).toInt()
    )
    private val boldSpan = StyleSpan(Typeface.BOLD)
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.getContext(), R.color.colorDanger))


    override fun convert(holder: BaseViewHolder, item: BusinessRecordsEntity) {
        holder
            .setText(R.id.tv_time, item.time)
            .setImageUrl(R.id.iv_goods, item.imageUrl, 90f, 90f)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_spec_desc, item.specDesc)
            .setText(R.id.tv_refund_price, SpannableString("退款金额：${item.refundPriceStr}").apply {
                // The offsets assume the text contains ¥ and ends in three characters. For
                // example, "¥25.00" gives 退款金额：¥25.00: the ¥ at index 5 gets the label size, ".00"
                // at 8–11 the amount size, "25" at 6–8 bold, and 5–11 the danger colour.
                setSpan(labelSizeSpan, indexOf("¥"), indexOf("¥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(amountSizeSpan, length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(boldSpan, indexOf("¥") + 1, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(colorSpan, indexOf("¥"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
    }
}
