/*
 * Backs a code-verification screen. It loads the available verify types once and keeps them in
 * typeList, then submits the entered code together with the value in typeField. Both outcomes are
 * exposed as read-only UiModel LiveData, typeListLiveData and verifyLiveData, which the screen
 * observes.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VerifyEntity
import com.mibevo.mall.repository.entity.VerifyTypeEntity
import com.solbebex.baselib.ui.UiStatus

class VerifyCodeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val typeField = StringLiveData()
    val keywordField = StringLiveData()
    val codeLabel = StringLiveData("验证码")
    /**
     * Message toasted by verifyCode when the code field is blank.
     */
    var blankMessage = StringLiveData(AppContextHolder.context.getString(R.string.verify_code_blank))
    val codeField = StringLiveData()
    var typeList = emptyList<VerifyTypeEntity>()
    private val typeListResult = MutableLiveData<UiModel<Any>>()
    private val verifyResult = MutableLiveData<UiModel<VerifyEntity>>()

    val typeListLiveData: LiveData<UiModel<Any>>
        get() = typeListResult

    val verifyLiveData: LiveData<UiModel<VerifyEntity>>
        get() = verifyResult

    fun loadTypes() {
        // When types are already cached, it posts success with a placeholder payload, so observers
        // react as they would after a fetch but without a network call.
        if (typeList.isNotEmpty()) {
            typeListResult.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoadingDialog()
            val res = ApiProvider.apiService().getVerifyTypes().loadData()
            // A failed call or null data leaves the previously cached list in place.
            if (res.isSuccess) typeList = res.data ?: typeList
            // The payload is only a placeholder; callers read the types from typeList.
            typeListResult.postValue(res.withData(Any()))
            hideLoading()
        }
    }

    fun verifyCode() {
        // Blank input stops here with a toast, and no request is sent.
        if (codeField.value.isBlank()) {
            blankMessage.value.showShortToast()
            return
        }
        launch {
            // The code is trimmed before sending, so " 123 " is submitted as "123".
            val res = ApiProvider.apiService().checkVerify(
                mapOf("code" to codeField.value.trim(), "type" to typeField.value)
            ).loadData()
            verifyResult.postValue(res)
        }
    }

}
