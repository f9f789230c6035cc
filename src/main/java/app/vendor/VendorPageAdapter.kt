/*
 * Binds VendorPageEntity items to item_vendor_page rows, showing the name and the formatted update
 * time. It supports load-more paging through LoadMoreModule and registers share, edit and preview
 * as child click views.
 */
package app.vendor

import app.util.DateUtils
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.VendorPageEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import ui.adapter.base.ThrottledClickAdapter
import java.util.ArrayList

class VendorPageAdapter : ThrottledClickAdapter<VendorPageEntity, BaseViewHolder>(R.layout.item_vendor_page, ArrayList()),
    LoadMoreModule {

    init {
        // These three view ids are registered for child clicks once, when the adapter is created.
        addChildClickViewIds(R.id.item_share, R.id.item_edit, R.id.item_preview)
    }

    override fun convert(holder: BaseViewHolder, item: VendorPageEntity) {
        // The tip is a fixed label followed by the DateUtils-formatted updateTime.
        holder.setText(R.id.item_title, item.name)
            .setText(R.id.item_tip, "最后编辑：${DateUtils.formatDate(item.updateTime)}")
    }
}
