/*
 * Fires onLoadMore when scrolling settles with the last adapter item fully visible. Non-linear
 * layout managers and empty lists never trigger it, and it fires again each time scrolling stops
 * at the end.
 */
package listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表滚动到最后一项且停止滚动时回调 onLoadMore（横向、纵向的 LinearLayoutManager 均可）
 */
abstract class LoadMoreListener : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        if (count > 0 && manager.findLastCompletelyVisibleItemPosition() == count - 1) {
            onLoadMore()
        }
    }
}
