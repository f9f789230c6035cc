/*
 * Binds each announcement entity into the item_announcement layout, showing its time text and
 * content, and mixes in LoadMoreModule so a list can page in more rows.
 */
package announcement

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.VendorAnnouncementEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

class AnnouncementAdapter : ThrottledClickAdapter<VendorAnnouncementEntity, BaseViewHolder>(R.layout.item_announcement, ArrayList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VendorAnnouncementEntity) {
        // Both setText calls chain on the holder, and tvTime shows the ready-made dateTimeStr
        // text.
        holder.setText(R.id.tvTime, item.dateTimeStr).setText(R.id.tvContent, item.content)
    }
}
