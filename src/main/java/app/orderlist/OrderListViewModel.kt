/*
 * Loads pages of searched orders and flattens each order into list rows. fetchData sends the
 * current page, the page size, a fixed searchType and the keywords, then turns the response into a
 * ListModel of rows. It posts that model, wrapped with the response status, message and code, and
 * clears refreshFlag. The position counter runs on across calls, so rows from later pages continue
 * the numbering.
 */
package app.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity

class OrderListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    /**
     * Goes up by one for each converted order, across every page fetched by this view model.
     */
    private var position = 0
    var keywords = ""
    private val _orders = MutableLiveData<UiModel<ListModel<OrderItemEntity>>>()
    val orders: LiveData<UiModel<ListModel<OrderItemEntity>>>
        get() = _orders

    // Flattens each order into info, goods and operate rows that share one position.
    private fun convertToItems(list: List<RawOrderEntity>): List<OrderItemEntity> {
        val results = arrayListOf<OrderItemEntity>()
        list.forEach {
            val items = arrayListOf<OrderItemEntity>()
            items.add(OrderItemEntity.InfoEntity(it))
            items.addAll(it.goodsList.map { goods -> OrderItemEntity.GoodsEntity(it, goods) })
            items.add(OrderItemEntity.OperateEntity(it))
            // Example: with position at 0, an order with two goods yields four rows that all get
            // realPosition 0. The next order's rows then get 1.
            items.forEach { entity -> entity.realPosition = position }
            position++
            results.addAll(items)
        }
        return results
    }
    override fun fetchData() {
        launch {
            val response = loadData(ApiProvider.api.searchOrderList(mapOf("pageNum" to currentPage, "pageSize" to pageSize, "searchType" to "6", "keywords" to keywords)))
            // Stays as an empty, no-next-page model when the response has no data.
            var model = ListModel<OrderItemEntity>(currentPage, false, arrayListOf())
            if (response.data != null){
                // hasNext and the rows come from the response for the page that was requested.
                model = response.data?.let { ListModel(currentPage, it.hasNext, convertToItems(it.list).toMutableList()) }!!
            }
            if (response.isSuccess) {
                // Uses 0 when a successful response has no data.
                totalPages = response.data?.total ?: 0
            }
            // The page advances only after a successful response.
            if (response.isSuccess) currentPage = currentPage + 1
            refreshFlag.postValue(false)
            // Posts even on failure, so the status and message reach bindResult.
            _orders.postValue(UiModel(response.status,response.message,model,response.code))
        }
    }

}
