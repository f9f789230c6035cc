/*
 * Loads delivery-type options and per-package logistics records for one order, keeps them in
 * editable lists, and posts the logistics result for the UI to observe. Callers set orderSn before
 * loadData, which starts both requests concurrently. submitModifyLogistics later turns the edited
 * records back into an update request for the same order.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity
import com.mibevo.mall.repository.entity.UpdateOrderModifyLogisticsInfo
import kotlinx.coroutines.async

class ModifyLogisticsViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var page = 0

    /**
     * Empty until a caller assigns it; both the load and the submit send it as the orderSn request
     * parameter.
     */
    var orderSn = ""

    private val _logisticsResult = MutableLiveData<UiModel<List<ModifyLogisticsInfoEntity>>>()
    val logisticsResult: LiveData<UiModel<List<ModifyLogisticsInfoEntity>>> get() = _logisticsResult
    val logisticsInfos = mutableListOf<ModifyLogisticsInfoEntity>()

    val deliveryTypes = mutableListOf<SingleSelectEntity>()

    fun loadData() {
        val getTypesLoader = viewModelScope.async {
            val result = request(ApiProvider.instance.getDeliveryTypes())
            if (result.isSuccess) {
                result.data?.let { list ->
                    deliveryTypes.clear()
                    deliveryTypes.addAll(list.map {
                        SingleSelectEntity(it.deliveryType, it.deliveryTypeStr)
                    })
                }
            }
        }
        val getLogisticsInfoLoader = viewModelScope.async {
            val result = request(ApiProvider.instance.getModifyLogisticsInfo(mapOf("orderSn" to orderSn)))
            if (result.isSuccess) {
                // Cleared on any successful response, even when data is null, unlike
                // deliveryTypes.
                logisticsInfos.clear()
                result.data?.let {
                    // Seeds each editable field from the server's trackNo, so edits start from the
                    // stored value.
                    it.forEach { ent ->
                        ent.trackNoStr.set(ent.trackNo)
                    }
                    logisticsInfos.addAll(it)
                }
            }
            // Posted whether or not the call succeeded, so observers also receive failures.
            _logisticsResult.postValue(result)
        }

        launch {
            getTypesLoader.await()
            getLogisticsInfoLoader.await()
        }

    }

    suspend fun submitModifyLogistics(): Boolean {
        val info = arrayListOf<UpdateOrderModifyLogisticsInfo>()
        logisticsInfos.forEach { ent ->
            info.add(UpdateOrderModifyLogisticsInfo().apply {
                id = ent.id
                expressId = ent.expressId
                // Sends whatever the edit field holds now, not the trackNo that was loaded.
                trackNo = ent.trackNoStr.get().toString()
                deliveryType = ent.deliveryType
            })
        }
        // Returns only the success flag; with an empty list the request still goes out with no
        // packages.
        return request(
            ApiProvider.instance.updateOrderModifyLogistics(mapOf("orderSn" to orderSn, "packages" to info))
        ).isSuccess
    }

}
