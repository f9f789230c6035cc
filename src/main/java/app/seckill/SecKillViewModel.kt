/*
 * Drives the seckill activity list and its actions against the API, with every request carrying
 * the session's vendor id. fetchData loads one page filtered by status, starting after lastId, and
 * advances lastId on success; refresh clears the cursor first. Detail and share info are each
 * loaded in a launched coroutine and posted to their own LiveData. Delete and early-end are
 * suspend calls that return only whether the call succeeded.
 */
package app.seckill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.SecKillListEntity
import com.mibevo.mall.repository.entity.ShareSecKillInfoEntity
import session.UserSession

class SecKillViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    /**
     * Sent as the status filter on each list page request, so a change applies from the next
     * fetch.
     */
    var status = 0
    var selectedActivityId: String? = null

    // Paging cursor: id of the last loaded item
    var lastId: String? = null

    /**
     * Returns true only when the wrapped call reports success; the caller gets no other failure
     * detail.
     */
    suspend fun deleteActivity(activityId: String) =
        loadData(
            ApiProvider.instance.apiService.deleteSecKill(
                mapOf(
                    "activityId" to activityId,
                    "vendorId" to UserSession.instance.vendorId
                )
            )
        ).isSuccess

    suspend fun endActivityEarly(activityId: String) =
        loadData(
            ApiProvider.instance.apiService.endSecKillEarly(
                mapOf(
                    "activityId" to activityId,
                    "vendorId" to UserSession.instance.vendorId
                )
            )
        ).isSuccess

    override fun refresh() {
        // Cleared first so the next list request is sent without a cursor and starts from the
        // first page.
        lastId = null
        super.refresh()
    }

    private val secKillListResultLive = MutableLiveData<UiModel<ListModel<SecKillListEntity>>>()
    val secKillListResult: LiveData<UiModel<ListModel<SecKillListEntity>>>
        get() = secKillListResultLive

    private val detailResultLive = MutableLiveData<UiModel<SecKillListEntity>>()
    val detailResult: LiveData<UiModel<SecKillListEntity>>
        get() = detailResultLive

    private val shareInfoResultLive = MutableLiveData<UiModel<ShareSecKillInfoEntity>>()
    val shareInfoResult: LiveData<UiModel<ShareSecKillInfoEntity>>
        get() = shareInfoResultLive

    fun loadShareInfo(activityId: String) {
        launch {
            showLoadingDialog()
            val result = loadData(
                ApiProvider.instance.apiService.shareSecKill(
                    mapOf(
                        "activityId" to activityId,
                        "vendorId" to UserSession.instance.vendorId
                    )
                )
            )
            // The dialog is hidden before the result is posted, whether the call succeeded or
            // failed.
            hideLoading()
            shareInfoResultLive.postValue(result)
        }
    }

    fun loadActivityDetail(id: String) {
        launch {
            val result = loadData(
                ApiProvider.instance.apiService.getSecKillListItem(
                    mapOf(
                        "id" to id,
                        "vendorId" to UserSession.instance.vendorId
                    )
                )
            )
            detailResultLive.postValue(result)
        }
    }

    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.instance.apiService.getSecKillList(
                    mapOf(
                        "lastId" to lastId,
                        "status" to status,
                        "vendorId" to UserSession.instance.vendorId
                    )
                )
            )
            // On failure lastId is left unchanged, so calling fetchData again requests the same
            // page.
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            secKillListResultLive.postValue(result)
        }
    }
}
