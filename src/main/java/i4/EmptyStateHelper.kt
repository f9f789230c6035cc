/*
 * Casts an untyped paged result to the list model for the adapter's item type. It then hands that
 * result to the shared bindResult binder, together with the refresh layout, the list, the adapter,
 * the retry action and the empty-state image and text. All three extension functions lead into the
 * object's single method, and each turns a no-argument retry into a click listener on the way.
 */
package i4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.bindResult
import app.common.state.ListModel
import app.common.state.UiModel
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 分页结果绑定到列表：成功时填充/追加数据并在无数据时显示空视图（图片 + 文案），失败时显示可重试的错误视图。
 */
object EmptyStateHelper {

    /**
     * The cast is unchecked because of type erasure, so a result whose list holds a different item
     * type gets through here and only fails later, where its items are used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> bindListResult(
        result: UiModel<*>,
        layout: SwipeRefreshLayout?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<T, *>,
        onRetry: (View) -> Unit,
        imgEmptyRes: Int,
        emptyString: String
    ) {
        (result as UiModel<ListModel<T>>).bindResult(
            layout, recyclerView, adapter, View.OnClickListener { onRetry(it) }, imgEmptyRes, emptyString
        )
    }
}

/**
 * The clicked View is dropped, so callers can pass a plain no-argument action; empty and
 * handleEmptyState take the same path through this function.
 */
fun <T> UiModel<ListModel<T>>.handlePageResult(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    onRetry: () -> Unit,
    imgEmptyRes: Int,
    emptyString: String
) = EmptyStateHelper.bindListResult(this, layout, recyclerView, adapter, { onRetry() }, imgEmptyRes, emptyString)

fun <T> UiModel<ListModel<T>>.empty(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    onRetry: () -> Unit,
    imgEmptyRes: Int,
    emptyString: String
) = handlePageResult(layout, recyclerView, adapter, onRetry, imgEmptyRes, emptyString)

fun <T> UiModel<ListModel<T>>.handleEmptyState(
    layout: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    adapter: BaseQuickAdapter<T, *>,
    onRetry: () -> Unit,
    imgEmptyRes: Int,
    emptyString: String
) = handlePageResult(layout, recyclerView, adapter, onRetry, imgEmptyRes, emptyString)
