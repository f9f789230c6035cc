/*
 * Binds module entries into a grid or list cell that shows only the entry's name and icon.
 */
package ui.home

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HomeEntity.ModuleEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 模块入口列表适配器
 *
 */
class HomeModuleAdapter :
    ThrottledClickAdapter<ModuleEntity, BaseViewHolder>(R.layout.home_main_module, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: ModuleEntity) {
        holder
            .setText(R.id.moduleNameText, item.name)
            .setImageUrl(R.id.moduleIconImage, item.icon, 96f, 96f)

    }

}
