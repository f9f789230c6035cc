/*
 * Multi-type counterpart of the single-layout throttled adapter, built on
 * BaseMultiItemQuickAdapter, so each item's MultiItemEntity type chooses its layout. Accepted item
 * clicks and accepted child clicks are timed separately against getClickIntervalMillis, which
 * defaults to 500 ms. insertData and removeData change data in place and then notify the exact
 * range.
 */
package ui.adapter.base

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * item和child点击间隔控制
 * 支持多类型的adapter
 */
abstract class ThrottledClickProviderAdapter<T : MultiItemEntity, K : BaseViewHolder>(data: MutableList<T>) : BaseMultiItemQuickAdapter<T, K>(data) {

    private var lastItemClickTime: Long = 0
    private var lastChildClickTime: Long = 0
    private var clickIntervalMillis = 500L

    /**
     * 点击间隔设置（默认500ms）
     */
    open fun getClickIntervalMillis(): Long = clickIntervalMillis

    override fun setOnItemClick(v: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        // A click is forwarded only when more than the interval has passed. If the last accept was
        // at 2000, clicks at 2300 and 2500 are dropped and one at 2501 passes.
        if (currentTime - lastItemClickTime > getClickIntervalMillis()) {
            lastItemClickTime = currentTime
            super.setOnItemClick(v, position)
        }
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastChildClickTime > getClickIntervalMillis()) {
            lastChildClickTime = currentTime
            super.setOnItemChildClick(v, position)
        }
    }

    fun insertData(position: Int, newData: List<T>) {
        // An insert at data.size appends, and negative or larger positions are ignored.
        if (position < 0 || position > data.size) return
        try {
            data.addAll(position, newData)
            notifyItemRangeInserted(position, newData.size)
        } catch (e: IndexOutOfBoundsException) {
            notifyDataSetChanged()
        }
    }

    fun removeData(position: Int, itemCount: Int) {
        try {
            if (position >= 0 && position < data.size) {
                // If position plus itemCount exceeds data.size, subList throws, no items change,
                // and the catch falls back to notifyDataSetChanged.
                val removedItems = data.subList(position, position + itemCount)
                removedItems.clear()
                notifyItemRangeRemoved(position, itemCount)
            }
        } catch (e: IndexOutOfBoundsException)  {
            notifyDataSetChanged()
        }
    }
}
