/*
 * Binds one shippable goods item to a list row: the state label is set gone, and the image, name,
 * price, spec and a quantity are filled in, e.g. num 3 shows as 3件.
 */
package delivery

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 发货商品列表适配器
 */

class DeliveryGoodsAdapter : ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_delivery_goods) {
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        holder
            .setGone(R.id.tvState, true)
            .setImageUrl(R.id.iv, item.imageUrl)
            .setText(R.id.tvFoodName, item.name)
            .setText(R.id.tvPrice, item.priceStr)
            .setText(R.id.tvSpec, item.specDesc)
            .setText(R.id.tvCount, "${item.num}件")
    }
}
