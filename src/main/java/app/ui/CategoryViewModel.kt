/*
 * Drives the account-cancellation screen: loadList fetches the cancellation tips as strings, and
 * loadDetail submits the cancellation using the code field. Both results go out through read-only
 * LiveData backed by private mutable fields.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider

class CategoryViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val loading = ToggleLiveData()
    private val _listResult = MutableLiveData<UiModel<List<String>>>()
    val listResult: LiveData<UiModel<List<String>>>
        get() = _listResult
    private val _detailResult = MutableLiveData<UiModel<Any>>()
    val detailResult: LiveData<UiModel<Any>>
        get() = _detailResult

    /**
     * Reason code sent with cancelAccount; set it before calling loadDetail, otherwise the empty
     * default is sent.
     */
    var code: String = ""

    fun loadDetail() {
        launch {
            showLoading()
            // Closes the account with the chosen reason code (CancelAccountFragment's apply button).
            val result = loadData(ApiProvider.instance.service().cancelAccount(mapOf("code" to code)))
            hideLoading()
            _detailResult.postValue(result)
        }
    }

    fun loadList() {
        launch {
            val res = loadData(ApiProvider.instance.service().getCancelTips())
            _listResult.postValue(res)
            // The list result is also passed to applyUiModel, unlike the detail result.
            applyUiModel(res)
        }
    }
}
