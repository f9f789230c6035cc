/*
 * Backs the pickup settings screen. loadSetting posts the wrapped result to settingLive.
 * toggleOpen sends the negation of openState and flips openState only when the request succeeds.
 * deletePickupPoint reports success to its caller instead of publishing it.
 */
package app.pickup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PickupSettingEntity

class PickupSettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val loading = ToggleLiveData(true)

    /**
     * Starts false, and nothing in this class copies it from the loaded setting.
     */
    val openState = ToggleLiveData(false)

    val settingLive = MutableLiveData<UiModel<PickupSettingEntity>>()

    fun loadSetting() {
        launch {
            val resp = ApiProvider.getInstance().getPickupSetting()
            val result = loadData(resp)
            settingLive.postValue(result)
        }
    }

    fun toggleOpen(){
        launch {
            // Sends the opposite of the current local state, so openState must hold a value before
            // this runs.
            val resp = ApiProvider.getInstance().setPickupOpen(mapOf("open" to !openState.value!!))
            val result = loadData(resp)
            if (result.isSuccess) {
                // Negates the value read at this point, and the change lands only when postValue
                // is delivered on the main thread.
                openState.postValue(!openState.value!!)
            }
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own; true only when the pickup
     * point is deleted.
     */
    suspend fun deletePickupPoint(id: String): Boolean {
        val resp = ApiProvider.getInstance().deletePickupPoint(mapOf("id" to id))
        val result = loadData(resp)
        return result.isSuccess
    }

}
