/*
 * Loads the shop status and then the auth info when the model is created. Only if both requests
 * succeed are the two statuses saved to ShopStatusStore and isOpened and loaded updated. Otherwise
 * verifyState receives a failure. Missing fields are stored as "".
 */
package q6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider
import o4.ShopStatusStore
import q7.Resource

/**
 * 店铺认证类型选择：先读店铺状态与认证审核状态（存入 ShopStatusStore），决定点各类型时去哪里
 */
class VendorVerificationListViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 店铺是否已开通（未开通时标题为"店铺升级"） */
    val isOpened = MutableLiveData(true)

    /** 加载中或失败时通知页面 */
    val verifyState = MutableLiveData<Resource>()

    /** 加载成功（页面收起加载层、显示内容） */
    val loaded = MutableLiveData<Boolean>()

    init {
        load()
    }

    fun load() {
        launch {
            verifyState.value = Resource.loading()
            val status = loadData(ApiProvider.apiService.getVendorStatus())
            val auth = loadData(ApiProvider.apiService.getVendorAuthInfo())
            if (status.isSuccess && auth.isSuccess) {
                ShopStatusStore.saveShopStatus(status.data?.status ?: "")
                ShopStatusStore.saveAuditStatus(auth.data?.identificationStatus ?: "")
                // payed must be exactly true. A null status or null payed marks the shop as not
                // opened.
                isOpened.value = status.data?.payed == true
                loaded.value = true
            } else {
                // The status message wins whenever it is non-null, even if only the auth request
                // failed. The auth message is used only when the status message is null.
                verifyState.value = Resource.failed(status.message ?: auth.message)
            }
        }
    }
}
