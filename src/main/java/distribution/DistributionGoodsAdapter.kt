/*
 * Binds each DistributionGoodsEntity to the distribution_goods_item layout, showing its image,
 * name, supply price, stock and a checkbox icon. Taps on iv_checked are reported as child clicks
 * to the adapter's listener, and LoadMoreModule adds paged loading to the list.
 */
package distribution

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.DistributionGoodsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

/**
 * 商品adapter
 */
class DistributionGoodsAdapter : ThrottledClickAdapter<DistributionGoodsEntity, BaseViewHolder>(R.layout.distribution_goods_item, mutableListOf()), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.iv_checked)
    }

    override fun convert(holder: BaseViewHolder, item: DistributionGoodsEntity) {
        // The checkbox drawable only mirrors item.checked, and the adapter never changes that
        // flag, so a new value shows only after the item is rebound.
        with(holder) {
            setImageUrl(R.id.iv_avatar, item.firstImageUrl, 90f, 90f, R.drawable.ic_default_shape)
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "供货价：${item.supplyPriceStr}")
                .setText(R.id.tv_stock, "库存：${item.storeCount}件")
                .setImageResource(R.id.iv_checked, if (item.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        }
    }
}
