/*
 * Loads the vendor feature info once when the ViewModel is created and republishes it with only
 * its url as data, or null when no data came back.
 */
package vendorfeatures

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider

/** 商家会员特权介绍页：读出特权页地址 */
class VendorFeaturesViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val result = MutableLiveData<UiModel<String?>>()

    init {
        launch {
            val features = loadData(ApiProvider.apiService.getVendorFeatures())
            result.value = UiModel(features.status, features.message, features.data?.url, features.code)
        }
    }
}
