/*
 * Loads group-buy lists, details and share info from the API and posts each result as a UiModel to
 * LiveData that screens observe. The list uses cursor paging: fetchData sends lastId and status,
 * and on success stores the last returned item's id as the next cursor. refresh clears that cursor
 * first so paging starts again from the first page. Each request carries the vendorId of the
 * current user session.
 */
package groupbuy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GroupListEntity
import com.mibevo.mall.repository.entity.ShareGroupInfoEntity
import session.UserSession

class GroupListViewModel2(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    private val _groupList = MutableLiveData<UiModel<ListModel<GroupListEntity>>>()
    val groupList:LiveData<UiModel<ListModel<GroupListEntity>>>
        get() = _groupList

    private val _groupDetail= MutableLiveData<UiModel<GroupListEntity>>()
    val groupDetail:LiveData<UiModel<GroupListEntity>>
        get() = _groupDetail

    private val _shareInfo= MutableLiveData<UiModel<ShareGroupInfoEntity>>()
    val shareInfo:LiveData<UiModel<ShareGroupInfoEntity>>
        get() = _shareInfo

    /**
     * Sent as the "status" filter with every list request; defaults to 0.
     */
    var status = 0
    var activityId: String? = null
    var lastId: String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Yields only whether the call succeeded; any returned data is dropped.
     */
    suspend fun checkJoined(activityId:String) = loadData(ApiProvider.instance.api().deleteGroupActivity(mapOf(
        "activityId" to activityId,
        "vendorId" to UserSession.instance.vendorId())
    )).isSuccess

    suspend fun checkSignedUp(activityId:String) = loadData(ApiProvider.instance.api().endGroupActivityEarly(mapOf(
        "activityId" to activityId,
        "vendorId" to UserSession.instance.vendorId())
    )).isSuccess

    /**
     * 下拉刷新 需要把lastId 变成null
     */
    override fun refresh() {
        // Cleared before super.refresh() so any fetch it leads to sends a null lastId and gets the
        // first page.
        lastId = null
        super.refresh()
    }
    fun loadShareInfo(activityId:String){
        launch {
            showLoading()
            val apiResult = loadData(ApiProvider.instance.api().getShareInfo(mapOf(
                "activityId" to activityId,
                "vendorId" to UserSession.instance.vendorId())
            ))
            hideLoading()
            // postValue can be called off the main thread; if several posts land before the main
            // thread runs, observers get only the last.
            _shareInfo.postValue(apiResult)
        }
    }

    fun loadGroupDetail(id:String){
        launch {
            val apiResult = loadData(ApiProvider.instance.api().getGroupDetail(mapOf(
                "activityId" to id,
                "vendorId" to UserSession.instance.vendorId())
            ))
            _groupDetail.postValue(apiResult)
        }
    }
    override fun fetchData() {
        launch {
                val apiResult = loadPage(ApiProvider.instance.api().getGroupList(mapOf(
                    "lastId" to lastId,
                    "status" to status,
                    "vendorId" to UserSession.instance.vendorId())
                ))
                apiResult.apply {
                    if (isSuccess) {
                        // For a page with ids a, b, c, lastId becomes c. An empty or missing list
                        // sets it to null; a failed call leaves it unchanged, so the next fetch
                        // asks for the same page again.
                        lastId = data?.list?.lastOrNull()?.id
                    }
                }
                _groupList.postValue(apiResult)
        }
    }
}
