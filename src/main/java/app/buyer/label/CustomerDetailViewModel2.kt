/*
 * Holds the state of one customer's detail screen as observable strings, and fills them from a
 * detail request keyed by `buyerId`. `buyerId` must therefore be set before `loadCustomerDetail`
 * or `updateCustomer` runs. The setters of `sex` and `birthday` turn raw values into `sexLabel`
 * and `birthdayText`. `loadCustomerTypes` fills the shared `AreaDataSource.areas` at most once and
 * reports through `uiState`. `updateCustomer` only returns whether the request succeeded, so the
 * caller must update local fields itself.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import area.AreaDataSource
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.DateUtils
import app.util.parseIntOrDefault
import com.solbebex.baselib.ui.UiStatus

class CustomerDetailViewModel2(state: SavedStateHandle) : UiModelViewModel(state) {
    private val result = MutableLiveData<UiModel<Any>>()
    val uiState: LiveData<UiModel<Any>> get() = result
    var buyerId: String = ""
    val nickname = StringLiveData()
    val mobile = StringLiveData()
    val customerTime = StringLiveData()
    val source = StringLiveData()
    val vipTime = StringLiveData()
    val name = StringLiveData()
    val sexLabel = StringLiveData()
    /**
     * The initializer writes the field directly without running this setter, so `sexLabel` stays
     * unset until the first assignment. For example, a value of 2 matches the option with id "2"
     * and takes its title, while an unmatched value such as 5 gives an empty label.
     */
    var sex: Int = 0
        set(value) {
            field = value
            sexLabel.setValue(sexOptions.firstOrNull { it.id.parseIntOrDefault() == value }?.title.orEmpty())
        }

    val sexOptions = listOf(SingleSelectEntity("1", "男"), SingleSelectEntity("2", "女"), SingleSelectEntity("0", "保密"))
    val birthdayText = StringLiveData()
    val address = StringLiveData()
    /**
     * Zero means no birthday, so assigning 0 leaves the previous text in place. Other values are
     * formatted with a trailing space and posted to the main thread.
     */
    var birthday: Long = 0L
        set(value) {
            field = value
            if (value != 0L) {
                birthdayText.postValue("${DateUtils.formatDate(value)} ")
            }
        }

    var provinceId = ""
    var cityId = ""
    var areaId = ""

    val wechat = StringLiveData()

    /**
     * A failed request leaves `areas` untouched, yet the result is still posted so observers see
     * the failure. A null payload on success stores an empty list, which lets a later call request
     * again.
     */
    fun loadCustomerTypes() {
        // Already cached: report success without a request
        if (!AreaDataSource.areas.isEmpty()) {
            result.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoadingDialog()
            val bean = loadData(ApiProvider.instance().loadCustomerTypes())
            if (bean.success) {
                AreaDataSource.areas = bean.data ?: emptyList()
            }
            hideLoading()
            result.postValue(withData(bean, Any()))
        }
    }

    /**
     * Parameters left out are still sent as keys with null values. No LiveData field changes here.
     */
    suspend fun updateCustomer(
        sex: String? = null,
        birthday: Long? = null,
        provinceId: String? = null,
        cityId: String? = null,
        areaId: String? = null
    ): Boolean {
        val params = mapOf<String, Any?>(
            "buyerId" to buyerId,
            "sex" to sex,
            "birthday" to birthday,
            "provinceId" to provinceId,
            "cityId" to cityId,
            "areaId" to areaId
        )
        val bean = loadData(ApiProvider.instance().updateCustomer(params))
        return bean.success
    }

    /**
     * On failure or null data every field keeps its previous value, and nothing is posted to
     * `uiState`.
     */
    fun loadCustomerDetail() {
        launch {
            showLoadingDialog()
            val bean = loadData(ApiProvider.instance().getCustomerDetail(mapOf("buyerId" to buyerId)))
            if (bean.success) {
                bean.data?.let {
                    nickname.setValue(it.nickname)
                    mobile.setValue(it.mobile)
                    customerTime.setValue(it.customerTimeStr)
                    source.setValue(it.sourceStr)
                    vipTime.setValue(it.vipTime)
                    name.setValue(it.name)
                    // These go through the property setters so the derived labels refresh as well.
                    sex = it.sex
                    birthday = it.birthday
                    address.setValue(it.address)
                    provinceId = it.provinceId
                    cityId = it.cityId
                    areaId = it.areaId
                    wechat.setValue(it.wechat)
                }
            }
            hideLoading()
        }
    }
}
