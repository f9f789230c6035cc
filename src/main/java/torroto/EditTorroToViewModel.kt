/*
 * Holds the form state for adding or editing a return address as LiveData fields that the screen
 * binds to. fillForm preloads an existing address, and loadAreas makes sure area data sits in
 * AreaDataSource. saveAddress validates the fields and then inserts or updates through sellerApi.
 * Whether a save inserts or updates depends only on addressId, which fillForm sets; both outcomes
 * are posted to saveResult.
 */
package torroto

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.isValidPhone
import app.util.showShortToast
import area.AreaDataSource
import com.mibevo.mall.repository.entity.TorroToEntity
import com.solbebex.baselib.ui.UiStatus

@StabilityInferred(parameters = 0)
class EditTorroToViewModel(
    state: SavedStateHandle
) : UiModelViewModel(state) {
    /**
     * Null or empty means saveAddress inserts a new address; any other value makes it update the
     * record with this id.
     */
    var addressId: String? = null
    var position: Int = 0
    val nameInput =  StringLiveData()
    val phoneInput =  StringLiveData()
    val areaInput = StringLiveData()
    /**
     * These ids are sent next to the area text on save; fillForm copies them from the address
     * being edited.
     */
    var provinceId: String = ""
    var cityId: String = ""
    var areaId: String = ""
    val fieldHint = StringLiveData()
    val addressInput =StringLiveData()
    val landlineInput = StringLiveData()
    val isDefault = ToggleLiveData()
    /**
     * Starts true as the inverse of isDefault; only fillForm keeps the two toggles opposite.
     */
    val isNotDefault = ToggleLiveData(true)
    private val areasResult = MutableLiveData<UiModel<Any>>()
    private val saveResult = MutableLiveData<UiModel<Any>>()
    val areasLiveData: LiveData<UiModel<Any>> get() = areasResult
    val saveResultLive: MutableLiveData<UiModel<Any>> get() = saveResult

    fun loadAreas() {
        // Skips the network when areas are already cached and posts success at once, so observers
        // proceed the same way in both cases.
        if (AreaDataSource.areas().isNotEmpty()) {
            areasResult.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val result = loadData(ApiProvider.sellerApi.getAreaInfo())
            // Areas are cached only on success, and a success with null data stores an empty list.
            if (result.isSuccess)
                AreaDataSource.saveAreas(result.data ?: emptyList())
            hideLoading()
            // Posted whether the request succeeded or not, so the observer always hears back; the
            // area list itself is kept in AreaDataSource.
            areasResult.postValue(result.withData(Any()))
        }
    }

    fun saveAddress() {
        // Checks run in order, and the first failure shows a toast and returns without calling the
        // server. For example, the name "A" passes the empty check but fails the length check.
        if (nameInput.value.isEmpty()) {
            showShortToast("请输入收货人姓名")
            return
        }
        if (nameInput.value.length < 2){
            showShortToast("收货人姓名长度需要在2-50个字符之间")
            return
        }
        if (phoneInput.value.isEmpty()) {
            showShortToast("请输入收货人手机号")
            return
        }
        if (!phoneInput.value.isValidPhone()) {
            showShortToast("请输入正确的手机号")
            return
        }
        if (areaInput.value.isEmpty()) {
            showShortToast("请选择地区")
            return
        }
        if (addressInput.value.isEmpty()) {
            // The prompt text comes from fieldHint, so the message follows whatever label the
            // screen set.
            showShortToast("请输入${fieldHint.value}")
            return
        }
        // Only the lower bound of 5 characters is enforced here; longer input is passed through
        // unchanged.
        if (addressInput.value.length < 5){
            showShortToast("收货人地址长度需要在5-100个字符之间")
            return
        }
        launch {
            showLoadingDialog("正在修改")
            // Both branches build the same entity from the form and differ only in the endpoint
            // called.
            val result = if (addressId.isNullOrEmpty()) {//insert
                loadData(
                    ApiProvider.sellerApi.insertTorroTo(
                        TorroToEntity(
                            id = addressId ?: "",
                            name = nameInput.value,
                            mobile = phoneInput.value.replace(" ", ""),
                            area = areaInput.value,
                            address = addressInput.value,
                            default = isDefault.value,
                            landline = landlineInput.value,
                            provinceId = provinceId,
                            cityId = cityId,
                            areaId = areaId
                        )
                    )
                )
            }else{//update
                loadData(
                    ApiProvider.sellerApi.updateTorroTo(
                        TorroToEntity(
                            id = addressId ?: "",
                            name = nameInput.value,
                            mobile = phoneInput.value.replace(" ", ""),
                            area = areaInput.value,
                            address = addressInput.value,
                            default = isDefault.value,
                            landline = landlineInput.value,
                            provinceId = provinceId,
                            cityId = cityId,
                            areaId = areaId
                        )
                    )
                )
            }
            // Runs after either branch, so the loading dialog closes whether the request succeeded
            // or failed.
            hideLoading()
            saveResult.postValue(result)
        }
    }

    /**
     * Values are posted rather than set, so bound views update on the main thread after this
     * returns. Setting addressId here switches later saves to update.
     */
    fun fillForm(address: TorroToEntity) {
        addressId = address.id
        nameInput.postValue(address.name)
        phoneInput.postValue(address.mobile)
        areaInput.postValue(address.area)
        provinceId = address.provinceId
        cityId = address.cityId
        areaId = address.areaId
        addressInput.postValue(address.address)
        landlineInput.postValue(address.landline)
        isDefault.postValue(address.default)
        // Keeps the paired toggle consistent; a default address gives isDefault true and
        // isNotDefault false.
        isNotDefault.postValue(!address.default)
    }
}
