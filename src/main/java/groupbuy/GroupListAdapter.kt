/*
 * Binds each `GroupListEntity` into one `item_group_list` row and supports load-more paging. Five
 * action views per row are routed to the adapter's child-click listener. `mode` chooses which of
 * two row sections is visible when a row is bound.
 */
package groupbuy

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GroupListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class GroupListAdapter : ThrottledClickAdapter<GroupListEntity, BaseViewHolder>(R.layout.item_group_list, arrayListOf()), LoadMoreModule {

    //为1时隐藏group_data并显示group_list_detail，否则相反
    var mode = 0

    init {
        // Only these view ids report child clicks, so a new action button must be added here to be
        // handled.
        addChildClickViewIds(R.id.tv_preview, R.id.tv_end, R.id.tv_delete, R.id.tv_share, R.id.tv_data)
    }

    override fun convert(holder: BaseViewHolder, item: GroupListEntity) {
        holder.setText(R.id.group_list_activity_name, item.activityName)
                .setText(R.id.group_list_activity_time, item.activityTime)
                .setText(R.id.goods_spu_name, item.spuName)
                .setText(R.id.goods_spu_price, item.activityPrice)
                .setImageUrl(R.id.group_list_spu_img, item.spuImgUrl)
                .setText(R.id.group_list_size, "${item.groupSize}人团")
        // Changing `mode` affects only rows bound afterwards, so visible rows need a rebind to
        // switch.
        if (mode == 1) {
            holder.setGone(R.id.group_data, true)
                    .setGone(R.id.group_list_detail, false)
        } else {
            holder.setGone(R.id.group_data, false)
                    .setGone(R.id.group_list_detail, true)
        }
    }
}
