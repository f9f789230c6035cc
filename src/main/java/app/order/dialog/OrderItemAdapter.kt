/*
 * Binds a flat order list in which each order is split into an info row, goods rows and an operate
 * row, each with its own layout chosen by item type. convert dispatches on the entity subclass.
 * The info row gets a date with a coloured tag appended, goods rows get image and text fields, and
 * the operate row gets a red paid amount plus up to four action buttons. Each button's view tag
 * carries the id of its action. onCreateDefViewHolder fixes the button widths once per new holder,
 * so convert only sets text, tags and visibility.
 */
package app.order.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.DateUtils
import app.util.formatTime
import app.util.getScreenWidth
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.OrderItemEntity
import span.HighlightStyle
import ui.adapter.base.ThrottledClickProviderAdapter

/**
 * 订单列表-订单名称-价格-订单状态
 * 操作按钮
 */
class OrderItemAdapter : ThrottledClickProviderAdapter<OrderItemEntity, BaseViewHolder>(mutableListOf()),
    LoadMoreModule {

    /**
     * Computed once when the adapter is built. For example, a 1080px-wide screen gives 1080 * 0.18
     * = 194.4, which is truncated to 194px.
     */
    private val actionButtonWidth = (getScreenWidth() * 0.18).toInt()//操作按钮宽度值

    /**
     * The three tag styles pass identical arguments except the seventh and eighth colour values,
     * so each tag keyword differs only by those colours.
     */
    private val groupBuyTagStyle = HighlightStyle(
        1f,
        6f,
        12f,
        5f,
        0f,
        Color.WHITE,
        0xFF7A40FF.toInt(),
        0xFFDB60FF.toInt(),
        2f
    )
    private val selfPickupTagStyle = HighlightStyle(
        1f,
        6f,
        12f,
        5f,
        0f,
        Color.WHITE,
        0xFF00C760.toInt(),
        0xFF94E202.toInt(),
        2f
    )

    private val distributionTagStyle = HighlightStyle(
        1f,
        6f,
        12f,
        5f,
        0f,
        Color.WHITE,
        0xFFFF4343.toInt(),
        0xFFFF7444.toInt(),
        2f
    )

    /**
     * Resolved from AppContextHolder while the adapter is constructed, so a context must already
     * be available at that point. The single span instance is reused for every operate row.
     */
    private val payAmountSpan =
        ForegroundColorSpan(
            ContextCompat.getColor(
                AppContextHolder.getContext(),
                R.color.red
            )
        )

    /**
     * Each entity type constant maps to one layout, which is how the base adapter picks a layout
     * per row. The ids listed after it are the views whose clicks reach the child click listener.
     */
    init {
        addItemType(OrderItemEntity.TYPE_ORDER_INFO, R.layout.item_order_list_order_info)
        addItemType(OrderItemEntity.TYPE_GOODS, R.layout.item_order_list_order_goods)
        addItemType(OrderItemEntity.TYPE_OPERATE, R.layout.item_order_list_order_operate)

        addChildClickViewIds(
            R.id.cardView,
            R.id.tvAction1,
            R.id.tvAction2,
            R.id.tvAction3,
            R.id.tvAction4,
            R.id.view_space
        )
    }

    /**
     * Called for every bind, including recycled holders, so every view that one entity state
     * changes must be set again here for all other states.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity) {
        when (item) {
            is OrderItemEntity.InfoEntity -> {
                // Holds either a SpannableString with a styled tag or a plain formatted date,
                // depending on which branch below runs.
                val timeText  : CharSequence
                when{
                    // The branches are checked in order, so a tag containing both the self-pickup
                    // and distribution keywords gets the self-pickup style. isPreSale is consulted
                    // only when none of the three keywords match.
                    item.orderTag .contains("自提")->{
                        timeText = SpannableString(
                            DateUtils
                                .formatDate(formatTime( item.createTime))
                                    + item.orderTag )
                        // The tag is the trailing text, so the span starts at length minus tag
                        // length. For example, a 10-character date plus a 2-character tag gives a
                        // length of 12 and a span from 10 to 12.
                        timeText.setSpan(selfPickupTagStyle, timeText.length - item.orderTag.length,
                            timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    item.orderTag .contains("分销")->{
                         timeText = SpannableString(
                             DateUtils
                                 .formatDate(formatTime( item.createTime))
                                     + item.orderTag )
                        timeText.setSpan(distributionTagStyle, timeText.length - item.orderTag.length,
                            timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Same layout as the branches above, using the group-buy colours.
                    item.orderTag.contains("拼团")->{
                        timeText = SpannableString(
                            DateUtils
                                .formatDate(formatTime( item.createTime))
                                    + item.orderTag
                        )
                        timeText.setSpan(
                            groupBuyTagStyle, timeText.length - item.orderTag.length,
                            timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Pre-sale orders reuse the distribution style and still append orderTag. An
                    // empty orderTag here makes the span start equal its end.
                    item.isPreSale->{
                        timeText = SpannableString(
                            DateUtils
                                .formatDate(formatTime( item.createTime))
                                    + item.orderTag)
                        timeText.setSpan(
                            distributionTagStyle, timeText.length - item.orderTag.length,
                            timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    else->{
                        // No keyword match and not pre-sale, so only the date is shown and no span
                        // is created.
                        timeText = DateUtils.formatDate(formatTime( item.createTime))
                    }
                }
                // Status, avatar and buyer name are set on every bind. The avatar is requested at
                // 32 by 32, with the same placeholder used for both drawable arguments.
                holder.setText(R.id.tvTime, timeText) .setText(R.id.tvOrderStatus, item.statusStr)
                    .setImageUrl(R.id.ivAvatar,
                        item.buyerAvatar,32f, 32f,R.drawable.ic_default,R.drawable.ic_default)
                    .setText(R.id.usernameText,item.buyerName)
            }
            is OrderItemEntity.GoodsEntity ->
                holder .setImageUrl(R.id.ivGoodsImg, item.imageUrl,
                    90f, 90f, R.drawable.crash_drawable)
                    .setText(R.id.tvGoodsName, item.name)
                    .setText(R.id.tvGoodsSpec, item.specDesc)
                    .setText(R.id.tvGoodsCount, "x${item.num}")
                    .setText(R.id.tvGoodsStatus,item.statusStr).
                        setText(R.id.tvGoodsPrice,item.priceStr)
                    .setText(R.id.tvGoodsTag,item.tag).setGone(R.id.tvGoodsTag,item.tag.isEmpty())
            is OrderItemEntity.OperateEntity -> {
                // The text always ends with payAmountStr, which is what lets the span offset below
                // be computed from the end. For example, goodsCount 2 and amount "12.50" give a
                // 19-character string, since the prefix is 14 characters, so the span runs from 14
                // to 19.
                val xStringBuilder = SpannableString("共${item.goodsCount}件商品，实收(含运费)：${item.payAmountStr}")
                // The span covers only the paid amount, which is the trailing part of the text.
                xStringBuilder.setSpan(payAmountSpan, xStringBuilder.length - item.payAmountStr.length,
                    xStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The memo view is hidden when sellerMemo is empty, so a stale memo from a
                // recycled holder never shows.
                holder .setText(R.id.tvTotalPay,xStringBuilder).setText(R.id.tv_seller_memo,"备注：${item.sellerMemo}").
                        setGone(R.id.tv_seller_memo,item.sellerMemo.isEmpty())

                // 展示操作按钮
                val list = item.actions.asReversed()
                // Every branch sets all five views explicitly, because a recycled holder may still
                // show buttons from an order with more actions.
                when (item.actions.size) {
                    0 -> holder
                        .setVisible(R.id.tvAction1, false)
                        .setVisible(R.id.tvAction2, false)
                        .setVisible(R.id.tvAction3, false)
                        .setVisible(R.id.tvAction4, false)
                        .setVisible(R.id.view_space, false)
                    // The action id goes into the view's tag and its name into the text, so the
                    // button carries which action it stands for.
                    1 -> {
                        holder
                            .setVisible(R.id.tvAction1, true)
                            .setVisible(R.id.tvAction2, false)
                            .setVisible(R.id.tvAction3, false)
                            .setVisible(R.id.tvAction4, false)
                            .setVisible(R.id.view_space, false)
                        val ac1TextView = holder.getView<TextView>(R.id.tvAction1)
                        ac1TextView.text = list[0].name
                        ac1TextView.tag = list[0].id
                    }
                    2 -> {
                        holder
                            .setVisible(R.id.tvAction1, true)
                            .setVisible(R.id.tvAction2, true)
                            .setVisible(R.id.tvAction3, false)
                            .setVisible(R.id.tvAction4, false)
                            .setVisible(R.id.view_space, false)
                        val ac1TextView = holder.getView<TextView>(R.id.tvAction1)
                        ac1TextView.text = list[0].name
                        ac1TextView.tag = list[0].id
                        val ac2TextView = holder.getView<TextView>(R.id.tvAction2)
                        ac2TextView.text = list[1].name
                        ac2TextView.tag = list[1].id
                    }
                    3 -> {
                        holder
                            .setVisible(R.id.tvAction1, true)
                            .setVisible(R.id.tvAction2, true)
                            .setVisible(R.id.tvAction3, true)
                            .setVisible(R.id.tvAction4, false)
                            .setVisible(R.id.view_space, false)
                        val ac1TextView = holder.getView<TextView>(R.id.tvAction1)
                        ac1TextView.text = list[0].name
                        ac1TextView.tag = list[0].id
                        val ac2TextView = holder.getView<TextView>(R.id.tvAction2)
                        ac2TextView.text = list[1].name
                        ac2TextView.tag = list[1].id
                        val ac3TextView = holder.getView<TextView>(R.id.tvAction3)
                        ac3TextView.text = list[2].name
                        ac3TextView.tag = list[2].id
                    }
                    4 -> {
                        holder
                            .setVisible(R.id.tvAction1, true)
                            .setVisible(R.id.tvAction2, true)
                            .setVisible(R.id.tvAction3, true)
                            .setVisible(R.id.tvAction4, true)
                            .setVisible(R.id.view_space, false)
                        val ac1TextView = holder.getView<TextView>(R.id.tvAction1)
                        ac1TextView.text = list[0].name
                        ac1TextView.tag = list[0].id
                        val ac2TextView = holder.getView<TextView>(R.id.tvAction2)
                        ac2TextView.text = list[1].name
                        ac2TextView.tag = list[1].id
                        val ac3TextView = holder.getView<TextView>(R.id.tvAction3)
                        ac3TextView.text = list[2].name
                        ac3TextView.tag = list[2].id
                        val ac4TextView = holder.getView<TextView>(R.id.tvAction4)
                        ac4TextView.text = list[3].name
                        ac4TextView.tag = list[3].id
                    }
                    else->{
                        holder
                            .setVisible(R.id.tvAction1, true)
                            .setVisible(R.id.tvAction2, true)
                            .setVisible(R.id.tvAction3, true)
                            .setVisible(R.id.tvAction4, false)
                            .setVisible(R.id.view_space, true)
                        val ac1TextView = holder.getView<TextView>(R.id.tvAction1)
                        ac1TextView.text = list[0].name
                        ac1TextView.tag = list[0].id

                        val ac2TextView = holder.getView<TextView>(R.id.tvAction2)
                        ac2TextView.text = list[1].name
                        ac2TextView.tag = list[1].id

                        val ac3TextView = holder.getView<TextView>(R.id.tvAction3)
                        ac3TextView.text = list[2].name
                        ac3TextView.tag = list[2].id
                    }
                }

            }
        }
    }

    /**
     * Widths are applied once per created holder instead of on every bind. getViewOrNull returns
     * null for layouts that lack these ids, and those are skipped. Reassigning layoutParams,
     * rather than only mutating it, makes the view pick up the new width.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            getViewOrNull<View>(R.id.tvAction1)?.run { layoutParams = layoutParams.apply { width = actionButtonWidth } }
            getViewOrNull<View>(R.id.tvAction2)?.run { layoutParams = layoutParams.apply { width = actionButtonWidth } }
            getViewOrNull<View>(R.id.tvAction3)?.run { layoutParams = layoutParams.apply { width = actionButtonWidth } }
            getViewOrNull<View>(R.id.tvAction4)?.run { layoutParams = layoutParams.apply { width = actionButtonWidth } }
        }
    }

}
