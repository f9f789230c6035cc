/*
 * Binds each after-sale record to one list row: creation time, status text with a status-dependent
 * color, buyer avatar and name, goods image, name, spec, count, refund type, send status and
 * price. The record's actions list is read in reverse and drives two bottom buttons. Each button
 * carries its action id in the view tag, so a child-click handler can tell which action was
 * tapped. The load-more module lets the adapter library page the list.
 */
package aftersale

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import app.config.AppContextHolder
import app.util.DateUtils
import app.util.parseTimestamp
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class AfterSaleAdapter : ThrottledClickAdapter<AfterSaleEntity, BaseViewHolder>(R.layout.item_rv_after_sale, mutableListOf()), LoadMoreModule {
    init {
        // Registering these ids sends taps on the avatar and on both bottom buttons to the
        // adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.iv_seller_info, R.id.tv_btm_option1, R.id.tv_btm_option2)
    }
    override fun convert(holder: BaseViewHolder, item: AfterSaleEntity) {
        holder.setText(R.id.tv_refund_create_time, DateUtils.formatDate(parseTimestamp(item.createTime)))
                .setText(R.id.tv_status, item.statusStr)
                .setTextColorRes(R.id.tv_status, when (item.status) {
                    "5" -> R.color.color_4BC0FF
                    "4" -> R.color.color_f74c4c
                    else -> R.color.color_7A7A7A
                })
                .setImageUrl(R.id.iv_seller_info, item.buyerAvatar, 32f, 32f,
                        R.drawable.ic_default_image, R.drawable.ic_default_image)
                .setText(R.id.tv_seller_name, item.buyerName)
                .setImageUrl(R.id.iv_goods, item.goodsImageUrl)
                .setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_attr, item.goodsSpecDesc)
                .setText(R.id.tv_num, "x${item.goodsNum}")
                .setText(R.id.tv_refund_type, item.goodsRefundTypeStr)
                .setText(R.id.tv_exchange_type, item.sendStatusStr)
                .setText(R.id.tv_price, item.goodsPriceStr)
        val actions = item.actions
        // asReversed gives a reversed view rather than a copy, so index 0 is the last action.
        // Example: actions [A, B] put B on option1 and A on option2, and [A] alone puts A on
        // option1.
        val reversedActions = actions.asReversed()
        when (actions.size) {
            1 -> {
                holder.setGone(R.id.tv_btm_option1, false).setGone(R.id.tv_btm_option2, true)
                holder.getView<TextView>(R.id.tv_btm_option1).apply {
                    text = reversedActions[0].name
                    tag = reversedActions[0].id
                }
            }
            2 -> {
                holder.setGone(R.id.tv_btm_option1, false).setGone(R.id.tv_btm_option2, false)
                holder.getView<TextView>(R.id.tv_btm_option1).apply {
                    text = reversedActions[0].name
                    tag = reversedActions[0].id
                }
                holder.getView<TextView>(R.id.tv_btm_option2).apply {
                    text = reversedActions[1].name
                    tag = reversedActions[1].id
                }
            }
            else -> {
                // With no actions or more than two, both buttons are hidden. Rows are recycled, so
                // every branch sets the visibility of both buttons to clear values left from an
                // earlier item.
                holder.setGone(R.id.tv_btm_option1, true).setGone(R.id.tv_btm_option2, true)
            }
        }
    }

    val largeSizeSpan =
        AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                AppContextHolder.instance.context().resources.displayMetrics).toInt())

    val smallSizeSpan =
        AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                AppContextHolder.instance.context().resources.displayMetrics).toInt())

    val boldSpan =
        StyleSpan(Typeface.BOLD)
}
