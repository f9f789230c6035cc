/*
 * Holds the state of the shop invitation-code editor: the current input, the code the page opened
 * with, a reason that blocks editing, a submit flag and the save outcome. Posting to initialCode
 * also records originalCode and seeds codeInput, so the input starts from the existing code. save
 * sends codeInput's current value to updateVendorInfo and posts the wrapped result to status.
 */
package m6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

/**
 * 修改店铺邀请码：输入与原码不同的 6 位码后可提交，保存到店铺基本信息
 */
class SetInvitationCodeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    // 当前输入
    val codeInput = StringLiveData()

    // 打开页面时的邀请码，输入框以它为初值
    val initialCode = object : MutableLiveData<String>() {
        // Only postValue is overridden, so initialCode.value = x skips this seeding. A null value
        // is stored as an empty originalCode.
        override fun postValue(value: String?) {
            originalCode = value ?: ""
            codeInput.postValue(originalCode)
            super.postValue(value)
        }
    }

    var originalCode: String = ""
        private set

    // 不能修改的原因，非空时不可提交
    val cantModifyReason = StringLiveData()

    val canSubmit = ToggleLiveData(false)

    val status = MutableLiveData<UiModel<Any>>()

    fun setCantModifyReason(reason: String) {
        cantModifyReason.postValue(reason)
    }

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            // The input is sent as is, with no trimming or length check at this point.
            val result = loadData(ApiProvider.getDefaultApi().updateVendorInfo(mapOf("invitationCode" to codeInput.value)))
            hideLoading()
            status.postValue(withData(result, Any()))
        }
    }
}
