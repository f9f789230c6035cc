/*
 * Shows ClassEntity tags and keeps the selection in each item's checked flag, so the selection
 * lives in the data and survives rebinding. setChecked toggles one row. selectItem leaves exactly
 * that row checked. convert draws the text, selected state and colour from the flag.
 */
package r4

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ClassEntity

/**
 * 标签列表：setChecked 多选切换，selectItem/selectIndex 单选；
 * isRightCheckboxMode 为 true 时选中标记显示在右侧
 */
class FilterTagAdapter : BaseQuickAdapter<ClassEntity, BaseViewHolder>(R.layout.item_filter_tag) {

    var isRightCheckboxMode = true

    /** 切换一项的选中态（多选） */
    fun setChecked(position: Int) {
        // A position outside the list is ignored.
        val item = data.getOrNull(position) ?: return
        item.checked = !item.checked
        notifyItemChanged(position)
    }

    /** 只选中这一项（单选） */
    fun selectItem(position: Int) {
        // A position outside the list unchecks everything. Example: selectItem(5) on three items
        // leaves none checked.
        data.forEachIndexed { index, item -> item.checked = index == position }
        notifyDataSetChanged()
    }

    fun selectIndex(position: Int) = selectItem(position)

    /**
     * After multi-select toggles, this returns only the checked item with the lowest index.
     */
    fun getSelectedItem(): ClassEntity? = data.firstOrNull { it.checked }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        holder.getView<TextView>(R.id.tv_tag).apply {
            // In right-checkbox mode, checked items get a check mark after the name.
            text = if (isRightCheckboxMode && item.checked) "${item.name} ✓" else item.name
            isSelected = item.checked
            setTextColor(if (item.checked) Color.parseColor("#FFE8483B") else Color.parseColor("#FF333333"))
        }
    }
}
