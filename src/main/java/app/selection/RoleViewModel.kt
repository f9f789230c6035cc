/*
 * Loads a paged role list, using the id of the last loaded role as a cursor, plus single-role
 * details and two role checks. On the first page it also fetches default roles and places them at
 * the top of the page before posting it, and refresh clears the cursor so that path runs again.
 */
package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import com.mibevo.mall.repository.entity.RoleEntity
import app.network2.ApiProvider
import app.common.state.ListModel
import app.common.state.UiModel

class RoleViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    private val pageLiveData = MutableLiveData<UiModel<ListModel<RoleEntity>>>()
    private val detailLiveData = MutableLiveData<UiModel<RoleEntity>>()
    /**
     * Null means the next fetch is the first page; after each successful page it holds the id of
     * the last row, which is a default role if the page itself was empty.
     */
    var lastId: String? = null

    val pageData: LiveData<UiModel<ListModel<RoleEntity>>>
        get() = pageLiveData


    val detailData: LiveData<UiModel<RoleEntity>>
        get() = detailLiveData

    suspend fun checkRoleInUse(id: String?): Boolean {
        val params = mapOf("id" to id)
        // Sends the delete request for the id and returns only whether it succeeded.
        return loadData(ApiProvider.instance.deleteRole(params)).isSuccess
    }

    suspend fun fetchRoleFlag(id: String?): Boolean {
        val params = mapOf("id" to id)
        // A missing flag in the response counts as false.
        return loadData(ApiProvider.instance.getRoleFlag(params)).data ?: false
    }

    override fun refresh() {
        lastId = null
        super.refresh()
    }

    fun loadDetail(id: String) {
        launch {
            val params = mapOf("id" to id)
            val entity = loadData(ApiProvider.instance.getRoleDetail(params))
            detailLiveData.postValue(entity)
        }
    }

    /**
     * 第一页加载会把额外获取的角色拼接到列表顶部，后续页不拼接
     */
    override fun fetchData() {
        launch {
            val roles = mutableListOf<RoleEntity>()
            if (lastId == null) { // 只在第一页时加载
                loadData(ApiProvider.instance.getDefaultRoles())
                    .apply { if (isSuccess) data?.let { roles.addAll(it) } }
            }
            val params = mapOf("lastId" to lastId)
            loadPage(ApiProvider.instance.getRolePage(params))
                .also { entity ->
                    if (entity.isSuccess) {
                        val list = entity.data
                        if (list != null) {
                            if (lastId == null) {
                                // Defaults go before the page items: 2 defaults and 10 page items
                                // give 12 rows with the defaults first; if the default request
                                // failed, roles is empty and nothing is inserted.
                                list.list.addAll(0, roles)  // 插入到列表顶部
                            }
                            lastId = list.list.lastOrNull()?.id
                        }
                    }
                    pageLiveData.postValue(entity)
                }
        }
    }

}
