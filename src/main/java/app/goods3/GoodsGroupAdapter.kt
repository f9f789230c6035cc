/*
 * Shows first-level groups, their expanded second-level children and an add row together in one
 * flat list. A row counts as second level when its parentId is non-empty. The caller inserts and
 * removes child rows through addChildren and removeChildren as groups expand and collapse.
 */
package app.goods3

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GoodsGroupEntity

/**
 * 分组管理列表：一级分组、展开后的二级分组（缩进、带商品数）和"添加二级分组"行，平铺在一个列表里
 */
class GoodsGroupAdapter : BaseMultiItemQuickAdapter<GoodsGroupEntity, BaseViewHolder>() {

    init {
        addItemType(GoodsGroupEntity.TYPE_NORMAL, R.layout.goods_group_item)
        addItemType(GoodsGroupEntity.TYPE_ADD_GROUP, R.layout.goods_group_add_item)
        // Taps on the expand and option icons go to the child-click listener, not the item-click
        // one.
        addChildClickViewIds(R.id.expand_icon, R.id.option_icon)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        // The add row is shown as inflated, with no data bound.
        if (item.itemType == GoodsGroupEntity.TYPE_ADD_GROUP) return
        val level1 = item.parentId.isEmpty()
        holder.setText(R.id.name_text, if (level1) item.name else "${item.name}（${item.goodsCount.ifEmpty { "0" }}）")
        holder.setGone(R.id.expand_icon, !level1)
        // Expanded rows show the arrow unrotated, and collapsed ones turn it -90 degrees.
        holder.getView<View>(R.id.expand_icon).rotation = if (item.expand) 0f else -90f
        // 二级分组缩进
        holder.itemView.setPaddingRelative(
            if (level1) 0 else (24 * holder.itemView.resources.displayMetrics.density).toInt(),
            holder.itemView.paddingTop, holder.itemView.paddingEnd, holder.itemView.paddingBottom
        )
    }

    /** 在 position 处插入展开的子分组 */
    fun addChildren(position: Int, children: Collection<GoodsGroupEntity>) {
        addData(position, children)
    }

    /** 从 index 起移除 count 行（收起或删除分组） */
    fun removeChildren(index: Int, count: Int) {
        // A negative index or a count of zero or less removes nothing.
        if (index < 0 || count <= 0) return
        // end is capped at the list size: index 5 and count 4 with 7 rows give end 7, so only rows
        // 5 and 6 are removed.
        val end = minOf(data.size, index + count)
        // Removing from the back keeps the lower indexes valid while the loop runs.
        for (i in end - 1 downTo index) data.removeAt(i)
        // Header rows come before the data, so the adapter position is shifted by
        // headerLayoutCount.
        notifyItemRangeRemoved(index + headerLayoutCount, end - index)
    }
}
