/*
 * Binds order goods entries into the refund goods item layout and shows or hides each block from
 * the item's flags. Taps on the status, refund, record and leave-message views are registered as
 * child clicks for the adapter's listener. The refund button's tint, background and text color all
 * depend on canRefund, and all three are set on every bind.
 */
package app.order.dialog

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import ui.adapter.base.ThrottledClickProviderAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.OrderItemEntity
import java.util.ArrayList

class OrderGoodsAdapter: ThrottledClickProviderAdapter<OrderItemEntity.GoodsEntity, BaseViewHolder>(ArrayList()) {
    init {
        // Only one view type is registered, so every item uses this layout.
        addItemType(1, R.layout.refund_goods_item)
        addChildClickViewIds(
            R.id.tvStatus,
            R.id.btnRefund,
            R.id.tvRecordBtn,
            R.id.tvLeaveMsg
        )
    }

    override fun convert(holder: BaseViewHolder, item: OrderItemEntity.GoodsEntity) {
        // tvEdit uses setVisible, so a hidden one may still take up space, while the other views
        // use setGone. The row container ll is gone only when showRefund is false, statusStr is
        // empty and leaveMsgList is empty. For example, with hasRefundRecord true but those three
        // unset, ll is still hidden.
        holder.setImageUrl(
            R.id.ivGoods, item.imageUrl,
            90f, 90f, R.drawable.ic_refund_goods_thumb
        ).setText(R.id.tvTitle, item.name)
            .setText(R.id.tvSkuDesc, item.specDesc)
            .setText(R.id.tvNum, "x${item.num}")
            .setText(R.id.tvEdit, item.sendStatusStr)
            .setVisible(R.id.tvEdit, item.sendStatusStr.isNotEmpty())
            .setText(R.id.tvStatus, item.statusStr)
            .setGone(R.id.tvStatus, item.statusStr.isEmpty())
            .setGone(R.id.btnRefund, !item.showRefund)
            .setGone(R.id.tvRecordBtn, !item.hasRefundRecord)
            .setGone(
                R.id.ll, !item.showRefund && item.statusStr.isEmpty() && item.leaveMsgList.isEmpty()
            )
            .setText(R.id.tvDiscountPrice, item.priceStr)
            .setText(R.id.tvSpecial, item.tag)
            .setGone(R.id.tvSpecial, item.tag.isEmpty())
            .setGone(R.id.tvLeaveMsg, item.leaveMsgList.isEmpty())

        val btnRefund = holder.getView<TextView>(R.id.btnRefund)
        // A null tint lets the refundable drawable show its own colors, while the gray tint marks
        // a disabled-looking button. Both branches are set because recycled holders would
        // otherwise keep the previous item's styling.
        btnRefund.backgroundTintList =
            if (item.canRefund) null else
                ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_gray_cc))
        btnRefund.setBackgroundResource(
            if (item.canRefund) R.drawable.order_refund_btn_bg else R.drawable.order_stroke_btn_bg
        )
        btnRefund.setTextColor(
            ContextCompat.getColor(AppContextHolder.getContext(),
                if (item.canRefund) R.color.color_red_f4 else R.color.color_text_disabled)
        )
    }
}
