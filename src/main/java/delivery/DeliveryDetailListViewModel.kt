/*
 * Loads one order's delivery details and publishes them. loadDetails requests data keyed by
 * orderSn, which must be set before the call. On success it replaces the contents of details, and
 * then it posts the UiModel to result whether or not the call succeeded.
 */
package delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.DeliveryDetailEntity

class DeliveryDetailListViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var orderSn = ""
    val details: List<DeliveryDetailEntity> = mutableListOf()

    private val _result = MutableLiveData<UiModel<List<DeliveryDetailEntity>>>()
    val result: LiveData<UiModel<List<DeliveryDetailEntity>>>
        get() = _result

    fun loadDetails() {
        launch {
            val uiModel = loadData(
                ApiProvider.getInstance()
                    .hideLoading().getDeliveryDetail(mapOf("orderSn" to orderSn))
            )
            if (uiModel.isSuccess) {
                // A failed call or null data leaves details holding its previous items.
                uiModel.data?.let {
                    (details as MutableList<DeliveryDetailEntity>).clear()
                    (details as MutableList<DeliveryDetailEntity>).addAll(it)
                }
            }
            _result.postValue(uiModel)
        }
    }
}
