/*
 * Logs out on the server inside a coroutine while a loading dialog is shown, then hides the dialog
 * and posts the result, success or failure, to logoutResult for the fragment.
 */
package com.mibevo.mall.ui.mine.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider

/**
 * 设置页：退出登录
 */
class SettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val logoutResult = MutableLiveData<UiModel<Any>>()

    fun logout() {
        launch {
            showLoadingDialog("正在退出")
            val result = loadData(ApiProvider.api().logout())
            hideLoading()
            logoutResult.postValue(result)
        }
    }
}
