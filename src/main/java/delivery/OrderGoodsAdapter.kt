/*
 * Fills an order goods row from a raw order's goods entry, with its image, name, specs, quantity,
 * status and price text.
 */
package delivery

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RawOrderEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 订单商品列表适配器
 */

class OrderGoodsAdapter : ThrottledClickAdapter<RawOrderEntity.GoodsListEntity, BaseViewHolder>(R.layout.item_rlv_order_goods_v3) {
    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
        holder
            .setImageUrl(R.id.iv, item.imageUrl, 90f, 90f, R.drawable.ic_no_data3)
            .setText(R.id.tvFoodName, item.name)
            .setText(R.id.tvSpec, item.specs.joinToString(";") { it.specValue })
            .setText(R.id.tvCount, "x" + item.num)
            .setText(R.id.tvState, item.statusStr)
            .setText(R.id.tvPrice, item.priceStr)
    }
}
