/*
 * Binds each goods entity to an item_add_goods row showing its name and first image, with paged
 * loading supplied by LoadMoreModule.
 */
package app.shipping

import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsEntity
import ui.adapter.base.ThrottledClickAdapter
import java.util.ArrayList

class GoodsAdapter : ThrottledClickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_add_goods, ArrayList()), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // The two 90F values size the cover loaded from firstImageUrl.
        holder.setText(R.id.tvGoodsName, item.name)
            .setImageUrl(R.id.ivCover, item.firstImageUrl, 90F, 90F)
    }
}
