/*
 * Holds the team invitation-code input, a submit-enabled flag and the submit outcome. submit sends
 * the trimmed code to updateVendorInfo while a loading dialog is shown, then posts the wrapped
 * result to submitResult.
 */
package l5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

/**
 * 填写团队邀请码：输入非空时可提交，提交后保存到店铺基本信息
 */
class SetTeamInvitationCodeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val inputCode = StringLiveData()
    private val submitEnabled = ToggleLiveData(false)
    private val submitResult = MutableLiveData<UiModel<Any>>()

    fun getInputCode(): StringLiveData = inputCode
    fun getSubmitEnabled(): ToggleLiveData = submitEnabled
    fun getSubmitResult(): MutableLiveData<UiModel<Any>> = submitResult

    fun submit() {
        // A blank input, such as "  ", returns before any request, so no result is posted.
        if (inputCode.value.isBlank()) return
        launch {
            showLoadingDialog("正在提交")
            // The code is trimmed only here, so " AB12 " is sent as "AB12" under the key
            // teamInvitationCode.
            val result = loadData(ApiProvider.getDefaultApi().updateVendorInfo(mapOf("teamInvitationCode" to inputCode.value.trim())))
            hideLoading()
            // The posted UiModel carries an Any() placeholder as its data, and each non-blank
            // submission posts exactly once.
            submitResult.postValue(withData(result, Any()))
        }
    }
}
