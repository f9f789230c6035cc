/*
 * Binds each free-shipping activity entry to a list row and registers two child view ids for click
 * callbacks. The owner sets mode, which picks the name color and which action view shows. Rows
 * already on screen only change when they are bound again.
 */
package app.freeshipping

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.FreeShippingListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class FreeShippingListAdapter : ThrottledClickAdapter<FreeShippingListEntity, BaseViewHolder>(R.layout.item_free_shipping_list, ArrayList()), LoadMoreModule {

    /**
     * A value of 2 picks the first color, shows tvDelete and hides tvSetProcessing. Any other
     * value does the reverse.
     */
    var mode = 0

    init {
        addChildClickViewIds(R.id.tv_delete, R.id.tv_end_early)
    }

    override fun convert(holder: BaseViewHolder, item: FreeShippingListEntity) {
        with(holder) {
            setText(R.id.tvName, item.activityName)
                .setTextColorRes(R.id.tvName, if (mode == 2) R.color.color_628BD4 else R.color.color_50C598)
                .setText(R.id.tvTime, item.activityTime)
                .setText(R.id.tvDeliveryType, item.deliveryTypeStr)
                .setGone(R.id.tvDelete, mode != 2)
                .setGone(R.id.tvSetProcessing, mode == 2)
        }
    }
}
