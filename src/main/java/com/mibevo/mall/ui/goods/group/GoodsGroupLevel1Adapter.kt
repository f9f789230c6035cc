/*
 * Shows first-level goods groups, and each row holds its own drag-enabled list of second-level
 * groups. At both levels a drag starts only from the dragIcon handle, never on long press, and
 * both levels share one OnItemDragListener. So the end of a drag at either level calls
 * onItemDragEnd with the whole first-level data list. Each item's expand flag sets the switch
 * icon's rotation and whether the child list is shown.
 */
package com.mibevo.mall.ui.goods.group

import ui.adapter.base.ThrottledClickAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.util.getItemView
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import app.goods3.GoodsGroupLevel2Adapter

class GoodsGroupLevel1Adapter(private val onItemDragEnd: (List<GoodsGroupEntity>) -> Unit) : ThrottledClickAdapter<GoodsGroupEntity, GoodsGroupLevel1Adapter.GoodsGroupLevel1ViewHolder>(R.layout.goods_group_level_1_item, arrayListOf()), DraggableModule {
    private var itemDragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            // Passes the adapter's data list in its post-drag order; the dragged position is not
            // used.
            this@GoodsGroupLevel1Adapter.onItemDragEnd(data)
        }

        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        }
    }

    init {
        // Registers the switch icon for child-click events, separate from whole-item clicks.
        addChildClickViewIds(R.id.switchView)

        val dragConfig = draggableModule
        dragConfig.isDragEnabled = true
        dragConfig.isSwipeEnabled = false
        // Dragging starts only from the dragIcon view, on touch (the module makes the icon's
        // listener only when this is set).
        dragConfig.toggleViewId = R.id.dragIcon
        dragConfig.isDragOnLongPressEnabled = false
        dragConfig.setOnItemDragListener(itemDragListener)
    }

    override fun convert(holder: GoodsGroupLevel1ViewHolder, item: GoodsGroupEntity) {
        holder.setText(R.id.nameText, item.name)
        (holder.getView(R.id.switchView) as ImageView).rotation = if (item.expand) 0.0f else -90.0f

        // 二级分组
        // The child adapter works on the item's own list when it can, so a child drag keeps its order in the item.
        val children = item.children
        // Lists that are not MutableList go through setList, so child drags reorder the adapter's
        // own list and leave item.children as it was.
        if (children is MutableList) holder.getChildAdapter().setNewInstance(children) else holder.getChildAdapter().setList(children)
        (holder.getView(R.id.viewRecyclerView) as RecyclerView).apply {
            // Collapsed rows use GONE, so the child list takes no space.
            visibility = if (item.expand) View.VISIBLE else View.GONE
            adapter = holder.getChildAdapter()
        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): GoodsGroupLevel1ViewHolder {
        // Each holder gets the adapter's drag listener, so its child adapter reports drag ends to
        // the same callback.
        return GoodsGroupLevel1ViewHolder(parent.getItemView(R.layout.goods_group_level_1_item), itemDragListener)
    }

    override fun onItemViewHolderCreated(viewHolder: GoodsGroupLevel1ViewHolder, viewType: Int) {
        viewHolder.setGone(R.id.dragIcon, false).setGone(R.id.switchView, false)
    }

    class GoodsGroupLevel1ViewHolder(view: View, private val itemDragListener: OnItemDragListener) : BaseViewHolder(view) {

        /**
         * There is one child adapter per holder, reused across binds; convert swaps in the bound
         * item's children each time.
         */
        private val childAdapter: GoodsGroupLevel2Adapter = GoodsGroupLevel2Adapter().apply {
             val dragConfig = draggableModule
             dragConfig.isDragEnabled = true
             dragConfig.isSwipeEnabled = false
             dragConfig.toggleViewId = R.id.dragIcon
             dragConfig.isDragOnLongPressEnabled = false
             dragConfig.setOnItemDragListener(itemDragListener)
        }

        fun getChildAdapter() = childAdapter
    }
}
