/*
 * Holds a buyer's form fields as observable strings and plain vars, and sends them to the server
 * as one map through addCustomer. Before that, loadTagsIfNeeded fills AreaDataSource's area list
 * once and reports through loadResultData. saveBuyerInfo checks the phone number first, then calls
 * the API and reports through saveResultData. Both requests run in launch blocks, wrapping the
 * UI-status calls around loadData.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.DateUtils
import app.util.isValidPhone
import app.util.showShortToast
import area.AreaDataSource
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.LabelEntity
import com.solbebex.baselib.ui.UiStatus

class BuyerInfoViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val mobile = StringLiveData()
    val realName = StringLiveData()
    val addressInput = StringLiveData()
    /**
     * Defaults to "0", which matches the third genderOptions entry.
     */
    var sex = "0"
    var birthday: Long = 0
        set(value) {
            field = value
            // postValue lets the setter run on any thread, and birthdayText updates
            // asynchronously. For example, birthday = 0 still posts a formatted string, which ends
            // in a trailing space.
            birthdayText.postValue("${DateUtils.formatDate(value)} ")
        }
    val birthdayText = StringLiveData()
    val remarkInput = StringLiveData()
    var provinceId = ""
    var cityId = ""
    var districtId = ""
    val emailInput = StringLiveData()
    val genderOptions = listOf(
        SingleSelectEntity("1", "男"),
        SingleSelectEntity("2", "女"),
        SingleSelectEntity("0", "保密"),
    )
    var selectedTags: MutableList<LabelEntity> = mutableListOf()
        set(value) {
            field = value
        }
    private val loadResult = MutableLiveData<UiModel<Any>>()
    val loadResultData: LiveData<UiModel<Any>> get() = loadResult
    private val saveResult = MutableLiveData<UiModel<Any>>()
    val saveResultData: LiveData<UiModel<Any>> get() = saveResult
    fun loadTagsIfNeeded() {
        // If the area list is already cached, no request is sent. A SUCCESS model with a
        // placeholder payload is posted anyway, so observers see the same signal either way.
        if (AreaDataSource.getAreaList().isNotEmpty()) {
            loadResult.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val result = loadData(ApiProvider.instance.api().getAreaInfo())
            if (result.isSuccess) {
                // A successful response with null data stores an empty list. The next call will
                // then fetch again.
                AreaDataSource.setAreaList(result.data ?: listOf())
            }
            hideLoading()
            // The model is posted even on failure, keeping the result's status but replacing its
            // payload with a placeholder.
            loadResult.postValue(result.withData(Any()))
        }
    }

    fun saveBuyerInfo() {
        // Stops before any loading UI or request if the phone check fails, so saveResult is not
        // posted in that case.
        if (!mobile.value.isValidPhone()) {
            showShortToast("请输入正确的手机号")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            val result = loadData(
                ApiProvider.instance.api().addCustomer(
                    mapOf<String, Any?>(
                        "mobile" to mobile.value,
                        "realName" to realName.value,
                        "sex" to sex,
                        "birthday" to birthday,
                        "areaIds" to listOf(provinceId, cityId, districtId),
                        "tagIds" to selectedTags.map { it.id }
                    )
                )
            )
            if (result.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            // The result is posted whether the save succeeded or not. Only success shows the
            // toast.
            saveResult.postValue(result)
        }
    }
}
