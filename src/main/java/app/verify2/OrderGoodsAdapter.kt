/*
 * Binds the goods entries of one order into item_order rows, showing the image, name, formatted
 * price, a spec line, the quantity and an optional footer. The buy-again view is registered as a
 * child-click target, so taps on it reach the adapter's child-click listener rather than the row
 * click.
 */
package app.verify2

import app.util.formatPrice
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawOrderEntity
import ui.adapter.base.ThrottledClickAdapter

class OrderGoodsAdapter : ThrottledClickAdapter<RawOrderEntity.GoodsListEntity, BaseViewHolder>(R.layout.item_order, ArrayList()) {

    init {
        addChildClickViewIds(R.id.buyAgainText)
    }

    /**
     * The spec line shows the validity time when it is set; otherwise it joins the spec values, so
     * specs "Red" and "L" give "Red;L". The footer hides only when both the status and the
     * leave-message list are empty. Buy-again shows only when there are leave messages.
     */
    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
        holder
            .setImageUrl(R.id.imageView, item.imageUrl, 80F, 80F, R.drawable.layer_img_holder)
            .setText(R.id.descText, item.name)
            .setText(R.id.priceText, item.priceStr.formatPrice(12, 15, 12, true))
            .setText(
                R.id.specText,
                if (item.validTimeStr.isNotEmpty()) "有效期：${item.validTimeStr}"
                else item.specs.joinToString(";") { it.specValue })
            .setText(R.id.numText, "x${item.num}")
            .setGone(R.id.bottomPanel, item.statusStr.isEmpty() && item.leaveMessageList.isEmpty())
            .setGone(R.id.statusText, item.statusStr.isEmpty())
            .setText(R.id.statusText, item.statusStr)
            .setGone(R.id.buyAgainText, item.leaveMessageList.isEmpty())
    }

}
