/*
 * Loads group-buy groups for one activity and status, one page at a time. The id of the last group
 * received serves as the cursor for the next request. Each group is flattened into a head item
 * followed by one content item per member. The result is posted as a `UiModel` wrapping a
 * `ListModel` for the list screen. `refresh` clears the cursor so paging starts again from the
 * beginning.
 */
package groupbuy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GroupDataItemEntity
import com.mibevo.mall.repository.entity.RawGroupDataEntity
import session.UserSession

class GroupListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val _groupList = MutableLiveData<UiModel<ListModel<GroupDataItemEntity>>>()

    val groupListLiveData: LiveData<UiModel<ListModel<GroupDataItemEntity>>>
        get() = _groupList

    var activityId: String = ""

    var status = 0

    var lastId : String? = null

    /**
     * A group with 3 members becomes 4 items: its head, then 3 member rows that each also carry
     * the group.
     */
    private fun RawGroupDataEntity.GroupListEntity.toGroupDataItems(): List<GroupDataItemEntity> {
        val result = arrayListOf<GroupDataItemEntity>()
        result.add(GroupDataItemEntity.DataItemHead(this))
        result.addAll(this.groupMemberList.map { GroupDataItemEntity.DataItemContent(this, it) })
        return result
    }

    override fun refresh() {
        // The cursor is cleared before the base refresh so the first request is sent without a
        // `lastId`.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val params = mapOf(
                "activityId" to activityId,
                "vendorId" to UserSession.vendorId(),
                "status" to status,
                "lastId" to lastId
            )
            val apiResult = ApiProvider.get().getGroupData(params)
            val loadedValue = loadData(apiResult)
            if (loadedValue.isSuccess) {
                //把最后一刻拼团活动的id作为下次提交的lastId
                lastId = loadedValue.data?.groupList?.lastOrNull()?.id
            }
            // With no data, an empty list with `hasNext` false is built. `currentPage` is
            // incremented after every fetch, whether it succeeds or fails.
            val listModel = (loadedValue.data?.let { data ->
                ListModel(currentPage, data.hasNext, data.groupList.flatMap { it.toGroupDataItems() }.toMutableList())
            } ?: ListModel<GroupDataItemEntity>(currentPage, false, arrayListOf())).also { currentPage++ }
            // Status, message and code are copied from the load result, so observers see failures
            // as well as data.
            _groupList.postValue(UiModel(loadedValue.status, loadedValue.message, listModel, loadedValue.code))
        }
    }
}
