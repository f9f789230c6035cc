/*
 * Loads the first-level goods group tree for editing and sends the edited group order back to the
 * server. Load results reach observers through groupsLiveData as a UiModel, while a save only
 * reports back through the saved flag.
 */
package app.goods3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsGroupEntity

class GroupEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val mutableGroupsLiveData = MutableLiveData<UiModel<List<GoodsGroupEntity>>>()
    val groupsLiveData: LiveData<UiModel<List<GoodsGroupEntity>>>
        get() = mutableGroupsLiveData

    /**
     * Becomes true only after a successful saveGroups call and is never reset here.
     */
    var saved = false

    fun loadFirstGroup() {
        launch {
            val params = mapOf("flag" to true, "containGoods" to false)
            val result = ApiProvider.instance.hideLoading().getFirstGroupTree(params).loadData()
            // Only the first top-level group starts expanded; null or empty data skips this step.
            result.data?.firstOrNull()?.expand = true
            mutableGroupsLiveData.postValue(result)
        }
    }

    fun saveGroups(list: List<GoodsGroupEntity>) {
        launch {
            // Only ids are sent, in list order, with each group's children nested under it;
            // linkedMapOf keeps the keys in the order id, then children.
            val groupList = list.map { group ->
                linkedMapOf(
                    "id" to group.id,
                    "children" to group.children.map { child -> linkedMapOf("id" to child.id) }
                )
            }
            val result = ApiProvider.instance.hideLoading().saveGroupList(groupList).loadData()
            if (result.isSuccess) saved = true
        }
    }

}
