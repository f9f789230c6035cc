/*
 * Binds each VerifyItem into a result row by filling four text views, each with a fixed Chinese
 * label plus the item's value, and passes labelSpan and that label to applySpan.
 */
package com.mibevo.mall.ui.verify

import ui.adapter.base.ThrottledClickAdapter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import app.config.AppContextHolder
import app.util.applySpan

class VerifyRightsAdapter :
    ThrottledClickAdapter<VerifyViewModel.VerifyItem, BaseViewHolder>(R.layout.recycler_item_verify_rights_result, ArrayList()) {

    /**
     * One span instance is built once per adapter from the app context and used for the labels in
     * every row.
     */
    private val labelSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.verify_label_grey))

    override fun convert(holder: BaseViewHolder, item: VerifyViewModel.VerifyItem) {

        // Verify times are read once here, so a later change to the item's ObservableInt shows
        // only after the row is bound again.
        holder.setText(
            R.id.tvItemName, "权益名称：${item.name}".applySpan(
                labelSpan,
                "权益名称："
            )
        )
            .setText(
                R.id.tvVerifyTimes,
                SpannableString("核销次数：${item.verifyTimes.get()}").applySpan(labelSpan, "核销次数：")
            )
            .setText(
                R.id.tvCardName,
                SpannableString("所属权益卡：${item.cardName}").applySpan(labelSpan, "所属权益卡：")
            )
            .setText(
                R.id.tvTimeRange,
                SpannableString("${item.timeRangeStr}").applySpan(labelSpan, "有效期：")
            )

    }
}
