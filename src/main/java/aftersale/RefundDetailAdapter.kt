/*
 * Binds each step of a refund's consultation history into a process-item row, hiding each field
 * whose text is empty and colouring the value part of labelled lines. convert fills the row from
 * one ConsultDetailEntity and builds a nested grid for the proof pictures. Taps on a picture go to
 * the callback registered through setOnImageClickListener, which receives the grid view, the
 * tapped position and the full picture list.
 */
package aftersale

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.ConsultDetailEntity
import ui.adapter.base.ThrottledClickAdapter
import app.config.AppContextHolder

class RefundDetailAdapter :
    ThrottledClickAdapter<ConsultDetailEntity, BaseViewHolder>(R.layout.item_service_process, mutableListOf()) {

    /**
     * Both spans are built once per adapter and reused for every row; labelColorSpan greys the
     * values and amountColorSpan turns the refund amount red.
     */
    private val labelColorSpan = ForegroundColorSpan(
        ContextCompat.getColor(AppContextHolder.instance.context, R.color.color_888)
    )
    private val amountColorSpan = ForegroundColorSpan(
        ContextCompat.getColor(AppContextHolder.instance.context, R.color.red_fe)
    )

    public override fun convert(holder: BaseViewHolder, item: ConsultDetailEntity) {
        holder.setImageUrl(R.id.sivHeader, item.ownerAvatar, 36f, 36f)
            .setText(R.id.tvDate, item.createTime)
            .setGone(R.id.tvStatus, item.statusStr.isEmpty())
        if (item.successDesc.isEmpty()) {
            holder.setText(R.id.tvStatus, item.statusStr)
        } else {
            holder.setText(R.id.tvStatus, item.statusStr + "\n" + item.successDesc)
        }
        holder.setGone(R.id.tvSaleMode, item.refundTypeStr.isEmpty()).setText(
            R.id.tvSaleMode,
            SpannableString("售后方式：${item.refundTypeStr}").apply {
                // The span starts at 5 because the label "售后方式：" is four characters plus a
                // full-width colon, so only the value is coloured; with a 2-character value,
                // length is 7 and the span covers indices 5 to 7.
                setSpan(labelColorSpan, 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        holder.setGone(R.id.tvRefundFee, item.refundAmountStr.isEmpty()).setText(
            R.id.tvRefundFee,
            SpannableString("退款金额：${item.refundAmountStr}").apply {
                setSpan(amountColorSpan, 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        holder.setGone(R.id.tvRefundNum, item.refundGoodsNum.isEmpty()).setText(
            R.id.tvRefundNum,
            SpannableString("退款件数：${item.refundGoodsNum}").apply {
                setSpan(labelColorSpan, 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        holder.setGone(R.id.tvGoodsStatus, item.goodsStatusStr.isEmpty()).setText(
            R.id.tvGoodsStatus,
            SpannableString("货物状态：${item.goodsStatusStr}").apply {
                setSpan(labelColorSpan, 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        // The reason, refusal and explanation blocks hide their whole container layout, not just
        // the text view.
        holder.setGone(R.id.llRefundReason, item.refundReason.isEmpty()).setText(
            R.id.tvRefundReason,
            item.refundReason
        )
        holder.setGone(R.id.llRefuseReason, item.refuseReason.isEmpty()).setText(
            R.id.tvRefuseReason,
            item.refuseReason
        )
        holder.setGone(R.id.llRefundExplain, item.refundExplain.isEmpty()).setText(
            R.id.tvRefundExplain,
            item.refundExplain
        )
        holder.setGone(R.id.tvReturnMobile, item.returnMobile.isEmpty()).setText(
            R.id.tvReturnMobile,
            SpannableString("收货人电话：${item.returnMobile}").apply {
                // The offset is 6 here because this label has five characters before its colon.
                setSpan(labelColorSpan, 6, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        holder.setGone(R.id.llReturnReceiver, item.returnReceiver.isEmpty()).setText(
            R.id.tvReturnReceiver,
            item.returnReceiver
        )
        holder.setGone(R.id.llReturnAddress, item.returnAddress.isEmpty()).setText(
            R.id.tvReturnAddress,
            item.returnAddress
        )
        holder.setGone(R.id.llReturnExpressName, item.returnExpressName.isEmpty())
            .setText(R.id.tvReturnExpressName, item.returnExpressName)
        holder.setGone(R.id.llReturnTrackNo, item.returnTrackNo.isEmpty()).setText(
            R.id.tvReturnTrackNo,
            item.returnTrackNo
        )
        holder.setGone(R.id.llReturnMemo, item.returnMemo.isEmpty()).setText(
            R.id.tvReturnMemo,
            item.returnMemo
        )
        // The proof section is shown when either picture list is non-empty; certifications takes
        // priority over expressCertifications, which is the same choice the grid and the click
        // callback make below.
        if (item.certifications.size > 0) {
            holder.setGone(R.id.llCertification, false)
        } else if (item.expressCertifications.size > 0) {
            holder.setGone(R.id.llCertification, false)
        } else {
            holder.setGone(R.id.llCertification, true)
        }
        val rvImg = holder.getView<RecyclerView>(R.id.rvImg)
        // A fresh StringAdapter and a three-column GridLayoutManager are created on every bind, so
        // a recycled row does not keep the previous item's pictures.
        val adapter = StringAdapter()
        rvImg.layoutManager = GridLayoutManager(context, 3)
        rvImg.adapter = adapter
        adapter.setNewInstance(
            (if (item.certifications.size > 0) item.certifications else item.expressCertifications).toMutableList()
        )
        // The click passes the same list the grid shows, so pos indexes straight into it; when no
        // listener is set, taps do nothing.
        adapter.setOnItemClickListener { _, _, pos ->
            onImageClickListener?.invoke(
                rvImg,
                pos,
                if (item.certifications.size > 0) item.certifications else item.expressCertifications
            )
        }

    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    private var onImageClickListener: ((View, Int, List<String>) -> Unit)? = null

    fun setOnImageClickListener(listener: ((View, Int, List<String>) -> Unit)?) {
        onImageClickListener = listener
    }
}
