/*
 * Searches gifts by keyword with cursor paging. Each request sends the last seen gift id and the
 * current keywords. Each successful page is marked against the gifts already selected, and the
 * result goes out through LiveData. Clearing the search resets the keyword and the cursor, then
 * reloads.
 */
package app.promotion

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import com.mibevo.mall.repository.entity.GiftInfoEntity

/**
 * 赠品搜索
 */
class GiftSearchViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Paging cursor: null means start from the first page, otherwise it holds the id of the last
     * gift received.
     */
    var lastId: String? = null
    var keywords = StringLiveData()
    val clearVisible = ToggleLiveData()

    //选中的赠品
    var selectedGifts = mutableListOf<GiftInfoEntity>()

    val draftKeywords = StringLiveData()
    private val _results = MutableLiveData<UiModel<ListModel<GiftInfoEntity>>>()
    val results: LiveData<UiModel<ListModel<GiftInfoEntity>>> get() = _results

    /**
     * Besides emptying the keyword, it hides the clear button, drops focus and the soft keyboard,
     * and refreshes from the first page.
     */
    fun clearSearch(view: View) {
        if (keywords.value.isNotEmpty()) {
            keywords.value = ""
        }
        clearVisible.value = false
        view.clearFocus()
        hideKeyboard(view)
        refresh()
    }

    override fun refresh() {
        // The cursor is cleared before the base refresh runs, so a fetch after it starts again
        // from the first page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val models = ApiProvider.getInstance().searchGifts(
                mapOf("lastId" to lastId, "keywords" to keywords.value)
            ).loadPage()
            if (models.isSuccess) {
                // An empty or missing list leaves lastId null.
                lastId = models.data?.list?.lastOrNull()?.id
                models.data?.list?.forEach { gift ->
                    val ids = selectedGifts.map {
                        it.id
                    }
                    // Sets checked to true when a gift with the same id is already in
                    // selectedGifts. This keeps selections ticked across searches and pages.
                    gift.checked = ids.contains(gift.id)
                }
            }
            // Posted even when the request failed, so observers also receive the error model.
            // postValue allows the call from a background thread.
            _results.postValue(models)
        }
    }
}
