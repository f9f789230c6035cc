/*
 * Binds a module entry into a menu row; entries with an empty type become non-clickable with their
 * icon and name hidden, and the tag image is removed when its URL is empty.
 */
package ui.home

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HomeEntity.ModuleEntity
import ui.adapter.base.ThrottledClickAdapter

class ClickableModuleAdapter :
    ThrottledClickAdapter<ModuleEntity, BaseViewHolder>(R.layout.main_profile_menu_item, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: ModuleEntity) {
        // Every call sets clickability and visibility from the item's type, so a reused row never
        // keeps the previous item's state.
        holder.itemView.isClickable = item.type.isNotEmpty()
        holder.setVisible(R.id.avatarImage, item.type.isNotEmpty())
            .setVisible(R.id.nameText, item.type.isNotEmpty())
            .setImageUrl(R.id.avatarImage, item.icon, 40f, 40f, R.drawable.app_bg_holder)
            .setText(R.id.nameText, item.name)
            .setImageUrl(R.id.tag, item.tag, 30f, 16f, 0)
            .setGone(R.id.tag, item.tag.isEmpty())

    }

}
