/*
 * Binds coupon list rows for a load-more list. Each CouponListEntity fills the row's text fields,
 * and its status picks one of two looks for the type label, amount, name, more icon and action
 * button. The child view ids registered at construction send taps on those views to the adapter's
 * item-child click listener, so the hosting screen decides what each button does.
 */
package app.coupon

import ui.adapter.base.ThrottledClickAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CouponListEntity
import java.util.ArrayList
import com.chad.library.adapter.base.module.LoadMoreModule

class CouponListAdapter : ThrottledClickAdapter<CouponListEntity, BaseViewHolder>(R.layout.item_coupon, ArrayList()),
    LoadMoreModule {
    init {
        // Only views listed here report child clicks, so a new tappable view in item_coupon has to
        // be added to this list.
        addChildClickViewIds(
                R.id.iv_coupon_more,
                R.id.fl_coupon_btn,
                R.id.fl_coupon_show,
                R.id.tvEndEarly,
                R.id.tvData,
                R.id.tvShare)
    }

    override fun convert(holder: BaseViewHolder, item: CouponListEntity): Unit = holder.run {
        // Each setter returns the holder, so the plain text fields are chained and filled the same
        // way for every status; for example, a remainingCount of 5 gives 剩余:5张.
        setText(R.id.tv_coupon_type, item.useTypeTxt)
                .setText(R.id.tv_coupon_amount, item.amountTxt)
                .setText(R.id.tv_coupon_expire, item.thresholdTxt)
                .setText(R.id.tv_coupon_name, item.name)
                .setText(R.id.tv_coupon_time, item.timeTxt)
                .setText(R.id.tv_coupon_count, "剩余:${item.remainingCount}张")
        // Status 2 gets white type words on dark grey, grey text, a hidden more icon and a view
        // action; every other status gets dark or accent text, the more icon and an edit action.
        if (item.status == 2) {
            // Both branches set the same background, colors, visibility and button content,
            // because rows are recycled and any property left unset here would keep the value from
            // the coupon bound before.
            setBackgroundResource(R.id.tv_coupon_type, R.drawable.shape_coupon_type_enable)
            setTextColorRes(R.id.tv_coupon_type, R.color.ffffff)
                    .setTextColorRes(R.id.tv_coupon_symbol, R.color.gray9)
                    .setTextColorRes(R.id.tv_coupon_amount, R.color.gray9)
                    .setTextColorRes(R.id.tv_coupon_name, R.color.gray9)
                    .setGone(R.id.iv_coupon_more, true)
            getView<TextView>(R.id.tv_coupon_show).apply {
                text = "查看"
                // The icon goes on the start side at its own size, and null for the other three
                // sides clears any icon left there.
                setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_coupon_show), null, null, null)
            }
        } else {
            setBackgroundResource(R.id.tv_coupon_type, R.drawable.shape_coupon_type_disable)
            setTextColorRes(R.id.tv_coupon_type, R.color.text_dark)
                    .setTextColorRes(R.id.tv_coupon_symbol, R.color.ff538b)
                    .setTextColorRes(R.id.tv_coupon_amount, R.color.ff538b)
                    .setTextColorRes(R.id.tv_coupon_name, R.color.text_dark)
                    .setGone(R.id.iv_coupon_more, false)
            getView<TextView>(R.id.tv_coupon_show).apply {
                text = "编辑"
                setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_coupon_edit), null, null, null)
            }
        }
    }

}
