/*
 * Holds the state for the full-reduction activity screens: a cursor-paged activity list filtered
 * by status, one activity's detail, and its share info, each posted to LiveData from a coroutine.
 * Delete and early-end return whether loadData reported success instead of posting anything.
 * lastId carries the cursor between fetchData calls, and refresh clears it.
 */
package app.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ReductionListEntity
import com.mibevo.mall.repository.entity.ShareFullReductionInfoEntity

class ReductionViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    companion object

    /**
     * 非传统分页时最后一条数据id
     */
    var lastId: String? = null

    private val _reductionListData = MutableLiveData<UiModel<ListModel<ReductionListEntity>>>()
    val reductionListData: LiveData<UiModel<ListModel<ReductionListEntity>>> get() = _reductionListData

    private val _detailData = MutableLiveData<UiModel<ReductionListEntity>>()
    val detailData: LiveData<UiModel<ReductionListEntity>> get() = _detailData

    override fun refresh() {
        // Cleared before the base refresh so that the next list request is sent with a null
        // lastId.
        lastId = null
        super.refresh()
    }

    suspend fun deleteActivity(activityId: String?): Boolean {
        val deleteResponse = ApiProvider.apiService.deleteFullReduction(mapOf("activityId" to activityId))
        // True only when loadData reports success for the delete.
        return loadData(deleteResponse).isSuccess
    }

    suspend fun endActivityEarly(activityId: String?): Boolean {
        val endResponse = ApiProvider.apiService.endFullReductionEarly(mapOf("activityId" to activityId))
        return loadData(endResponse).isSuccess
    }

    /**
     * Sent as the status filter with every list request. Changing it does not reset lastId by
     * itself.
     */
    var status: Int = 0 // 当前活动筛选状态

    var currentId: String? = null

    /**
     * 查询满减活动
     */
    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.apiService.getReductionList(
                    mapOf(
                        "lastId" to lastId, "status" to status
                    )
                )
            )

            // Only a successful page moves the cursor, to the last item's id. A failed page keeps
            // the old cursor, and an empty successful page sets it to null.
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            _reductionListData.postValue(result)
        }
    }

    private val _shareInfoData = MutableLiveData<UiModel<ShareFullReductionInfoEntity>>()
    val shareInfoData: LiveData<UiModel<ShareFullReductionInfoEntity>>
        get() = _shareInfoData

    /**
     * Fetches the activity's share info. The loading dialog wraps the request and the result goes
     * to shareInfoData.
     */
    fun loadShareInfo(id: String) {
        launch {
            showLoadingDialog()
            val result = loadData(
                ApiProvider.apiService.getShareFullReductionInfo(
                    mapOf("activityId" to id)
                )
            )
            hideLoading()
            _shareInfoData.postValue(result)
        }
    }

    /**
     * 满减活动详情
     */
    fun loadActivityDetail(id: String) {
        launch {
            // The detail reuses the list endpoint with only an id and picks out the matching
            // entry. If none matches, the posted data is null, while status, message and code
            // still come from the page result.
            val result = loadPage(ApiProvider.apiService.getReductionList(mapOf("id" to id)))
            val reduction = result.data?.list?.find { it.id == id }
            _detailData.postValue(
                UiModel(
                    result.status, result.message, reduction, result.code
                )
            )
        }
    }
}
