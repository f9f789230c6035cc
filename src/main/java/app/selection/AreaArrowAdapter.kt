/*
 * Binds each AreaNode into a tree-style row: the title shows the node's name, and its start margin
 * grows with the node's level. An arrow appears only for nodes with children, and its rotation
 * shows whether the node is expanded. Clicks on the arrow are registered as child clicks, using
 * throttleInterval as the click interval.
 */
package app.selection

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.ThrottledClickAdapter

class AreaArrowAdapter : ThrottledClickAdapter<AreaNode, BaseViewHolder>(R.layout.adapter_item_area_arrow, arrayListOf()) {

    /**
     * Milliseconds returned as the click interval; 0 unless a caller sets it.
     */
    var throttleInterval: Long = 0

    override fun getClickIntervalMillis() = throttleInterval

    init {
        addChildClickViewIds(R.id.iv_arrow)
    }

    val indentWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        12f,
        AppContextHolder.context.resources.displayMetrics
    )

    override fun convert(holder: BaseViewHolder, item: AreaNode) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.name
        tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Margin is 12dp per level plus a base 12dp, converted to pixels and truncated by
            // toInt; e.g. level 2 gives 36dp.
            marginStart =
                (indentWidth * item.level + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics)).toInt()
        }
        holder.setVisible(R.id.iv_arrow, item.children.isNotEmpty())
        val ivArrow = holder.getView<ImageView>(R.id.iv_arrow)
        // 270 degrees when expanded, 90 when collapsed.
        ivArrow.rotation = if (item.isExpanded()) 270f else 90f
    }

}
