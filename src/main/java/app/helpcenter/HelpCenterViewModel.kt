/*
 * Loads the help-center article list and exposes it as read-only LiveData wrapped in UiModel.
 * Observers watch articlesLiveData, and each loadArticles call posts one new result from a
 * background coroutine.
 */
package app.helpcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.HelpCenterEntity

class HelpCenterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    private val articles = MutableLiveData<UiModel<List<HelpCenterEntity>>>()

    val articlesLiveData: LiveData<UiModel<List<HelpCenterEntity>>>
        get() = articles

    fun loadArticles() {
        launch {
            // The request always sends the same fixed parentClassId value. postValue is used
            // because this runs inside the launched coroutine rather than on the main thread.
            articles.postValue(
                loadData(
                    ApiProvider.instance.getHelpCenterList(
                        mapOf("parentClassId" to "2")
                    )
                )
            )
        }
    }
}
