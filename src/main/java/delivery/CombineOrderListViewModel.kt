/*
 * Loads one page of orders that share a receiver's name, mobile and address, and publishes the
 * result through orders.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CombineOrderDeliveryItemEntity

/**
 * 合并发货：同一收货人（姓名、手机号、地址）的待发货订单，分页加载
 */
class CombineOrderListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    /**
     * The three receiver fields must be set before fetchData, because they are read when the
     * request is built.
     */
    var receiverName = ""
    var receiverMobile = ""
    var receiverAddress = ""

    private val ordersLiveData = MutableLiveData<UiModel<ListModel<CombineOrderDeliveryItemEntity>>>()
    val orders: LiveData<UiModel<ListModel<CombineOrderDeliveryItemEntity>>>
        get() = ordersLiveData

    override fun fetchData() {
        launch {
            // postValue hands the page to the main thread whichever thread the coroutine runs on.
            ordersLiveData.postValue(
                loadPage(
                    ApiProvider.instance.api().getMeshOrderList(
                        buildPageParams(
                            "receiverName" to receiverName,
                            "receiverMobile" to receiverMobile,
                            "receiverAddress" to receiverAddress
                        )
                    )
                )
            )
        }
    }
}
