/*
 * Binds coupon entities to rows of item_coupon_layout in a paged list that supports load-more. For
 * each row, convert writes the four text fields, then sets their colors and picks the status badge
 * from the item's status code.
 */
package app.buyer.label

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.CouponListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList
import ui.adapter.base.ThrottledClickAdapter

class CouponListAdapter : ThrottledClickAdapter<CouponListEntity, BaseViewHolder>(R.layout.item_coupon_layout, ArrayList()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CouponListEntity) {
        holder.setText(R.id.coupon_amount_tv, item.amountTxt)
            .setText(R.id.coupon_use_threshold_tv, item.thresholdTxt)
            .setText(R.id.coupon_name_tv, item.name)
            .setText(R.id.coupon_use_valid_time_tv, item.timeTxt)
        // Status 1 draws the time, amount and name in color_333333. Any other status draws
        // them in the lighter greys.
        holder.setTextColorRes(R.id.coupon_time_topin_tv, if (item.status == 1) R.color.color_333333 else R.color.color_999999)
            .setTextColorRes(R.id.coupon_amount_tv, if (item.status == 1) R.color.color_333333 else R.color.color_999999)
            .setTextColorRes(R.id.coupon_name_tv, if (item.status == 1) R.color.color_333333 else R.color.color_666666)
        // Status 3 shows the expired badge and any status other than 1 or 3 shows the used badge.
        // Status 1 hides the badge, so the image set for it is never seen.
        holder.setImageResource(R.id.coupon_status_iv, if (item.status == 3) R.mipmap.ic_coupon_expired else R.mipmap.ic_coupon_used)
            .setGone(R.id.coupon_status_iv, item.status == 1)
    }
}
