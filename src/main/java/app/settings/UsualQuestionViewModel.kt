/*
 * Serves a usual question settings screen: the question list and a hint text are fetched in
 * coroutines and posted to LiveData, while toggling a question's use is a suspending call that
 * yields a success flag.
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
import com.mibevo.mall.repository.entity.UsualQuestionEntity

class UsualQuestionViewModel(handle: SavedStateHandle) : UiModelViewModel(handle) {

    private val usualQuestionsLiveData = MutableLiveData<UiModel<List<UsualQuestionEntity>>>()

    fun getUsualQuestionsLiveData() = usualQuestionsLiveData

    private val progress = ToggleLiveData()

    fun getProgress() = progress

    private val hintEvent = StringLiveData()

    fun getHintEvent() = hintEvent

    /**
     * 加载常用问题列表
     */
    fun loadUsualQuestions() {
        launch {
            // postValue allows delivery from a background thread; the UiModel is posted whatever
            // the call's outcome.
            usualQuestionsLiveData.postValue(loadData(ApiProvider.api.getUsualQuestions()))
        }
    }

    /**
     * 加载提示
     */
    fun loadHint() {
        launch {
            val result = loadData(ApiProvider.api.getUsualQuestionHint())
            // The hint is posted only on success with non-null data; otherwise observers keep
            // whatever value they already had.
            if (result.isSuccess) {
                val hint = result.data
                if (hint != null) {
                    hintEvent.postValue(hint)
                }
            }
        }
    }

    /**
     * 更新常用问题
     */
    suspend fun updateUsualQuestion(id: String, use: Boolean) =
        loadData(
            ApiProvider.api.updateUsualQuestionUse(mapOf("id" to id, "use" to use))
        ).withData(Any()).isSuccess
}
