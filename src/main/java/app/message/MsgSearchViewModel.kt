/*
 * Searches chat conversations by buyer name. Each fetch takes one page from
 * ChatManager.fetchConversations and keeps only the conversations whose buyerName contains
 * searchText, ignoring case. The result is posted as a UiModel of ListModel. The page field holds
 * the cursor returned by the chat manager, and refresh resets it to 0 before handing off to the
 * base class.
 */
package app.message

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.chat.ChatManager
import app.chat.ChatManager.ConversationEntity
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import com.solbebex.baselib.ui.UiStatus

class MsgSearchViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Cursor passed to fetchConversations and replaced by each response's newPage. It is kept
     * apart from currentPage, which only numbers the posted ListModels.
     */
    private var page = 0L

    val searchText = StringLiveData()

    private val resultsLiveData = MutableLiveData<UiModel<ListModel<ConversationEntity>>>()
    val results: LiveData<UiModel<ListModel<ConversationEntity>>>
        get() = resultsLiveData

    override fun fetchData() {
        // An empty query skips the network entirely: it posts a successful, empty, no-more result
        // and stops the refresh indicator.
        if (searchText.value.isEmpty()) {
            refreshFlag.postValue(false)
            resultsLiveData.postValue(
                UiModel(UiStatus.SUCCESS, data = ListModel(currentPage, false, arrayListOf()))
            )
            return
        }
        ChatManager.instance.fetchConversations(page, { newPage, hasMore, data ->
            refreshFlag.postValue(false)
            page= newPage
            resultsLiveData.postValue(
                UiModel(
                    UiStatus.SUCCESS,
                    "",
                    data = ListModel(currentPage, hasMore, data.filter {
                        // Filtering happens on each fetched page only, so a page can yield few or
                        // no matches while hasMore is still true.
                        it.buyerName.contains(searchText.value, true)
                    }.toMutableList()),
                    ""
                )
            )
            currentPage++
        }, { _, msg ->
            refreshFlag.postValue(false)
            resultsLiveData.postValue(UiModel(UiStatus.FAILED, msg, null, ""))
        })
    }

    override fun refresh() {
        // The cursor is reset before delegating, so the next fetch starts from the first page of
        // conversations.
        page = 0
        super.refresh()
    }

    fun clearSearch(view: View) {
        searchText.value = ""
    }

}
