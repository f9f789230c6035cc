/*
 * Binds goods rows for choosing delivery items and limits how many rows show. convert sets the
 * checkbox's checked and enabled state from check and canShip, and it fills the image and text
 * fields. It greys out all four text views for items that cannot ship. getItemCount caps the list
 * at two rows until expanded is true.
 */
package delivery

import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import ui.adapter.base.ThrottledClickAdapter

class DeliverySelectGoodsAdapter :
    ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.delivery_select_goods_item) {

    /**
     * Only getItemCount reads this, and setting it does not refresh the list.
     */
    var expanded = false

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        (holder.getView(R.id.ctvSelect) as CheckedTextView).isChecked = item.check
        (holder.getView(R.id.ctvSelect) as CheckedTextView).isEnabled = item.canShip
        holder.setImageUrl(R.id.ivCover, item.imageUrl, 90f, 90f)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvPrice, item.priceStr)
            .setText(R.id.tvSpecDesc, item.specDesc)
            .setText(R.id.tvNumber, item.num.toString() + "件")
            .setText(R.id.tvRefundStatus, item.refundStatusStr)
        if (item.canShip) {
            holder.setTextColorRes(R.id.tvName, R.color.color_333333)
                .setTextColorRes(R.id.tvPrice, R.color.color_333333)
                .setTextColorRes(R.id.tvSpecDesc, R.color.color_999999)
                .setTextColorRes(R.id.tvNumber, R.color.color_red)
        } else {
            holder.setTextColorRes(R.id.tvName, R.color.color_CCCCCC)
                .setTextColorRes(R.id.tvPrice, R.color.color_CCCCCC)
                .setTextColorRes(R.id.tvSpecDesc, R.color.color_CCCCCC)
                .setTextColorRes(R.id.tvNumber, R.color.color_CCCCCC)
        }

    }

    // Shows at most two items unless expanded
    override fun getItemCount(): Int {
        // With five items and expanded false, this returns 2. With two or fewer items, every item
        // shows.
        return if (data.size > 2 && !expanded) {
            2
        } else data.size
    }

}
