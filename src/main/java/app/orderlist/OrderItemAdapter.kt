/*
 * Renders rows of three kinds, order info, goods and operate, each registered with its own layout
 * in init, and convert switches on the entity subtype to bind each one. Info rows append the order
 * tag after the formatted creation time and colour only the tag, with a style chosen by keyword.
 * The operate row tints its leading count part with the secondary text colour.
 */
package app.orderlist

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.formatDateTime
import app.util.parseTimeOrDefault
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import span.HighlightStyle
import ui.adapter.base.ThrottledClickProviderAdapter

class OrderItemAdapter : ThrottledClickProviderAdapter<OrderItemEntity, BaseViewHolder>(
    mutableListOf()
), LoadMoreModule {
    /**
     * 拼团订单标签的样式
     */
    private val groupSpan: HighlightStyle = HighlightStyle(
        1F, 6F, 12F, 5F, 0F,
        Color.WHITE, 0xFF7A40FF.toInt(), 0xFFDB60FF.toInt(), 2F
    )

    private val pickupSpan: HighlightStyle = HighlightStyle(
        1F, 6F, 12F, 5F, 0F,
        Color.WHITE, 0xFF00C760.toInt(), Color.parseColor("#94E202"), 2F
    )

    private val shareSpan: HighlightStyle = HighlightStyle(
        1F, 6F, 12F, 5F, 0F,
        Color.WHITE, 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2F
    )

    /**
     * The colour is resolved once from the application context when the adapter is constructed, so
     * that context must already be available at that point.
     */
    private val foregroundSpan: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.appContext, R.color.colorTextSecondary))

    init {
        addItemType(OrderItemEntity.TYPE_ORDER_INFO, R.layout.item_oil_order_info)
        addItemType(OrderItemEntity.TYPE_GOODS, R.layout.item_oil_order_goods)
        addItemType(OrderItemEntity.TYPE_OPERATE, R.layout.item_oil_order_operate)
    }

    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        when (item) {
            is OrderItemEntity.InfoEntity -> {
                // Keywords are tested in this order, so a tag that contains several of them gets
                // the style of the first match. Pre-sale orders with no keyword reuse the share
                // style, and any other order shows the time alone, without its tag.
                val content: CharSequence = if (item.orderTag.contains("自提")) {
                    val r = "${item.createTime.parseTimeOrDefault().formatDateTime()}${item.orderTag}"
                    SpannableString(r).apply {
                        // The tag sits at the end of r, so the span starts at r.length minus the
                        // tag length; for a 16-character time and a 4-character tag it covers
                        // indices 16 to 20.
                        setSpan(pickupSpan, r.length - item.orderTag.length, r.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else if (item.orderTag.contains("分销")) {
                    val r = "${item.createTime.parseTimeOrDefault().formatDateTime()}${item.orderTag}"
                    SpannableString(r).apply {
                        setSpan(shareSpan, r.length - item.orderTag.length, r.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else if (item.orderTag.contains("拼团")) {
                    val r = "${item.createTime.parseTimeOrDefault().formatDateTime()}${item.orderTag}"
                    SpannableString(r).apply {
                        setSpan(groupSpan, r.length - item.orderTag.length, r.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else if (item.isPreSale) {
                    val r = "${item.createTime.parseTimeOrDefault().formatDateTime()}${item.orderTag}"
                    SpannableString(r).apply {
                        setSpan(shareSpan, r.length - item.orderTag.length, r.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    item.createTime.parseTimeOrDefault().formatDateTime()
                }
                holder.setText(R.id.tv_oil_order_info, content)
                    .setText(R.id.tv_oil_order_status, item.statusStr)
            }
            is OrderItemEntity.GoodsEntity -> {
                holder.setImageUrl(R.id.iv_goods, item.imageUrl, 90F, 90F, R.drawable.ic_default)
                    .setText(R.id.tv_goods_name, item.name)
                    .setText(R.id.tv_goods_spec, item.specDesc)
                    .setText(R.id.tv_goods_num, "x${item.num}")
                    .setText(R.id.tv_goods_price, item.priceStr)
            }
            is OrderItemEntity.OperateEntity -> {
                val r = "共${item.goodsCount}件产品，实收(含运费)：${item.payAmountStr}"
                val span = SpannableString(r).apply {
                    // The marker is part of the literal itself, so indexOf finds it. For a count
                    // of 3 the prefix before it is six characters, so indices 0 to 6 take the
                    // secondary colour while the amount keeps the view's own colour.
                    setSpan(foregroundSpan, 0, indexOf("实收"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_order_operate, span)
            }
        }
    }
}
