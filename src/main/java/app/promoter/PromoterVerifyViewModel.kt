/*
 * Holds the input for a promoter verification request and sends it with repelPromoter. The screen
 * sets promoterId, binds type, mobile and code, and observes resultLiveData for the response.
 * sendCode looks up mobile and stores the returned data in code, or "" on failure.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.util.isValidPhone
import app.util.showShortToast

class PromoterVerifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var promoterId = ""

    // 为"3"时提交前需校验手机号
    val type = StringLiveData("1")
    val mobile = StringLiveData()
    val code = StringLiveData()

    private val result = MutableLiveData<UiModel<Any>>()
    val resultLiveData: LiveData<UiModel<Any>> get() = result

    fun submit() {
        // For any other type the check is skipped, yet mobile is still sent along with id and
        // type, even when it is empty.
        if (type.value == "3" && (mobile.value.isEmpty() || !mobile.value.isValidPhone())) {
            showShortToast("请输入正确的手机号")
            return
        }
        launch {
            val params = mapOf(
                "id" to promoterId,
                "type" to type.value,
                "mobile" to mobile.value
            )
            result.postValue(loadData(ApiProvider.instance.api().repelPromoter(params)))
        }
    }

    fun sendCode() {
        launch {
            val params = mapOf(
                "mobile" to mobile.value,
            )
            val response = loadData(ApiProvider.instance.api().queryByMobile(params))
            code.value = if (response.isSuccess) (response.data ?: "") else ""
        }
    }

}
