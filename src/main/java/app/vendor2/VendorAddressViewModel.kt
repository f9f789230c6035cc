/*
 * Loads the area list once and saves a vendor's address. loadAreas reuses a non-empty cached areas
 * list; otherwise it fetches the list and caches it only on success. Either way it posts an
 * outcome to the LiveData that getResult exposes. The screen fills the province, city and area ids
 * and the area and address inputs, and save sends all five to the vendor info update, posting the
 * outcome to getSaveResult.
 */
package app.vendor2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AreaEntity
import com.solbebex.baselib.ui.UiStatus

@StabilityInferred(parameters = 0)
class VendorAddressViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var areas: List<AreaEntity> = emptyList()
    val areaInput = StringLiveData()
    var provinceId: String = ""
    var cityId: String = ""
    var areaId: String = ""
    val addressInput = StringLiveData()
    private val resultLiveData = MutableLiveData<UiModel<Any>>()
    private val saveResultLiveData = MutableLiveData<UiModel<Any>>()

    fun loadAreas() {
        // With areas already cached, no request is made and a SUCCESS model is posted at once, so
        // observers continue as after a fresh load.
        if (areas.isNotEmpty()) {
            resultLiveData.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val uiModel = loadData(ApiProvider.getDefaultApi().getAreaList())
            if (uiModel.isSuccess) {
                // A successful response with null data leaves areas empty, so the next loadAreas
                // call fetches again.
                areas = uiModel.data ?: emptyList()
            }
            hideLoading()
            // Posted after hideLoading, so observers see the outcome once the loading indicator is
            // gone.
            resultLiveData.postValue(withData(uiModel, Any()))
        }
    }

    fun getResult(): LiveData<UiModel<Any>> {
        return resultLiveData
    }

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            // Ids still hold empty strings when nothing was chosen, and they are sent as they are.
            val body = mapOf("area" to areaInput.value, "address" to addressInput.value, "provinceId" to provinceId, "cityId" to cityId, "areaId" to areaId)
            val modelResult = loadData(ApiProvider.createApi(true).updateVendorInfo(body))
            saveResultLiveData.postValue(withData(modelResult, Any()))
            hideLoading()
        }
    }

    fun getSaveResult(): MutableLiveData<UiModel<Any>> {
        return saveResultLiveData
    }
}
