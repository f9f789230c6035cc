/*
 * Fetches the quick reply list inside a coroutine from the base view model and posts the wrapped
 * result to a LiveData the screen observes; deletion is a suspending call that the caller awaits
 * for a success flag.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.QuickReplyEntity

class QuickReplyViewModel(handle: SavedStateHandle) : UiModelViewModel(handle) {

    private val quickRepliesLiveData = MutableLiveData<UiModel<List<QuickReplyEntity>>>()

    fun getQuickRepliesLiveData() = quickRepliesLiveData

    /**
     * 加载快速回复列表
     */
    fun loadQuickReplies() {
        launch {
            quickRepliesLiveData.postValue(loadData(ApiProvider.api.getQuickReplies()))
        }
    }

    /**
     * 删除快捷回复
     */
    suspend fun deleteQuickReply(id: String) =
        loadData(ApiProvider.api.deleteQuickReply(mapOf("id" to id))).isSuccess
}
