/*
 * Adapter base that drops item and child clicks arriving too soon after the last accepted one, and
 * adds range helpers that edit data in place and notify only the affected rows. Item and child
 * clicks keep separate timestamps, so one kind never blocks the other.
 */
package ui.adapter.base

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * item和child点击间隔控制
 */
abstract class ThrottledClickAdapter<T, K: BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T> = ArrayList())
    : BaseQuickAdapter<T, K>(layoutResId, data) {

    private var lastItemClickTime: Long = 0
    private var lastChildClickTime: Long = 0
    private var clickIntervalMillis = 500L

    /**
     * 点击间隔设置（默认500ms）
     */
    open fun getClickIntervalMillis(): Long = clickIntervalMillis

    override fun setOnItemClick(v: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        // With a 500 ms interval and a last accept at 1000, clicks at 1400 and 1500 are dropped
        // because the test is strict, and a click at 1501 passes.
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
        // position may equal data.size to append, and any other out-of-range position returns
        // without notifying.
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
                // Clearing the subList view removes the items from data. If size is 5,
                // removeData(3, 4) asks for subList(3, 7), which throws before anything is
                // removed, so only the full refresh runs.
                val removedItems = data.subList(position, position + itemCount)
                removedItems.clear()
                notifyItemRangeRemoved(position, itemCount)
            }
        } catch (e: IndexOutOfBoundsException)  {
            notifyDataSetChanged()
        }
    }
}
