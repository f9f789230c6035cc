/*
 * Sends a pickup code to the server and exposes the result as read-only LiveData of
 * UiModel<String> for the screen to observe.
 */
package app.qrscan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider

class PickupViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val loadingState = ToggleLiveData()
    private val pickupResultData = MutableLiveData<UiModel<String>>()
    val pickupResult: LiveData<UiModel<String>> get() = pickupResultData

    fun submitPickupCode(pickupCode: String) {
        launch {
            val wrapper = ApiProvider.instance.hideLoading().postPickupCode(mapOf("pickupCode" to pickupCode))
            // postValue may be called off the main thread; if several posts land before delivery,
            // observers see only the last one.
            pickupResultData.postValue(loadData(wrapper))
        }
    }
}
