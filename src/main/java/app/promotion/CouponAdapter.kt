/*
 * Shows coupon images from a list of URL strings, each sized 70 by 70, and displays at most ten of
 * them.
 */
package app.promotion

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class CouponAdapter : ThrottledClickAdapter<String, BaseViewHolder>(R.layout.item_gift_coupon) {

    override fun getItemCount(): Int {
        // The count is capped at ten: a list of 15 shows 10 items and a list of 4 shows all 4.
        // Entries past the tenth stay in data but are not displayed.
        return if (data.size >= 10) 10 else data.size
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageUrl(R.id.ivPic, item, width = 70f, height = 70f)
    }

}
