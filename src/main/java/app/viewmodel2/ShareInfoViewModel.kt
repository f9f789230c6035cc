/*
 * Fetches the vendor's share information on request. It keeps the last successful result in
 * shareVendorInfo and publishes every outcome, success or failure, through shareInfoResult.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ShareVendorInfoEntity

class ShareInfoViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Left unchanged when a load fails, so it may still be null or hold an earlier result.
     */
    var shareVendorInfo: ShareVendorInfoEntity? = null

    private val _shareInfoResult = MutableLiveData<UiModel<ShareVendorInfoEntity>>()
    val shareInfoResult: LiveData<UiModel<ShareVendorInfoEntity>>
        get() = _shareInfoResult

    fun loadShareInfo() {
        launch {
            val rs = loadData(ApiProvider.instance.hideLoading().getShareVendorInfo())
            if (rs.isSuccess) {
                shareVendorInfo = rs.data
            }
            // Posted even on failure, so observers also receive error states.
            _shareInfoResult.postValue(rs)
        }
    }
}
