/*
 * Shows every image URL in the list as a 70 by 70 picture, without the ten-item cap that
 * CouponAdapter applies.
 */
package app.promotion

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class GiftCouponAdapter : ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_gift_coupon) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageUrl(R.id.ivPic, item, width = 70f, height = 70f)
    }
}
