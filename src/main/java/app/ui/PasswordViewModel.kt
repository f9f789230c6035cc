/*
 * Backs a change-password form: two string fields hold the old and new passwords, and toggles
 * track field visibility. changePassword validates locally before sending both values to the
 * server and posting the UiModel to result.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.AppUtils
import app.util.showShortToast

class PasswordViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val oldPassword = StringLiveData()
    val newPassword = StringLiveData()
    val oldVisible = ToggleLiveData()
    val newVisible = ToggleLiveData()
    var confirmVisible = ToggleLiveData()
    var repeatVisible = ToggleLiveData()
    val result = MutableLiveData<UiModel<Any>>()
    
    fun clearRepeat() = repeatVisible.toggle()
    fun clearConfirm() = confirmVisible.toggle()
    /**
     * Assigns value directly, so these clear helpers must run on the main thread.
     */
    fun clearNew() = with(newPassword) { value = "" }
    fun clearOld() = with(oldPassword) { value = "" }
    
    /**
     * Checks run in order and stop at the first failure with a toast: old empty, new empty, new
     * rejected by AppUtils.isPasswordValid, then new equal to old. For example, old and new both
     * "abc123" that pass the format check still stop here with no request.
     */
    fun changePassword() {
        if (oldPassword.value.isEmpty()) {
            showShortToast("请输入当前密码")
            return
        } else if (newPassword.value.isEmpty()) {
            showShortToast("请输入新密码")
            return
        } else if (!AppUtils.isPasswordValid(newPassword.value)) {
            showShortToast("密码格式不正确，请重新输入")
            return
        }
        
        if (oldPassword.value == newPassword.value) {
            showShortToast("新旧密码相同，请重新输入")
            return
        }
        
        launch {
            showLoadingDialog("正在修改")
            val res = loadData(
                ApiProvider.instance.service().changePassword(
                    mapOf(
                        "oldPassword" to oldPassword.value,
                        "newPassword" to newPassword.value
                    )
                )
            )
            result.postValue(res)
            hideLoading()
        }
    }
}
