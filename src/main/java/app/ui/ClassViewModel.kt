/*
 * Fetches cancellation reasons, turns each into a ClassEntity in the shared classes list for
 * display, then signals completion through classResult.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ClassEntity

class ClassViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val loading = ToggleLiveData()
    /**
     * Entries accumulate: loadClasses appends without clearing, so calling it twice lists every
     * reason twice.
     */
    val classes = mutableListOf<ClassEntity>()
    private val _classResult = MutableLiveData<UiModel<Any>>()
    val classResult: LiveData<UiModel<Any>>
        get() = _classResult
    
    fun loadClasses() {
        launch {
            val result = loadData(ApiProvider.instance.service().getCancelReasons())
            if (result.isSuccess) {
                result.data?.forEach {
                    classes.add(ClassEntity(code = it.code, name = it.name))
                }
            }
            // Posted after the list is filled, so observers can read classes; withData swaps the
            // payload to fit UiModel<Any>.
            _classResult.postValue(result.withData(Any()))
            applyUiModel(result)
        }
    }
}
