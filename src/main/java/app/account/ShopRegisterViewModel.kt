/*
 * Holds the form state of a shop registration screen and runs its network calls through the
 * inherited launch and loadData helpers, publishing each outcome as UiModel LiveData. The area and
 * category lists are stored in fields that the screen reads once the matching result LiveData
 * fires. Submitting checks the form locally, then either creates a shop or registers and logs in.
 * Both paths end in fetchUserInfo, which stores the session and posts loginResult. The credential
 * fields must be filled before submitRegistration runs, because they are copied into the request
 * unchanged.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.chat.ChatManager
import app.network2.ApiProvider
import app.share.PermissionCache
import app.tracking.EventTracker
import session.UserSession
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.repository.entity.ClassEntity
import com.solbebex.baselib.ui.UiStatus
import app.util.showShortToast

class ShopRegisterViewModel(state: SavedStateHandle) :
    UiModelViewModel(state) {
    var password = ""
    var verifyCode = ""
    var mobile = ""
    val agreed = ToggleLiveData()
    val storeName = StringLiveData()
    var areas = listOf<AreaEntity>()
    val region = StringLiveData()
    var provinceId = ""
    var cityId = ""
    var areaId = ""
    val loading = ToggleLiveData(false)
    val category = MutableLiveData<ClassEntity>()

    var categories = listOf<ClassEntity>()
    private val _areaResult = MutableLiveData<UiModel<Any>>()
    val areaResult: LiveData<UiModel<Any>> get() = _areaResult
    private val _classResult = MutableLiveData<UiModel<Any>>()
    val classResult: LiveData<UiModel<Any>> get() = _classResult
    private val _loginResult = MutableLiveData<UiModel<Any>>()
    val loginResult: LiveData<UiModel<Any>> get() = _loginResult

    fun loadAreas() {
        // Areas are fetched once and then served from memory with an immediate SUCCESS. If the
        // earlier load returned an empty list, the network call is repeated on each call.
        if (areas.isNotEmpty()) {
            _areaResult.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            loadData(ApiProvider.instance.api().getAreaList()).run {
                if (this.isSuccess()) {
                    // When the call fails, the previous list is kept, but the result is still
                    // posted so observers learn the outcome.
                    areas = this.data ?: listOf()
                }
                hideLoading()
                _areaResult.postValue(withData(this, Any()))
            }
        }
    }

    fun loadCategories() {
        launch {
            loadData(ApiProvider.instance.api().getCategoryList()).run {
                if (this.isSuccess()) {
                    categories = this.data ?: listOf()
                }
                // Unlike loadAreas, this method neither caches nor shows loading, so each call
                // fetches again.
                _classResult.postValue(withData(this, Any()))
            }
        }
    }

    fun submitRegistration() {
        // The name is trimmed before both checks, so "  A " becomes "A" and is rejected for being
        // shorter than 2 characters.
        val name = storeName.value.trim()
        val categoryCode = category.value?.code
        if (name.isBlank()) {
            showShortToast("请输入店铺名称")
            return
        }
        if (name.length < 2) {
            showShortToast("店铺名称长度需要在2-30个字符之间")
            return
        }
        if (region.value.isEmpty()) {
            showShortToast("请选择主营地区")
            return
        }
        if (categoryCode.isNullOrBlank()) {
            showShortToast("请选择主营类目")
            return
        }
        launch {
            showLoadingDialog("正在创建店铺")
            // The region text is sent as area alongside the three ids, and type is always 1.
            val data = mutableMapOf(
                "password" to password,
                "name" to name,
                "provinceId" to provinceId,
                "cityId" to cityId,
                "areaId" to areaId,
                "area" to region.value,
                "mainCategory" to categoryCode,
                "type" to 1,
                "verifyCode" to verifyCode,
                "mobile" to mobile
            )
            // The same map goes to createShop when agreed is true and to registerAndLogin
            // otherwise.
            if (agreed.value) {
                registerShop(data)
            } else {
                loginAccount(data)
            }

        }
    }

    private suspend fun registerShop(data: Map<String, Any>) {
        loadData(ApiProvider.instance.api().createShop(data)).run {
            // On failure the flow stops here and loginResult is never posted.
            if (!this.isSuccess()) {
                hideLoading()
                return
            }
            fetchUserInfo()
        }
    }

    private suspend fun loginAccount(data: Map<String, Any>) {
        loadData(ApiProvider.instance.api().registerAndLogin(data)).run {
            if (!this.isSuccess()) {
                hideLoading()
                return
            }
            // Only the register-and-login path refreshes PermissionCache, using the codes of the
            // returned seller menu entries, and it does so before the user info is fetched.
            this.data?.run {
                PermissionCache.updatePermissions(this.sellerMenuListRespDTOList.map { it.code })
            }
            fetchUserInfo()
        }
    }

    private suspend fun fetchUserInfo() {
        loadData(ApiProvider.instance.api().getUserInfo()).run {
            val user = this.data
            if (this.isSuccess() && user != null) {
                UserSession.instance.saveUser(user)
                // Tracking is logged out before it logs in with the new user id.
                EventTracker.logout()
                EventTracker.login(user.id)
                // The success and failure callbacks of the chat login both post SUCCESS, so the
                // registration result does not depend on whether chat login works.
                ChatManager.instance.login(user.imId, {
                    hideLoading()
                    _loginResult.postValue(UiModel(UiStatus.SUCCESS))
                }, { _, _ ->
                    hideLoading()
                    _loginResult.postValue(UiModel(UiStatus.SUCCESS))
                })
            } else {
                // A failed call and a successful response without a user both post FAILED.
                _loginResult.postValue(UiModel(UiStatus.FAILED))
                hideLoading()
            }
        }
    }
}
