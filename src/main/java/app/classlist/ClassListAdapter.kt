/*
 * Shows ClassEntity names as checkable rows. It works in one of two modes: a single selected
 * position, or a checked flag kept on each item. setNewData picks one row height for the whole
 * list from the longest name, and convert applies that height to each row and breaks long names
 * onto a second line. toggleSelection changes the selection state and redraws only the rows it
 * affects. selectedItem reads the single-select choice back, and getClickIntervalMillis hands
 * clickInterval to the base adapter.
 */
package app.classlist

import ui.adapter.base.ThrottledClickAdapter
import android.util.TypedValue
import android.widget.CheckedTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ClassEntity
import app.config.AppContextHolder

class ClassListAdapter : ThrottledClickAdapter<ClassEntity, BaseViewHolder>(R.layout.item_class_list, mutableListOf()) {

    var clickInterval = 0L
    var singleSelect = true
    /**
     * Used only when singleSelect is true; null means no row is selected.
     */
    var selectedPosition: Int? = null

    private var itemHeight = 0

    init {
        // Default row height of 30dp, used until setNewData measures the names.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.appInstance.getContext().resources.displayMetrics).toInt()
    }

    override fun setNewData(data: MutableList<ClassEntity>?) {
        // 名称超过5个字时换行显示, 需要更高的条目
        val maxWordCount = data?.maxOfOrNull { it.name.length } ?: 0
        // For example, a longest name of 7 characters gives 48dp, while names of at most 5
        // characters give 30dp. Null or empty data counts as 0 characters, so it gets 30dp.
        itemHeight = if (maxWordCount > 5) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, AppContextHolder.appInstance.getContext().resources.displayMetrics).toInt()
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, AppContextHolder.appInstance.getContext().resources.displayMetrics).toInt()
        }
        super.setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        val view: CheckedTextView = with(holder.itemView as CheckedTextView) {
            // Layout params are reassigned only when the height differs, so a correctly sized row
            // is not asked to lay out again.
            if (this.height != itemHeight) {
                val lp = this.layoutParams
                lp.height = itemHeight
                this.layoutParams = lp
            }
            this
        }
        // A 7-character name "ABCDEFG" is shown as "ABCDE" on the first line and "FG" on the
        // second.
        view.text = if (item.name.length > 5) "${item.name.take(5)}\n${item.name.drop(5)}" else item.name
        view.isChecked = if (singleSelect) {
            // The selection is tied to the row's position, not to the entity itself.
            selectedPosition == holder.adapterPosition
        } else {
            item.checked
        }
    }

    override fun getClickIntervalMillis(): Long = clickInterval

    /**
     * 切换选中状态
     */
    fun toggleSelection(position: Int) {
        if (singleSelect) {
            // Picking a new row redraws both the old and the new row. Tapping the already selected
            // row clears the selection.
            if (selectedPosition != position) {
                selectedPosition?.let {
                    notifyItemChanged(it)
                }
                selectedPosition = position
                selectedPosition?.let {
                    notifyItemChanged(it)
                }
            } else {
                selectedPosition = null
                notifyItemChanged(position)
            }
        } else {
            // In multi-select mode, the checked flag on the entity in the list is flipped in
            // place.
            data[position].apply {
                checked = !checked
            }
            notifyItemChanged(position)
        }
    }

    /**
     * 获取单选条目
     */
    val selectedItem: ClassEntity?
        get() = getItemOrNull(selectedPosition ?: -1)

    /** 分类树的子节点列表为只读 List */
    @JvmName("setNewDataList")
    fun setNewData(data: List<ClassEntity>?) = setNewData(data?.toMutableList())

}
