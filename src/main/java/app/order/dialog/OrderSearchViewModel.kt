/*
 * Loads seller orders either as keyword search pages or as a single order looked up by its number,
 * and flattens each order into display rows. fetchData sends the keyword and search type to the
 * paged order API, while searchByOrderSn posts to a separate list result. Both paths use
 * toOrderItems, which shares the rowIndex counter; refresh resets that counter so a new load
 * numbers orders from zero.
 */
package app.order.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity

class OrderSearchViewModel(
    state: SavedStateHandle
) : BaseUiModelViewModel(state) {

    private var selectedIndex = 0

    // Position shared by all rows that belong to the same order
    private var rowIndex = 0

    val columnTitles = arrayOf("订单编号", "商品名称", "收件人姓名", "收货人联系方式", "物流单号")
    /**
     * These five codes line up with the five column titles, and the defaults below pair the first
     * title with the first code.
     */
    val searchTypes = arrayOf("1", "2", "3", "4", "5")
    val searchTypeLabel = StringLiveData("订单编号")
    var searchType = searchTypes[0]
    val keywordInput = StringLiveData()
    private val _pagedResult = MutableLiveData<UiModel<ListModel<OrderItemEntity>>>()
    val pagedResult: LiveData<UiModel<ListModel<OrderItemEntity>>> get() = _pagedResult
    private val _listResult = MutableLiveData<UiModel<List<OrderItemEntity>>>()
    val listResult: LiveData<UiModel<List<OrderItemEntity>>> get() = _listResult

    /**
     * Each order becomes an info row, one row per goods entry and an operate row, all tagged with
     * the same realPosition. For example, an order with two goods yields four rows at position 0,
     * and the next order's rows get position 1.
     */
    fun toOrderItems(list: List<RawOrderEntity>): List<OrderItemEntity> {
        return buildList {
            list.forEach { order ->
                val items = ArrayList<OrderItemEntity>()
                items.add(OrderItemEntity.InfoEntity(order))
                items.addAll(order.goodsList.map { OrderItemEntity.GoodsEntity(order, it) })
                items.add(OrderItemEntity.OperateEntity(order))
                items.forEach { it.realPosition = rowIndex }
                rowIndex++
                addAll(items)
            }
        }
    }

    override fun refresh() {
        // The counter is reset before super.refresh so the next toOrderItems call numbers orders
        // from zero instead of continuing from earlier pages.
        rowIndex = 0
        super.refresh()
    }

    fun searchByOrderSn(keywords: String) {
        launch {
            loadData(
                ApiProvider.instance.sellerApi.getOrderDetailForRefresh(mapOf("orderSn" to keywords))
            ).run {
                // A failed call or null data posts nothing. rowIndex is not reset here, so the
                // single order continues the current numbering.
                if (isSuccess) data?.let {
                    _listResult.postValue(withData(toOrderItems(mutableListOf(it))))
                }
            }
        }
    }

    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun fetchData() {
        launch {
            buildPageParams(
                "keywords" to keywordInput.value,
                "searchType" to searchType,
            ).run {
                ApiProvider.instance.sellerApi.getOrderListApp(this)
            }.run {
                loadData(this).run {
                    when (val list = data) {
                        // Missing data still posts an empty page with hasNext false. The ListModel
                        // takes currentPage before the increment below.
                        null -> ListModel(currentPage, false, mutableListOf())
                        else -> ListModel(currentPage, list.hasNext, toOrderItems(list.list).toMutableList())
                    }.also {
                        if (isSuccess) totalPages = data?.total ?: 0
                        // The page and totalPages change only on success.
                        if (isSuccess) currentPage++
                        refreshFlag.postValue(false)
                        _pagedResult.postValue(this.withData(it))
                    }
                }
            }
        }
    }
}
