/*
 * Binds each second-level group's name into a row, and DraggableModule lets the user reorder the
 * rows by dragging.
 */
package app.goods3

import com.chad.library.adapter.base.module.DraggableModule
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import ui.adapter.base.ThrottledClickAdapter

/**
 * 分组排序：一级分组下的二级分组，可拖动排序
 */
class GoodsGroupLevel2Adapter :
    ThrottledClickAdapter<GoodsGroupEntity, BaseViewHolder>(R.layout.goods_group_level_2_item, arrayListOf()),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        holder.setText(R.id.nameText, item.name)
    }
}
