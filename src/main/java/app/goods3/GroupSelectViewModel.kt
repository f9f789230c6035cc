/*
 * Loads the group tree for a selection screen and flattens it into one list in which each
 * top-level group is followed by its subgroups. Subgroups are pre-checked when their id is in
 * checkedIds, so checkedIds must be set before loadGroups runs.
 */
package app.goods3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsGroupEntity

class GroupSelectViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Read only while a load runs; changing it later does not update items that were already
     * posted.
     */
    var checkedIds = listOf<String>()
    private val mutableGroupsLiveData = MutableLiveData<UiModel<List<GoodsGroupEntity>>>()
    val groupsLiveData: LiveData<UiModel<List<GoodsGroupEntity>>>
        get() = mutableGroupsLiveData

    fun loadGroups() {
        launch {
            val result = ApiProvider.instance.hideLoading()
                .getFirstGroupTree(mapOf("flag" to false, "containGoods" to false))
                .loadData()
            val groupList = arrayListOf<GoodsGroupEntity>()
            // Top-level groups without subgroups are not selectable
            result.data?.removeAll { it.children.isEmpty() }
            // Example: groups A(a1, a2) and B() become [A, a1, a2], because B was removed for
            // having no children.
            result.data?.forEach { entity ->
                entity.expand = true
                groupList.add(entity)
                entity.children.forEach { child -> child.checked = checkedIds.contains(child.id) }
                groupList.addAll(entity.children)
            }
            // Posts the result with its data replaced by the flat list; if the data was null, the
            // posted list is empty.
            mutableGroupsLiveData.postValue(result.withData(groupList))
        }
    }

}
