/*
 * Holds a paged list of rights cards filtered by status and publishes each fetch result through
 * cardListLiveData. The lastId cursor links the pages: refresh clears it, and each successful
 * fetch moves it to the last returned card's id. The delete, disable and enable calls are suspend
 * functions that return only whether the request succeeded.
 */
package app.rights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.RightsCardListEntity

class RightsCardListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val cardListResult = MutableLiveData<UiModel<ListModel<RightsCardListEntity>>>()
    val cardListLiveData: LiveData<UiModel<ListModel<RightsCardListEntity>>> get() = cardListResult

    private val detailResult = MutableLiveData<UiModel<RightsCardListEntity>>()


    var status = ""
    var keyword = ""

    var lastId: String? = null


    override fun refresh() {
        // Cleared before super.refresh so that the next request carries a null lastId rather than
        // continuing after the last loaded card.
        lastId = null
        super.refresh()
    }


    override fun fetchData() {
        launch {
            val result = ApiProvider.api().getRightsCardList(mapOf("lastId" to lastId, "status" to status)).loadPage()
            if (result.isSuccess) {
                // A failed result leaves lastId unchanged, so the same page can be requested
                // again, while an empty list sets it to null.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            cardListResult.postValue(result)
        }
    }

    suspend fun deleteCard(cardId: String): Boolean {
        return ApiProvider.api().deleteRightsCard(mapOf("id" to cardId))
            .loadData().isSuccess
    }

    suspend fun disableCard(cardId: String): Boolean {
        return ApiProvider.api().disableRightsCard(mapOf("id" to cardId))
            .loadData().isSuccess
    }

    suspend fun enableCard(cardId: String): Boolean {
        return ApiProvider.api().enableRightsCard(mapOf("id" to cardId))
            .loadData().isSuccess
    }



}
