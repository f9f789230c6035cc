/*
 * Reports each adapter position once, the first time it is fully visible in a LinearLayoutManager
 * list. Checks run when scrolling stops and after each global layout while the list is attached. A
 * full data-set change clears the record so positions report again. The adapter must be set before
 * this call, because the observer is registered on the adapter present at that moment.
 */
package widget

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表曝光：每个位置第一次完整显示时回调一次（滚动停下和布局完成时检查）；数据整体更换后重新计算
 */
fun RecyclerView.trackVisibleItems(onVisible: (Int) -> Unit) {
    val reported = HashSet<Int>()
    fun check() {
        val lm = layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstCompletelyVisibleItemPosition()
        val last = lm.findLastCompletelyVisibleItemPosition()
        // Both finders give -1 when no item is fully visible, for example when a single item is
        // taller than the list.
        if (first < 0 || last < first) return
        for (position in first..last) {
            // add returns false for a known position, so no position is reported twice.
            if (reported.add(position)) onVisible(position)
        }
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) check()
        }
    })
    // 窗口的布局监听只在列表贴在窗口上时挂着，列表移出窗口（页面销毁）就摘掉
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })
    // A list that is already attached gets the listener now, because onViewAttachedToWindow will
    // not fire for it.
    if (isAttachedToWindow) viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        // Only a full change clears the record; inserts and removals keep old positions marked
        // even though items shift.
        override fun onChanged() {
            reported.clear()
        }
    })
}
