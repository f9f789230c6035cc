/*
 * Validates and saves a frequently asked question and its answer. Both fields are checked before
 * any request. It then creates the entry when entityId is null or empty and updates it otherwise,
 * posting the outcome to result around a loading dialog.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.util.showShortToast
import app.network2.ApiProvider

class EditUsualQuestionViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    //编辑模式时为主键，添加模式时为空
    var entityId: String? = null

    val question = StringLiveData()
    val answer = StringLiveData()

    val result = MutableLiveData<UiModel<Any>>()

    fun save() {
        // Checks run in order and stop at the first failure with a toast, before launch, so
        // invalid input never sends a request.
        if (question.value.isEmpty()) {
            showShortToast("请输入咨询问题")
            return
        }
        // Only the minimum length is enforced here: "a" fails this check, but the toast text's
        // upper limit is not tested anywhere in save().
        if (question.value.length < 2) {
            showShortToast("咨询问题长度需要在2-10个字符之间")
            return
        }
        // The answer is checked only once the question has passed both of its checks.
        if (answer.value.isEmpty()) {
            showShortToast("请输入您的回复")
            return
        }
        if (answer.value.length < 2) {
            showShortToast("您的回复长度需要在2-200个字符之间")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            // As with quick replies, create still sends the "id" key with its null or empty value.
            val call = if (entityId.isNullOrEmpty()) {
                ApiProvider.instance.service()
                    .createUsualQuestion(
                        mapOf(
                            "id" to entityId,
                            "question" to question.value, "answer" to answer.value
                        )
                    )
            } else {
                ApiProvider.instance.service()
                    .updateUsualQuestion(
                        mapOf(
                            "id" to entityId,
                            "question" to question.value, "answer" to answer.value
                        )
                    )
            }
            result.postValue(withData(loadData(call = call), Any()))
            hideLoading()
        }
    }
}
