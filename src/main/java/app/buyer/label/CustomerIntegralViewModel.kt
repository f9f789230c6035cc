/*
 * Holds the state for one customer's points screen. loadCustomerDetail fills nickname and points,
 * fetchData pages the points history using lastId as a cursor, and modifyIntegral submits a points
 * change. buyerId must be set before any of these calls, because every request map reads it at
 * call time.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.IntegralEntity

class CustomerIntegralViewModel(
    state: SavedStateHandle
) : BaseUiModelViewModel(state) {
    /**
     * Null means no cursor. fetchData sends it as is.
     */
    var lastId: String? = null
    var buyerId = ""

    val nickname = StringLiveData()
    val points = StringLiveData()
    //积分列表
    private val integralResult = MutableLiveData<UiModel<ListModel<IntegralEntity>>>()
    val integralLiveData: LiveData<UiModel<ListModel<IntegralEntity>>> get() = integralResult

    override fun onCleared() {
        lastId = null
        loadCustomerDetail()
        super.onCleared()
    }
    fun loadCustomerDetail(){
        launch {
            val result = loadData(
                ApiProvider.labelApi.loadCustomerDetail(
                    mapOf("buyerId" to buyerId)
                )
            )
            if (result.isSuccess) {
                result.data?.let {
                    nickname.value = it.nickname
                    points.value = it.points
                }
            }
        }
    }
    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.labelApi.getIntegralList(
                    mapOf("lastId" to lastId, "buyerId" to buyerId)
                )
            )
            if (result.isSuccess) {
                // If the list is empty or missing, this yields null, which is the same value the
                // cursor starts with.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            // This is posted whether or not the request succeeded, so observers also receive
            // failed results.
            integralResult.postValue(result)
        }
    }
    //积分
    suspend fun modifyIntegral(num: String, reason: String): Boolean {
        val result = loadData(
            ApiProvider.labelApi.refundIntegral(
                mapOf("buyerId" to buyerId, "num" to num, "reason" to reason.replace("\n","").replace("\r",""))
            )
        )
        // Returns true only on success. The server message is toasted only then, and no toast is
        // raised here on failure.
        if (result.isSuccess)result.message.showShortToast()
        return result.isSuccess
    }
}
