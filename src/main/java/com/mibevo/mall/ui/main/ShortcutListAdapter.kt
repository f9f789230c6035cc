/*
 * Shows a list of titled sections, each laying out its tools in a four-column grid through a
 * nested adapter. `convert` hands each section's title and tool list to its holder. A tap in the
 * grid is passed up to `onItemClick` along with that section's title.
 */
package com.mibevo.mall.ui.main

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.HomeEntity
import com.mibevo.mall.repository.entity.ShortcutEntity
import ui.adapter.base.ThrottledClickAdapter
import ui.home.ClickableModuleAdapter

class ShortcutListAdapter :
    ThrottledClickAdapter<ShortcutEntity, ShortcutListAdapter.ShortcutContainerViewHolder>(
        R.layout.item_shortcut_container,
        mutableListOf()
    ) {
    /**
     * Each holder creates its nested adapter and grid once and reuses them whenever the holder is
     * rebound.
     */
    inner class ShortcutContainerViewHolder(view: View) : BaseViewHolder(view) {

        val toolAdapter = ClickableModuleAdapter()

        var title = ""

        init {
            getView<RecyclerView>(R.id.rvList).apply {
                layoutManager = GridLayoutManager(view.context, 4, RecyclerView.VERTICAL, false)
                adapter = toolAdapter
                toolAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    onToolClick(adapter, view, position)
                }
            }
        }

        private fun onToolClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Items that are not `ModuleEntity` are ignored, and nothing happens while
            // `onItemClick` is null.
            val item = adapter.getItem(position) as? HomeEntity.ModuleEntity
            if (item != null) {
                onItemClick?.invoke(title,item)
            }
        }
    }

    /**
     * The title and the tool list are replaced on every bind so that a recycled holder reports its
     * new section.
     */
    override fun convert(holder: ShortcutContainerViewHolder, item: ShortcutEntity) {
        holder.setText(R.id.textView8, item.title)
        holder.title = item.title
        holder.toolAdapter.setNewInstance(item.toolList)
    }

    /**
     * Read at click time, so it can be assigned after the holders exist.
     */
    var onItemClick: ((String, HomeEntity.ModuleEntity) -> Unit)? = null
}
