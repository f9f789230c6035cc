/*
 * Binds label entities to list rows, filling name, member count and type text, and takes part in
 * load-more paging. Taps on the edit and delete views come back to the host as child clicks.
 */
package app.label

import com.chad.library.adapter.base.module.LoadMoreModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.LabelEntity
import ui.adapter.base.ThrottledClickAdapter

class LabelAdapter : ThrottledClickAdapter<LabelEntity, BaseViewHolder>(R.layout.item_label, ArrayList()),
    LoadMoreModule {

    init {
        // Edit and delete buttons report child clicks
        addChildClickViewIds(R.id.tvEdit, R.id.tvDelete)
    }

    /**
     * An empty typeStr hides the description view. A num of 12 renders as "12人".
     */
    override fun convert(holder: BaseViewHolder, item: LabelEntity) {
        holder.setText(
            R.id.tvName, item.name
        ).setText(
            R.id.tvMemberCount, "${item.num}人"
        ).setText(
            R.id.tvDescription, item.typeStr
        ).setGone(
            R.id.tvDescription, item.typeStr.isEmpty()
        )
    }
}
