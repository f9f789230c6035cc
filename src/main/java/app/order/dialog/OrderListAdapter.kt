/*
 * Binds the rows of the seller order list, where each item is a goods row, an info row or an
 * operate row. Goods rows show the thumbnail, name, spec, quantity, status, price and an optional
 * tag. Info rows show the creation time with the order tag in a coloured style, plus the buyer's
 * avatar and name. Operate rows show the goods count with the paid amount in colour, the seller
 * memo and up to four action buttons. h0 widens the action views once when each holder is created,
 * and z fills the holder again each time an item is bound. The styles and the price span are built
 * once and shared by every row.
 */
package app.order.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import app.util.DateUtils
import app.util.getScreenWidth
import app.util.toLongOrDefault
import span.HighlightStyle
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.OrderItemEntity.GoodsEntity
import com.mibevo.mall.repository.entity.OrderItemEntity.InfoEntity
import com.mibevo.mall.repository.entity.OrderItemEntity.OperateEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickProviderAdapter

/**
 * 订单 卖家订单
 */
class OrderListAdapter : ThrottledClickProviderAdapter<OrderItemEntity, BaseViewHolder>(ArrayList()),
    LoadMoreModule {

    /**
     * The numbers 0, 1 and 2 go with the info, goods and operate layouts, which match the three
     * entity kinds that z binds.
     */
    init {
        K0(0, R.layout.item_orders_list_info)
        K0(1, R.layout.item_orders_list_goods)
        K0(2, R.layout.item_orders_list_operate)

        // These ids are the call view, the four action views and the more icon. z fills the action
        // views with text and an action-id tag, and shows the more icon only for five or more
        // actions.
        j(
            R.id.tv_orders_list_call,
            R.id.tv_orders_list_right_top,
            R.id.tv_orders_list_right_bottom,
            R.id.tv_orders_list_right_1,
            R.id.tv_orders_list_right_2,
            R.id.iv_orders_list_more
        )
    }

    /** view宽度 */
    private val imageWidth = (getScreenWidth() * 0.18).toInt()

    /**
     * The three tag styles share every argument except the seventh and eighth colour ints. z picks
     * one by the words in the order tag, and presale orders reuse distributionStyle.
     */
    val groupStyle = HighlightStyle(1.0f, 6.0f, 12.0f, 5.0f, 0.0f, -1, -8765185, -2400001, 2.0f)
    val selfPickStyle = HighlightStyle(1.0f, 6.0f, 12.0f, 5.0f, 0.0f, -1, -16726176, -7020030, 2.0f)
    val distributionStyle = HighlightStyle(1.0f, 6.0f, 12.0f, 5.0f, 0.0f, -1, -48317, -35772, 2.0f)

    /**
     * This is resolved once from the application context, so a single span instance colours the
     * amount in every operate row.
     */
    val priceSpan =
        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.AppInstance.appContext(), R.color.color_f13030))

    /**
     * Each new holder's action views get imageWidth, which is 18% of the screen width truncated;
     * for example, 1080 px × 0.18 = 194.4 becomes 194. The width is set only at creation, so z can
     * rebind a holder without resizing it, and the null-safe calls let layouts without these views
     * pass through unchanged.
     */
    override fun h0(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.h0(parent, viewType).also { holder ->
            holder.getViewOrNull<View>(R.id.tv_orders_list_right_top)?.apply {
                // Reassigning layoutParams, rather than only editing the width, makes the view
                // request a new layout with the new width.
                layoutParams = layoutParams.apply { this.width = imageWidth }
            }
            holder.getViewOrNull<View>(R.id.tv_orders_list_right_bottom)?.apply {
                layoutParams = layoutParams.apply { this.width = imageWidth }
            }
            holder.getViewOrNull<View>(R.id.tv_orders_list_right_1)?.apply {
                layoutParams = layoutParams.apply { this.width = imageWidth }
            }
            holder.getViewOrNull<View>(R.id.tv_orders_list_right_2)?.apply {
                layoutParams = layoutParams.apply { this.width = imageWidth }
            }
        }
    }

    /**
     * Binds one item by its runtime type. The same holder may be reused for another item, so every
     * branch sets all the views it owns.
     */
    override fun z(holder: BaseViewHolder, item: OrderItemEntity) {
        // The when is a statement with no else, so any other OrderItemEntity subtype leaves the
        // holder untouched.
        when(item) {
            is GoodsEntity -> {
                // The quantity is prefixed with "x", so a num of 3 shows "x3". The tag view is
                // hidden for an empty tag and shown otherwise, which resets any tag left from an
                // earlier binding.
                holder
                    .setImageUrl(
                        R.id.iv_orders_list_thumb,
                        item.imageUrl,
                        width = 90f,
                        height = 90f,
                        errId = R.drawable.bg_loading_goods_list
                    )
                    .setText(R.id.tv_orders_list_name, item.name)
                    .setText(R.id.tv_orders_list_spec, item.specDesc)
                    .setText(R.id.tv_orders_list_num, "x${item.num}")
                    .setText(R.id.tv_orders_list_status, item.statusStr)
                    .setText(R.id.tv_orders_list_price, item.priceStr)
                    .setText(R.id.tv_orders_list_tag, item.tag)
                    .setGone(R.id.tv_orders_list_tag, item.tag.isEmpty())
            }
            is InfoEntity -> {
                // The checks run in a fixed order: 自提, then 分销, then 拼团, then the presale flag. A
                // tag that contains both 自提 and 分销 therefore gets selfPickStyle, and the presale
                // flag counts only when no keyword matches.
                val title = if (item.orderTag.contains("自提")) {
                    // The tag is appended after the formatted time, so the range from length minus
                    // the tag length up to length covers exactly the tag. For example, a 16-char
                    // time plus a 4-char tag makes 20 chars, and the span covers 16 to 20.
                    SpannableString("${DateUtils.formatDateTime(item.createTime.toLongOrDefault())}${item.orderTag}").apply {
                        setSpan(
                            selfPickStyle,
                            length - item.orderTag.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (item.orderTag.contains("分销")) {
                    SpannableString("${DateUtils.formatDateTime(item.createTime.toLongOrDefault())}${item.orderTag}").apply {
                        setSpan(
                            distributionStyle,
                            length - item.orderTag.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if(item.orderTag.contains("拼团")){
                    SpannableString("${DateUtils.formatDateTime(item.createTime.toLongOrDefault())}${item.orderTag}").apply {
                        setSpan(
                            groupStyle,
                            length - item.orderTag.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if(item.isPreSale) {
                    // Presale orders get the same style as distribution orders, placed in the same
                    // way over the tag.
                    SpannableString("${DateUtils.formatDateTime(item.createTime.toLongOrDefault())}${item.orderTag}").apply {
                        setSpan(
                            distributionStyle,
                            length - item.orderTag.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // When nothing matches, the title is the plain time string and the tag text is
                    // left out entirely.
                    DateUtils.formatDateTime(item.createTime.toLongOrDefault())
                }
                // The title can be a SpannableString or a String, and both go through the same
                // setText. The avatar uses the default user drawable both on error and as the
                // fallback.
                holder
                    .setText(R.id.tv_orders_list_date, title)
                    .setText(R.id.tv_orders_list_info_status, item.statusStr)
                    .setImageUrl(
                        R.id.iv_orders_list_avatar,
                        item.buyerAvatar,
                        width = 32f,
                        height = 32f,
                        errId = R.drawable.ic_user_default,
                        fallback = R.drawable.ic_user_default
                    )
                    .setText(R.id.tv_orders_list_name2, item.buyerName)
            }
            is OperateEntity -> {
                // The span runs from just after the first ：, which the template always contains,
                // to the end, so it covers exactly the paid amount.
                val priceStr = SpannableString("共${item.goodsCount}件商品，实收(含运费)：${item.payAmountStr}").apply {
                    setSpan(priceSpan, this.indexOf("：") + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The memo line is hidden when the memo is empty; otherwise it shows after the
                // "备注：" prefix.
                holder
                    .setText(R.id.tv_orders_list_goods_price, priceStr)
                    .setText(R.id.tv_orders_list_mark, "备注：${item.sellerMemo}")
                    .setGone(R.id.tv_orders_list_mark, item.sellerMemo.isEmpty())

                // asReversed gives a reversed view of the list, so the last action goes to the top
                // slot. For example, [A, B, C] puts C on top, B at the bottom and A at right_1.
                val actions = item.actions.asReversed()
                // Each branch sets the visibility of all five views, so a reused holder never
                // keeps buttons from a row with a different number of actions.
                when(item.actions.size) {
                    0 -> {
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, false)
                            .setVisible(R.id.tv_orders_list_right_bottom, false)
                            .setVisible(R.id.tv_orders_list_right_1, false)
                            .setVisible(R.id.tv_orders_list_right_2, false)
                            .setVisible(R.id.iv_orders_list_more, false)

                    }
                    // Storing the action id in the tag lets the clicked view alone say which
                    // action it stands for.
                    1 -> {
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, true)
                            .setVisible(R.id.tv_orders_list_right_bottom, false)
                            .setVisible(R.id.tv_orders_list_right_1, false)
                            .setVisible(R.id.tv_orders_list_right_2, false)
                            .setVisible(R.id.iv_orders_list_more, false)
                            .apply {
                                val view = getView<TextView>(R.id.tv_orders_list_right_top)
                                        .also {
                                            it.text = actions[0].name
                                            it.tag = actions[0].id
                                        }
                            }
                    }
                    // Two actions fill the top and bottom slots from the reversed list.
                    2 -> {
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, true)
                            .setVisible(R.id.tv_orders_list_right_bottom, true)
                            .setVisible(R.id.tv_orders_list_right_1, false)
                            .setVisible(R.id.tv_orders_list_right_2, false)
                            .setVisible(R.id.iv_orders_list_more, false)
                            .apply {
                                val view0 = getView<TextView>(R.id.tv_orders_list_right_top)
                                        .also {
                                            it.text = actions[0].name
                                            it.tag = actions[0].id
                                        }
                                val view1 = getView<TextView>(R.id.tv_orders_list_right_bottom)
                                        .also {
                                            it.text = actions[1].name
                                            it.tag = actions[1].id
                                        }
                            }
                    }
                    // Three actions add right_1, while right_2 and the more icon stay hidden.
                    3 -> {
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, true)
                            .setVisible(R.id.tv_orders_list_right_bottom, true)
                            .setVisible(R.id.tv_orders_list_right_1, true)
                            .setVisible(R.id.tv_orders_list_right_2, false)
                            .setVisible(R.id.iv_orders_list_more, false)
                            .apply {
                                val view0 = getView<TextView>(R.id.tv_orders_list_right_top)
                                        .also {
                                            it.text = actions[0].name
                                            it.tag = actions[0].id
                                        }
                                val view1 = getView<TextView>(R.id.tv_orders_list_right_bottom)
                                        .also {
                                            it.text = actions[1].name
                                            it.tag = actions[1].id
                                        }
                                val view2 = getView<TextView>(R.id.tv_orders_list_right_1)
                                        .also {
                                            it.text = actions[2].name
                                            it.tag = actions[2].id
                                        }
                            }
                    }
                    // Exactly four actions use all four slots, and the more icon is not needed.
                    4 -> {
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, true)
                            .setVisible(R.id.tv_orders_list_right_bottom, true)
                            .setVisible(R.id.tv_orders_list_right_1, true)
                            .setVisible(R.id.tv_orders_list_right_2, true)
                            .setVisible(R.id.iv_orders_list_more, false)
                            .apply {
                                val view0 = getView<TextView>(R.id.tv_orders_list_right_top)
                                        .also {
                                            it.text = actions[0].name
                                            it.tag = actions[0].id
                                        }
                                val view1 = getView<TextView>(R.id.tv_orders_list_right_bottom)
                                        .also {
                                            it.text = actions[1].name
                                            it.tag = actions[1].id
                                        }
                                val view2 = getView<TextView>(R.id.tv_orders_list_right_1)
                                        .also {
                                            it.text = actions[2].name
                                            it.tag = actions[2].id
                                        }
                                val view3 = getView<TextView>(R.id.tv_orders_list_right_2)
                                        .also {
                                            it.text = actions[3].name
                                            it.tag = actions[3].id
                                        }
                            }
                    }
                    else -> {
                        // 超过4个操作时只显示前3个，并显示更多入口
                        holder
                            .setVisible(R.id.tv_orders_list_right_top, true)
                            .setVisible(R.id.tv_orders_list_right_bottom, true)
                            .setVisible(R.id.tv_orders_list_right_1, true)
                            .setVisible(R.id.tv_orders_list_right_2, false)
                            .setVisible(R.id.iv_orders_list_more, true)
                            .apply {
                                // With six actions [A..F], the slots show F, E and D; A, B and C
                                // get no button on the row itself.
                                val view0 = getView<TextView>(R.id.tv_orders_list_right_top)
                                        .also {
                                            it.text = actions[0].name
                                            it.tag = actions[0].id
                                        }
                                val view1 = getView<TextView>(R.id.tv_orders_list_right_bottom)
                                        .also {
                                            it.text = actions[1].name
                                            it.tag = actions[1].id
                                        }
                                val view2 = getView<TextView>(R.id.tv_orders_list_right_1)
                                        .also {
                                            it.text = actions[2].name
                                            it.tag = actions[2].id
                                        }
                            }
                    }
                }


            }
        }
    }
}
