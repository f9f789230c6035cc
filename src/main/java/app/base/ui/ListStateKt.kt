/*
 * Binds a paged list result held in a UiModel to a BaseQuickAdapter and its optional
 * SwipeRefreshLayout. bindResult picks the success or failure path by isSuccess. Both paths return
 * early unless tryConsume() returns true and data is non-null. Both then treat currentPage == 1 as
 * a first load or refresh and any other page as load-more.
 */
package app.base.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.state.ListModel
import app.common.state.UiModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.App
import com.mibevo.mall.R

/**
 * On page 1 this replaces the adapter's empty view with a retry layout. On later pages it only
 * marks load-more as failed, so items already shown stay in place.
 */
fun <T> UiModel<ListModel<T>>.bindFailed(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    clickRetryListener: View.OnClickListener,
    imgEmptyRes: Int,
    failedString: String,
    failedBtnString: String
) {
    if (!tryConsume()) return
    val list = data ?: return
    // Page 1 comes from a first load or pull-to-refresh, so the refresh spinner is stopped here;
    // the load-more branch leaves it alone.
    if (list.currentPage == 1) {
        layout?.isRefreshing = false
        val empty = View.inflate(App.instance, R.layout.layout_state, null)
        empty.findViewById<ImageView>(R.id.iv_img_empty).setImageResource(imgEmptyRes)
        empty.findViewById<TextView>(R.id.tv_txt_empty).text = failedString
        val btnEmpty = empty.findViewById<TextView>(R.id.btn_retry)
        btnEmpty.text = failedBtnString
        btnEmpty.setOnClickListener(clickRetryListener)
        adapter.setEmptyView(empty)
    } else {
        adapter.loadMoreModule.loadMoreFail()
    }
}

/**
 * Any success goes to bindEmpty, which also fills the list, not just the empty view; the defaults
 * are used unless the caller passes its own images and text.
 */
fun <T> UiModel<ListModel<T>>.bindResult(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    clickRetryListener: View.OnClickListener,
    imgEmptyRes: Int = R.drawable.img_img_empty,
    emptyString: String = App.instance.getString(R.string.app_empty_list),
    imgFailedRes: Int = R.drawable.ic_failed,
    failedString: String = "网络有点不给力啊",
    failedBtnString: String = "点我重试"
) {
    if (isSuccess) {
        bindEmpty(layout, recyclerView, adapter, imgEmptyRes, emptyString)
    } else {
        bindFailed(layout, recyclerView, adapter, clickRetryListener, imgFailedRes, failedString, failedBtnString)
    }
}


/**
 * Page 1 swaps the whole list in with setList, while later pages append with addData. For example,
 * currentPage 2 with hasNextPage false appends its items and calls loadMoreEnd so no further page
 * is requested.
 */
fun <T> UiModel<ListModel<T>>.bindEmpty(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    imgEmptyRes: Int,
    emptyString: String
) {
    if (!tryConsume()) return
    val list = data ?: return
    if (list.currentPage == 1) {
        layout?.isRefreshing = false
        val empty = View.inflate(App.instance, R.layout.empty_view, null)
        empty.findViewById<ImageView>(R.id.iv_img_empty).setImageResource(imgEmptyRes)
        empty.findViewById<TextView>(R.id.tv_txt_empty).text = emptyString
        adapter.setEmptyView(empty)
        adapter.setList(list.list)
        // Load-more state is only set when page 1 returned items; an empty first page shows just
        // the empty view.
        if (adapter.data.isNotEmpty()) {
            if (list.hasNextPage) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        // A refreshed list starts at the top even if the user had scrolled down before refreshing.
        recyclerView?.scrollToPosition(0)
    } else {
        adapter.addData(list.list)
        if (list.hasNextPage) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
