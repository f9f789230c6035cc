/*
 * Loads a buyer's rights cards page by page, using the last card's id as the cursor and publishing
 * each page through `rightsCardList`.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.RightsCardListEntity

class RightsCardListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val rightsCards = MutableLiveData<UiModel<ListModel<RightsCardListEntity>>>()
    val rightsCardList: LiveData<UiModel<ListModel<RightsCardListEntity>>> get() = rightsCards
    var lastId: String? = null
    var buyerId = ""

    /**
     * Clearing the cursor makes the next fetch start from the first page.
     */
    override fun clearResources() {
        lastId = null
        super.clearResources()
    }

    override fun fetchData() {
        launch {
            val params = mapOf<String, Any?>("lastId" to lastId, "buyerId" to buyerId)
            val result = loadPage(ApiProvider.instance().fetchRightsCards(params))
            // A failed page leaves the cursor unchanged, so a retry asks for the same page. An
            // empty or missing list sets it back to null.
            if (result.success) {
                // The id of the last loaded card is the cursor for the next page
                lastId = result.data?.list?.lastOrNull()?.id
            }
            rightsCards.postValue(result)
        }
    }
}
