/*
 * Binds gift activity rows in a load-more list: each row shows the activity name and time, the
 * product name, image and spec, an overdue marker, and three counters built as rich text. The
 * counter spans are created once per adapter from the app context and are reused for every row.
 * Rows with status 2 show the update action in the normal text colour. Any other status shows the
 * guide action in gray.
 */
package app.gift

import com.mibevo.mall.R
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.SpanUtils
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GiftEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GiftAdapter : ThrottledClickAdapter<GiftEntity, BaseViewHolder>(R.layout.item_gift, ArrayList()),
    LoadMoreModule {
    init {
        // Clicks on these child views are reported through the adapter's child click listener with
        // the view id, so the screen can tell detail, status, delete and validity taps apart.
        addChildClickViewIds(R.id.tvDetail, R.id.flStatus, R.id.btnDelete, R.id.tvValid, R.id.tvInvalidReason)
    }

    /**
     * Red is used for the sending and sent counts; the remaining count uses the price colour
     * below.
     */
    val highlightColorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.cy_red))
    val normalColorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.cr_text_price))
    val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * With dip set to true, the 14 is in density-independent pixels.
     */
    val sizeSpan = AbsoluteSizeSpan(14, true)

    override fun convert(holder: BaseViewHolder, item: GiftEntity) {
        holder
            .setText(
                R.id.activityName, item.activityName
            )
            .setText(R.id.timeTxt, item.activityTime)
            .setText(R.id.goodsName, item.spuName)
            .setImageUrl(R.id.image, item.spuImgUrl)
            .setText(
                R.id.goodsSpec,
                item.specDesc,
            )
            .setGone(R.id.overdue, item.invalidReason.isEmpty())
        // Each counter text is the count, a newline and a label; for example, a sendingCount of 3
        // gives "3\n赠送中". The three nested highlight calls pass that same count each time, with
        // the colour span, the bold span and the size span in turn.
        holder.setText(
            R.id.sending, SpanUtils.highlight(
                SpanUtils.highlight(
                    SpanUtils.highlight(
                        StringBuilder().append(item.sendingCount).append("\n").append("赠送中").toString(),
                        highlightColorSpan,
                        item.sendingCount,
                    ),
                    boldSpan,
                    item.sendingCount
                ),
                sizeSpan,
                item.sendingCount
            )
        ).setText(
            R.id.sent, SpanUtils.highlight(
                SpanUtils.highlight(
                    SpanUtils.highlight(
                        StringBuilder().append(item.sentCount).append("\n").append("已赠送").toString(),
                        highlightColorSpan,
                        item.sentCount
                    ),
                    boldSpan,
                    item.sentCount
                ),
                sizeSpan,
                item.sentCount
            )
        ).setText(
            R.id.remain, SpanUtils.highlight(
                SpanUtils.highlight(
                    SpanUtils.highlight(
                        StringBuilder().append(item.skuStoreCount).append("\n").append("剩余").toString(),
                        normalColorSpan,
                        item.skuStoreCount
                    ),
                    boldSpan,
                    item.skuStoreCount
                ),
                sizeSpan,
                item.skuStoreCount
            )
        )
        // Both branches set both views and both text colours, because a recycled holder keeps
        // whatever the previous row set.
        if (item.status == 2) {
            holder.setGone(R.id.updateTv, false)
                .setGone(R.id.fastToGuideTv, true)

            holder.setTextColorRes(R.id.activityName, R.color.cr_text_normal)
                .setTextColorRes(R.id.goodsName, R.color.cr_text_normal)
        } else {
            holder.setGone(R.id.updateTv, true)
                .setGone(R.id.fastToGuideTv, false)
            holder.setTextColorRes(R.id.activityName, R.color.cr_gray_normal)
                .setTextColorRes(R.id.goodsName, R.color.cr_gray_normal)
        }
    }

}
