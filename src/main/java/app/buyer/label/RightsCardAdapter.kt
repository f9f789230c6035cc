/*
 * Binds rights card entries into list rows with load-more support, filling in the type, name, time
 * range and description.
 */
package app.buyer.label

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.RightsCardListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class RightsCardAdapter : ThrottledClickAdapter<RightsCardListEntity, BaseViewHolder>(
    layoutResId = R.layout.item_rights_card_list,
    data = mutableListOf()
) , LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        // The viewLine divider is hidden whenever rightsDesc is empty, so a card without a
        // description shows no separator.
        holder.setText(R.id.tvType,item.typeStr)
            .setText(R.id.tvName,item.name)
            .setText(R.id.tvTimeRange,item.timeRangeStr)
            .setText(R.id.tvContent,item.rightsDesc)
            .setGone(R.id.viewLine,item.rightsDesc.isEmpty())
    }

}
