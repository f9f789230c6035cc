/*
 * Fetches order counts by status and posts each count into its own IntLiveData for observers.
 * tabKeys and statusNames are parallel four-entry lists matched by index, and currentTab holds a
 * tab index chosen by callers.
 */
package app.order.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.network2.ApiProvider

@StabilityInferred(parameters = 0)
class OrderCountViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Keep tabKeys and statusNames the same length and order, because entries are paired by
     * position.
     */
    val tabKeys = listOf("10", "20", "30", "")
    val statusNames = listOf("待付款", "待发货", "已发货", "全部")

    val pendingPaymentLiveData = IntLiveData()
    val toBeDeliveredLiveData = IntLiveData()
    val deliveredLiveData = IntLiveData()
    val totalLiveData = IntLiveData()
    var currentTab = 0

    fun loadOrderCount() {
        launch {
            val result = loadData(
                ApiProvider.instance.apiService().getOrderCount()
            )
            // On failure or null data nothing is posted, so observers keep their previous counts.
            if (result.isSuccess) {
                result.data?.let {
                    pendingPaymentLiveData.postValue(it.pendingPaymentCount)
                    toBeDeliveredLiveData.postValue(it.toBeDeliveredCount)
                    deliveredLiveData.postValue(it.deliveredCount)
                    totalLiveData.postValue(it.totalCount)
                }
            }
        }
    }

    companion object
}
