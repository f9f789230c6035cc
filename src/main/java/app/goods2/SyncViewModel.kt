/*
 * Holds a sync toggle that is read from the server when the view model is constructed and saved
 * back on request. The save outcome is posted through saveResult. saveData sends whatever value
 * the toggle holds at that moment.
 */
package app.goods2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider

class SyncViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val syncState = ToggleLiveData()

    private val saveResultLiveData = MutableLiveData<UiModel<Any>>()
    val saveResult: LiveData<UiModel<Any>> get() = saveResultLiveData

    init {
        loadSyncState()
    }

    fun saveData() {
        launch {
            showLoadingDialog("正在保存")
            val params = mapOf("sync" to syncState.value)
            // The loading dialog stays up until the result has been posted.
            val model = loadData(ApiProvider.getApi().saveSync(params))
            saveResultLiveData.postValue(model)
            hideLoading()
        }
    }

    fun loadSyncState() {
        launch {
            val model = loadData(ApiProvider.getApi().syncStatus())
            if (model.isSuccess) {
                // The toggle keeps its value when the request fails or returns no data.
                model.data?.let { syncState.postValue(it) }
            }
        }
    }

}
