/*
 * Loads a paged vendor list and switches the signed-in session to a chosen vendor. fetchData posts
 * one page into vendors. loginWithVendor runs, in one coroutine, the vendor login, then the
 * user-info request, then the session and tracker updates, then the chat sign-in, and only then
 * posts to result. Because both LiveData fields are filled with postValue, observers receive the
 * values on the main thread.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.chat.ChatManager
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.PermissionCache
import app.tracking.EventTracker
import session.UserSession
import com.mibevo.mall.repository.entity.VendorChooseEntity
import com.solbebex.baselib.ui.UiStatus

class ChooseVendorViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val _vendors = MutableLiveData<UiModel<ListModel<VendorChooseEntity>>>()
    val vendors: LiveData<UiModel<ListModel<VendorChooseEntity>>> get() = _vendors
    private val _result = MutableLiveData<UiModel<Any>>()
    val result: LiveData<UiModel<Any>> get() = _result
    var forLogin = false

    /**
     * Every early exit hides the loading indicator before posting FAILED, so the screen never
     * stays stuck in loading. SUCCESS is posted only from the chat callbacks.
     */
    fun loginWithVendor(vendorId: String) {
        launch {
            showLoading()
            loadData(ApiProvider.service.loginByVendor(mapOf("vendorId" to vendorId))).let {
                if (!it.isSuccess) {
                    hideLoading()
                    _result.postValue(UiModel(UiStatus.FAILED))
                    return@launch
                }
                //更新用户权限缓存
                it.data?.apply {
                    // The menu codes from the vendor login reply go to the permission cache before
                    // user info is fetched. If the reply has no data, the cache is left as it is
                    // and the flow continues.
                    PermissionCache.updatePermissions(mutableListOf<String>().apply {
                        sellerMenuListRespDTOList.forEach { permission -> add(permission.code) }
                    })
                }
            }
            loadData(ApiProvider.service.userInfo()).let {
                // A null body counts as failure here because the next lines dereference data with
                // !!.
                if (!it.isSuccess || it.data == null) {
                    hideLoading()
                    _result.postValue(UiModel(UiStatus.FAILED))
                    return@launch
                }
                //登录成功
                UserSession.save(it.data!!)
                // The tracker is logged out before it logs in under the new user id, so the calls
                // must stay in this order.
                EventTracker.logout()
                EventTracker.login(it.data!!.id)
                // Both the success and the failure callback post SUCCESS, so a failed chat sign-in
                // does not fail the vendor switch.
                ChatManager.login(it.data!!.imId, {
                    hideLoading()
                    _result.postValue(UiModel(UiStatus.SUCCESS))
                }, { _, _ ->
                    hideLoading()
                    _result.postValue(UiModel(UiStatus.SUCCESS))
                })
            }

        }
    }

    /**
     * Page parameters come from the base class, and whatever UiModel loadPage returns is posted to
     * vendors.
     */
    override fun fetchData() {
        launch {
            _vendors.postValue(loadPage(
                    ApiProvider.service.vendorList(buildPageParams())
            ))
        }
    }
}
