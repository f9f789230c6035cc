/*
 * Saves a quick reply's text from the edit screen. save() runs in launch with a loading dialog,
 * chooses create or update by entityId, and posts the outcome to result.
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

class EditQuickReplyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    //编辑模式时为主键，添加模式时为空
    var entityId: String? = null

    val content = StringLiveData()

    val saving = ToggleLiveData(false)

    val result = MutableLiveData<UiModel<Any>>()

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            // Null and empty ids both pick create, and the map still carries the "id" key, so a
            // create request sends that null or empty id.
            val call = if (entityId.isNullOrEmpty()) {
                ApiProvider.instance.service()
                    .createQuickReply(mapOf("id" to entityId, "content" to content.value))
            } else {
                ApiProvider.instance.service()
                    .updateQuickReply(mapOf("id" to entityId, "content" to content.value))
            }
            // withData pairs loadData's outcome with a new Any(), so result never holds the
            // response body.
            result.postValue(withData(loadData(call = call), Any()))
            hideLoading()
        }
    }
}
