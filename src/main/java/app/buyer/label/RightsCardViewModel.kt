/*
 * Loads one buyer's rights cards page by page, using the last received id as the cursor, and
 * publishes each page through liveData. addRights adds cards to that buyer and returns its outcome
 * directly instead of posting it.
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

class RightsCardViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val listLiveData = MutableLiveData<UiModel<ListModel<RightsCardListEntity>>>()
    val liveData: LiveData<UiModel<ListModel<RightsCardListEntity>>> = listLiveData

    var lastId: String? = null

    var buyerId: String? = null

    /**
     * This is a suspend function, so it must be called from a coroutine. The buyer is sent as a
     * one-element buyerIds list, so a null buyerId is sent as a list holding null.
     */
    suspend fun addRights(list: List<String?>): Boolean {
        val map = mapOf("addIds" to list, "buyerIds" to listOf(buyerId))
        val model = loadData(ApiProvider.instance.hideLoading().addRightsCard(map))
        return model.isSuccess
    }

    override fun refresh() {
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val map = mapOf("lastId" to lastId, "buyerId" to buyerId)
            val model = loadPage(ApiProvider.instance.hideLoading().getSettingRightsCardList(map))
            if (model.isSuccess) lastId = model.data?.list?.lastOrNull()?.id
            listLiveData.postValue(model)
        }
    }
}
