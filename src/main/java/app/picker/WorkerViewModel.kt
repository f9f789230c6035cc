/*
 * Holds the state for a worker list filtered by roleId and paged by the lastId cursor, plus a
 * single-worker detail and enable, disable and delete calls. fetchData sends roleId and lastId,
 * moves lastId to the last item on success, and posts the page result whether or not it succeeded.
 * refresh clears lastId before the base refresh, so the next query starts from the first page. The
 * detail query reuses the worker list endpoint, filtered by userId.
 */
package app.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.WorkersEntity

/**
 * 负责人视图模型
 */
class WorkerViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    //界面参数
    var roleId = ""

    val loadState = StringLiveData()

    //员工列表界面数据
    private val workersPageLive = MutableLiveData<UiModel<ListModel<WorkersEntity>>>()
    val workersPage: LiveData<UiModel<ListModel<WorkersEntity>>>
        get() = workersPageLive

    //员工详情
    private val workerDetailLive = MutableLiveData<UiModel<WorkersEntity>>()
    val workerDetail: LiveData<UiModel<WorkersEntity>>
        get() = workerDetailLive

    //请求游标信息
    var lastId: String? = null

    //启用员工请求
    suspend fun enableWorker(id: String): Boolean {
        // Enable and disable share one endpoint and differ only in the disabled flag. The Boolean
        // returned is loadData's isSuccess.
        return loadData(
            ApiProvider.instance.apiService.updateUserEnabledStatus(
                mapOf("id" to id, "disabled" to false)
            )
        ).isSuccess
    }

    //禁用员工请求
    suspend fun disableWorker(id: String): Boolean {
        return loadData(
            ApiProvider.instance.apiService.updateUserEnabledStatus(
                mapOf("id" to id, "disabled" to true)
            )
        ).isSuccess
    }

    //删除员工请求
    suspend fun deleteWorker(id: String): Boolean {
        return loadData(
            ApiProvider.instance.apiService.deleteUser(
                mapOf("id" to id)
            )
        ).isSuccess
    }

    //刷新员工列表信息
    override fun refresh() {
        // Clearing the cursor before super.refresh means any query made afterwards carries a null
        // lastId.
        lastId = null
        super.refresh()
    }

    //查询员工详情
    fun loadWorkerDetail(id: String) {
        launch {
            val result = loadData(
                ApiProvider.instance.apiService.queryWorkers(
                    mapOf(
                        "userId" to id
                    )
                )
            )
            // Nothing is posted on failure or on an empty list, so observers keep the previous
            // detail.
            if (result.isSuccess) {
                result.data?.let {
                    if (it.list.isNotEmpty()) {
                        workerDetailLive.postValue(
                            withData(
                                result,
                                it.list.first { w -> w.id == id })
                        )
                    }
                }
            }
        }
    }

    //加载员工分页数据
    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.instance.apiService.queryWorkers(
                    mapOf(
                        "roleId" to roleId,
                        "lastId" to lastId
                    )
                )
            )
            if (result.isSuccess) {
                // An empty successful page sets lastId to null, because lastOrNull returns null.
                lastId = result.data?.list?.lastOrNull()?.lastId
            }
            // The result is posted even on failure, so observers also receive error states.
            workersPageLive.postValue(result)
        }
    }
}
