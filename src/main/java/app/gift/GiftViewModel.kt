/*
 * Holds the gift activity list, paged by a lastId cursor and filtered by status and the session's
 * vendor id, plus a single activity's detail. Delete and early end are suspend calls that report
 * only whether the request succeeded.
 */
package app.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GiftEntity
import session.UserSession

class GiftViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    var status = 0
    var keyword: String? = null
    var lastId: String? = null
    /**
     * This is read once when the view model is created and is sent with every list request.
     */
    val vendorId = UserSession.vendorId
    private val _listLiveData = MutableLiveData<UiModel<ListModel<GiftEntity>>>()
    val listLiveData: LiveData<UiModel<ListModel<GiftEntity>>> get() = _listLiveData
    private val _detailLiveData = MutableLiveData<UiModel<GiftEntity>>()
    val detailLiveData: LiveData<UiModel<GiftEntity>> get() = _detailLiveData

    /**
     * 删除赠品活动，返回请求是否成功
     */
    suspend fun deleteActivity(id: String): Boolean =
        loadData(ApiProvider.instance.apiService.deletePromotionGift(mapOf("id" to id))).isSuccess

    /**
     * 提前结束赠品活动，返回请求是否成功
     */
    suspend fun endActivityEarly(id: String): Boolean =
        loadData(ApiProvider.instance.apiService.endPromotionGift(mapOf("id" to id))).isSuccess

    fun loadDetail(id: String) {
        launch {
            // Detail reuses the list endpoint filtered by id and keeps only the first entry,
            // wrapped by res.withData. If the list is missing or empty, nothing is posted and
            // observers get no update.
            val res = loadData(ApiProvider.instance.apiService.getGiftList(mapOf("id" to id)))
            res.data?.list?.firstOrNull()?.let {
                val new = res.withData(it)
                _detailLiveData.postValue(new)
            }
        }
    }

    override fun refresh() {
        // This is cleared before the base refresh so the next fetchData asks for the first page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val args = mapOf("lastId" to lastId, "status" to status, "vendorId" to vendorId)
            val newState = loadPage(ApiProvider.instance.apiService.getGiftList(args))
            // A failed load keeps the cursor, so the same page can be asked for again.
            if (newState.isSuccess) {
                lastId = newState.data?.list?.lastOrNull()?.id
            }
            _listLiveData.postValue(newState)
        }
    }

}
