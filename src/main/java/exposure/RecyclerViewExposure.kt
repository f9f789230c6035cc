/*
 * An attach listener and an adapter observer share one set of reported positions; attaching fills
 * it and a full change empties it.
 */
package exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表曝光：每个位置的条目第一次贴到列表上时回调一次它的位置；数据整体刷新后重新计数
 */
fun RecyclerView.trackExposure(onExpose: (Int) -> Unit) {
    val exposed = HashSet<Int>()
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val position = getChildAdapterPosition(view)
            // add returns false for a seen position, so repeats and NO_POSITION never fire.
            if (position != RecyclerView.NO_POSITION && exposed.add(position)) {
                onExpose(position)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        // Only a full change clears; ranged notifications keep old positions marked.
        override fun onChanged() {
            exposed.clear()
        }
    })
}
