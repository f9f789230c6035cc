/*
 * Wraps scrolling and loading helpers. resetScroll, scrollTo and reset all go to scrollToTop.
 * finishLoading and showContent both remove the loading views through LoadingViews.
 */
package r7

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.LoadingViews

/** 列表/滚动视图的小工具：回到顶部、加载态的显示与移除 */
object RecyclerViewHelper {

    /** 滚回顶部（RecyclerView 或 NestedScrollView） */
    fun scrollToTop(view: View) {
        // RecyclerView does not scroll to an absolute offset, so it jumps to adapter position 0
        // instead. Other views reset their own scroll to the origin.
        when (view) {
            is RecyclerView -> view.scrollToPosition(0)
            is NestedScrollView -> view.scrollTo(0, 0)
            else -> view.scrollTo(0, 0)
        }
    }

    fun resetScroll(view: View) = scrollToTop(view)

    fun scrollTo(view: View) = scrollToTop(view)

    fun reset(view: View) = scrollToTop(view)

    /** 竖直线性列表 */
    fun setUp(recyclerView: RecyclerView) {
        // An existing layout manager is kept, so setUp never replaces a grid or custom manager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /**
     * The overlay background defaults to transparent.
     */
    fun showLoading(view: View, @ColorInt backgroundColor: Int = Color.TRANSPARENT) =
        LoadingViews.showLoading(view, backgroundColor)

    fun finishLoading(view: View) = LoadingViews.removeLoadingViews(view)

    fun showContent(view: View) = LoadingViews.removeLoadingViews(view)
}
