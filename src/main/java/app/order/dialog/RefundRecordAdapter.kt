/*
 * Binds one refund record: the completion time on the left and the refund amount on the right,
 * with the amount in bold.
 */
package app.order.dialog

import ui.adapter.base.ThrottledClickAdapter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.BusinessRecordsEntity
import app.util.formatDateTime

class RefundRecordAdapter :
    ThrottledClickAdapter<BusinessRecordsEntity, BaseViewHolder>(
        R.layout.seller_recycler_item_refund_record,
        ArrayList()
    ) {

    override fun convert(holder: BaseViewHolder, item: BusinessRecordsEntity) {
        holder.setText(
            R.id.recycler_item_single_text_left,
            "退款时间：" + formatDateTime(item.completeTime)
        )
            .setText(R.id.recycler_item_single_text_right,
                SpannableString("退款金额：¥${item.refundAmount}").apply {
                    // The five-character label is skipped, so bold starts at the currency sign;
                    // for "¥12.50" it spans indices 5 to 11, the string's length.
                    setSpan(StyleSpan(android.graphics.Typeface.BOLD), 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
    }
}
