/*
 * Loads the seller's order list page by page and reloads single orders, turning each raw order
 * into flat rows for a list. fetchData builds page parameters with the status, posts a ListModel
 * of the current page, hasNext and rows, then advances the page only on success. rowIndex is one
 * counter shared by list pages and detail loads, so each flattened order takes the next index, and
 * refresh resets it to 0.
 */
package app.order.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity
import app.common.state.ListModel
import app.common.state.UiModel
import app.common.state.withData
import app.base.ui.BaseUiModelViewModel

class OrderListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Private mutable source, exposed read-only through orderListLiveData.
     */
    private val orderListData = MutableLiveData<UiModel<ListModel<OrderItemEntity>>>()
    val orderListLiveData: LiveData<UiModel<ListModel<OrderItemEntity>>>
        get() = orderListData

    private val orderDetailData = MutableLiveData<UiModel<List<OrderItemEntity>>>()
    val orderDetailLiveData: LiveData<UiModel<List<OrderItemEntity>>>
        get() = orderDetailData

    /**
     * Sent as the status page parameter on every fetch.
     */
    var status: String? = null
    var keyword: String? = null
    var tabIndex = 0

    /**
     * Count of orders flattened since the last refresh; loadOrderDetail advances it too.
     */
    private var rowIndex = 0
    override fun refresh() {
        // Reset before the base refresh so orders loaded after it are numbered from 0 again.
        rowIndex = 0
        super.refresh()
    }

    fun loadOrderDetail(orderSn: String) {
        launch {
            val result = loadData(
                ApiProvider.instance.sellerApi()
                    .getOrderDetailForRefresh(mapOf("orderSn" to orderSn))
            )
            // A failed request or null data posts nothing to orderDetailData.
            if (result.isSuccess) {
                result.data?.let {
                    orderDetailData.postValue(
                        result.withData(
                            flattenOrders(mutableListOf(it))
                        )
                    )
                }
            }
        }
    }

    override fun fetchData() {
        launch {
            val result = loadData(
                ApiProvider.instance.sellerApi()
                    .getOrderListApp(
                        buildPageParams(
                            "status" to status
                        )
                    )
            )
            // Null data still yields an empty, last-page model, so failures reach the view with
            // their status and message.
            val data = result.data?.let {
                ListModel(currentPage, it.hasNext, flattenOrders(it.list))
            } ?: ListModel(currentPage, false, mutableListOf())
            if (result.isSuccess) {
                // A null data object leaves totalPages at 0.
                totalPages = result.data?.total ?: 0
            }
            // Advanced only after a successful response.
            if (result.isSuccess) ++currentPage
            // Cleared on every response, success or failure.
            refreshFlag.postValue(false)
            orderListData.postValue(
                UiModel(
                    result.status,
                    result.message,
                    data,
                    result.code
                )
            )
        }

    }

    // Expands each order into an info row, one row per goods item and an operate row, all sharing one row index
    private fun flattenOrders(rawOrderList: List<RawOrderEntity>): MutableList<OrderItemEntity> {
        // Example: orders A with two goods and B with none give six rows (A info, goods, goods,
        // operate, then B info, operate), with realPosition 0 for A's rows and 1 for B's when
        // rowIndex starts at 0.
        val flattenedOrderList = mutableListOf<OrderItemEntity>()
        for (rawOrder in rawOrderList) {
            val group = mutableListOf<OrderItemEntity>()
            group.add(OrderItemEntity.InfoEntity(rawOrder))
            group.addAll(rawOrder.goodsList.map {
                OrderItemEntity.GoodsEntity(rawOrder, it)
            })
            group.add(OrderItemEntity.OperateEntity(rawOrder))
            // Every row of one order gets the same realPosition, so rows can be mapped back to
            // their order.
            group.forEach {
                it.realPosition = rowIndex
            }
            ++rowIndex
            flattenedOrderList.addAll(group)
        }
        return flattenedOrderList
    }
}
