/*
 * Saves the welcome message. save() shows a loading dialog, sends the current content to
 * updateWelcome, and posts the outcome to result.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

class EditWelcomeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val content = StringLiveData()

    val saving = ToggleLiveData(false)

    val result = MutableLiveData<UiModel<Any>>()

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            // There is no create branch, and content is sent without any emptiness or length
            // check.
            val call = ApiProvider.instance.service()
                .updateWelcome(mapOf("content" to content.value))
            result.postValue(withData(loadData(call = call), Any()))
            hideLoading()
        }
    }
}
