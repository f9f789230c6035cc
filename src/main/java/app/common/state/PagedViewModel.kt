/*
 * ViewModel base for page-by-page list loading. refresh resets the page counter to 1 and calls the
 * subclass's fetchData; loadPage runs a request through loadData, wraps the response list in a
 * ListModel stamped with the requested page, records the total and advances the counter on
 * success.
 */
package app.common.state

import androidx.lifecycle.SavedStateHandle

import com.solbebex.baselib.net.entity.BaseEntity
import com.solbebex.baselib.net.entity.BaseListEntity
import app.common.net.ApiCall

abstract class PagedViewModel constructor(
    state: SavedStateHandle
) : BaseViewModel(state) {

    /** 分页条数 */
    val pageSize = 20

    /** 总页数 */
    var totalPages = 0

    /** 当前页 */
    var currentPage = 1

    /**
     * 加载数据
     *
     * @param block 分页列表请求
     */
    suspend fun <T> loadPage(block: ApiCall<BaseEntity<BaseListEntity<T>>>): UiModel<ListModel<T>> {
        // Read before the request so the ListModel carries the page asked for, e.g. 1 on the first
        // call, even though currentPage becomes 2 afterwards.
        val page = currentPage
        val result = loadData(block)
        val entity = result.data
        val listModel = if (entity != null) {
            ListModel(page, entity.hasNext, entity.list)
        } else {
            ListModel(page, false, mutableListOf())
        }
        if (result.isSuccess) {
            // A successful response with null data sets totalPages to 0.
            totalPages = result.data?.total ?: 0
        }
        // Advances only on success, so a failed page is asked for again.
        if (result.isSuccess) currentPage = page + 1
        // Cleared whether the request succeeded or failed, undoing the true posted by refresh.
        refreshFlag.postValue(false)
        return UiModel(result.status, result.message, listModel, result.code)
    }

    /**
     * 执行刷新操作
     */
    open fun refresh() {
        refreshFlag.postValue(true)
        currentPage = 1
        fetchData()
    }

    /**
     * 获取数据
     */
    abstract fun fetchData()


    /** loadPage in the receiver form callers write: call.loadPage() */
    @JvmName("loadPageOf")
    suspend fun <T> ApiCall<BaseEntity<BaseListEntity<T>>>.loadPage(): UiModel<ListModel<T>> = loadPage(this)
}
