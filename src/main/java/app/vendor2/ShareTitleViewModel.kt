/*
 * Keeps a share title that is being edited and saves it as vendor info. setShareTitle stores the
 * starting title in a private field and also pushes it into shareTitleInput, which the user edits.
 * getShareTitle keeps returning the stored value after edits. save sends the current input rather
 * than the stored field and posts the outcome to saveResult.
 */
package app.vendor2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

@StabilityInferred(parameters = 0)
class ShareTitleViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    private var shareTitle: String = ""
    val shareTitleInput = StringLiveData()
    val loading = ToggleLiveData(false)
    val saveResult = MutableLiveData<UiModel<Any>>()

    fun setShareTitle(shareTitle: String) {
        this.shareTitle = shareTitle
        // postValue applies on the main thread later, so shareTitleInput.value can still hold the
        // old text right after this call.
        shareTitleInput.postValue(shareTitle)
    }

    fun clearShareTitle() {
        // Clears only the input; the title stored by setShareTitle stays.
        shareTitleInput.postValue("")
    }

    fun getShareTitle(): String {
        return shareTitle
    }

    fun save() {
        launch {
            showLoadingDialog("正在保存")
            val body = mapOf("shareTitle" to shareTitleInput.value)
            val modelResult = loadData(ApiProvider.getDefaultApi().updateVendorInfo(body))
            saveResult.postValue(withData(modelResult, Any()))
            hideLoading()
        }
    }
}
