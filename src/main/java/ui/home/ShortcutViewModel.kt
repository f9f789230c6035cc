/*
 * Screen state for shortcuts. The list is fetched in launch and posted to LiveData, which
 * observers read through getShortcuts. Selected keys are plain in-memory state, separate from the
 * SavedStateHandle, that setSelectedKeys replaces whole.
 */
package ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ShortcutEntity

class ShortcutViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val shortcutsLiveData: MutableLiveData<UiModel<List<ShortcutEntity>>> = MutableLiveData()
    private var selectedKeys: List<String> = listOf()

    fun getShortcuts(): LiveData<UiModel<List<ShortcutEntity>>> = shortcutsLiveData

    fun getSelectedKeys(): List<String> = selectedKeys

    fun loadShortcuts() {
        launch {
            // postValue lets the result be delivered even when the coroutine is not on the main
            // thread.
            shortcutsLiveData.postValue(loadData(ApiProvider.getApiService(false).getShortcutList()))
        }
    }

    fun setSelectedKeys(keys: List<String>) {
        selectedKeys = keys
    }
}
