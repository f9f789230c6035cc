/*
 * Binds AreaNode rows that carry a three-state PartCheckBox: fully checked, partly checked or
 * cleared. The row's indent comes from the node's level, and an expand arrow shows only for nodes
 * with children. Clicks on the arrow are registered as child clicks, and getClickIntervalMillis
 * returns throttleInterval as their interval.
 */
package app.selection

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import app.config.AppContextHolder
import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.widget.PartCheckBox
import ui.adapter.base.ThrottledClickAdapter

class AreaCheckAdapter : ThrottledClickAdapter<AreaNode, BaseViewHolder>(R.layout.adapter_item_area_check, arrayListOf()) {

    var throttleInterval: Long = 0

    override fun getClickIntervalMillis() = throttleInterval

    init {
        addChildClickViewIds(R.id.iv_arrow)
    }

    /**
     * The step per tree level, wider than the arrow-only adapter's 12dp.
     */
    val indentWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        34f,
        AppContextHolder.context.resources.displayMetrics
    )

    override fun convert(holder: BaseViewHolder, item: AreaNode) {
        val cbCheck = holder.getView<PartCheckBox>(R.id.cb_check)
        // isAllChecked is tested first, so it wins if both flags are true; a node with neither
        // flag gets a cleared box.
        when {
            item.isAllChecked -> cbCheck.selectAll()
            item.isPartiallyChecked -> cbCheck.selectPart()
            else -> cbCheck.clearSelection()
        }
        cbCheck.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // 34dp per level plus a base 12dp; e.g. level 1 gives 46dp, converted to pixels and
            // truncated.
            marginStart =
                (indentWidth * item.level + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics)).toInt()
        }
        holder.setText(R.id.tv_title, item.name)
        holder.setVisible(R.id.iv_arrow, item.children.isNotEmpty())
        val ivArrow = holder.getView<ImageView>(R.id.iv_arrow)
        // 270 degrees when expanded, 90 when collapsed, matching AreaArrowAdapter.
        ivArrow.rotation = if (item.isExpanded()) 270f else 90f
    }

}
