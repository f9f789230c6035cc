/*
 * Binds each return address into a list row with its name, phone, combined address and a checked
 * default marker. It registers the default marker and the edit button for child clicks and
 * supports load-more paging.
 */
package torroto

import android.widget.CheckedTextView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.TorroToEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.adapter.base.ThrottledClickAdapter

/**
 * 退货地址列表适配器
 */
class TorroToAdapter : ThrottledClickAdapter<TorroToEntity, BaseViewHolder>(R.layout.page_item_address_list, ArrayList()), LoadMoreModule {

    init {
        // Only these two views report child clicks; taps elsewhere in the row use the item click
        // path.
        addChildClickViewIds(R.id.item_address_list_ctv_default,R.id.item_address_list_tv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: TorroToEntity) {
        holder.setText(R.id.item_address_list_tv_name, item.name)
            .setText(R.id.item_address_list_tv_phone, item.mobile)
            .setText(R.id.item_address_list_tv_address_content, item.area + item.address)
        val ctv_default = holder.getView<CheckedTextView>(R.id.item_address_list_ctv_default)
        ctv_default.isChecked = item.default
    }
}
