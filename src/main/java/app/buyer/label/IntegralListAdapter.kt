/*
 * Binds points records to rows of item_intergral_layout in a paged list that supports load-more,
 * showing the reason, the time and the signed points text.
 */
package app.buyer.label

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.IntegralEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList
import ui.adapter.base.ThrottledClickAdapter

class IntegralListAdapter : ThrottledClickAdapter<IntegralEntity, BaseViewHolder>(R.layout.item_intergral_layout, ArrayList()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IntegralEntity) {
        holder.setText(R.id.item_order_number_tv, item.reason)
            .setText(R.id.item_order_time_tv, item.time)
            .setTextColorRes(R.id.item_intergral_tv, if (item.pointsStr.contains("-")) R.color.color_666666 else R.color.color_999999)
            .setText(R.id.item_intergral_tv, item.pointsStr)
    }
}
