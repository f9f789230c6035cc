/*
 * Edits a vendor's service phone number and saves it through the vendor info update call. save
 * shows a loading dialog and sends the current serviceMobile value under the key "serviceMobile".
 * It posts the wrapped result to saveResult for observers, then hides the loading.
 */
package app.vendor2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ServiceMobileViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val serviceMobile = StringLiveData()
    val saveResult = MutableLiveData<UiModel<Any>>()

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            val map = mapOf("serviceMobile" to serviceMobile.value)
            val result = loadData(ApiProvider.createApi(true).updateVendorInfo(map))
            saveResult.postValue(withData(result, Any()))
            hideLoading()
        }
    }
}
