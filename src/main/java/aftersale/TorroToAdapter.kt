/*
 * Draws each return-address entry: contact line, full address, a check mark and a default tag. The
 * list starts empty.
 */
package aftersale

import android.widget.CheckedTextView

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.TorroToEntity

import ui.adapter.base.ThrottledClickAdapter

class TorroToAdapter : ThrottledClickAdapter<TorroToEntity, BaseViewHolder>(
    R.layout.item_refund_address, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: TorroToEntity) {
        // Name and mobile are joined by two spaces. Area and address are joined with no separator.
        holder.setText(R.id.tv_name, "${item.name}  ${item.mobile}")
            .setText(R.id.tv_address, item.area + item.address)

        // The check mark follows the entity's check flag.
        holder.getView<CheckedTextView>(R.id.iv_check).isChecked = item.check

        // The default tag is hidden whenever the entry is not the default.
        holder.setGone(R.id.tv_default, !item.default)
    }

}
