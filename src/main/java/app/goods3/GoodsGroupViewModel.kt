/*
 * Runs the goods-group screen's network calls inside launch and publishes each outcome as a
 * UiModel through its own LiveData. The four results are the flattened group list, the add-by-name
 * response, the deleted entity and the renamed entity. Observers see only the read-only LiveData
 * views, and every write uses postValue.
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

/**
 * 实现商品分组页面添加分组名称、重命名、删除、 搜索
 */
class GoodsGroupViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    private val uiModelLiveData = MutableLiveData<UiModel<List<GoodsGroupEntity>>>()
    private val searchResultLiveData = MutableLiveData<UiModel<GoodsGroupEntity?>>()
    private val deleteResultLiveData = MutableLiveData<UiModel<GoodsGroupEntity?>>()
    private val renameResultLiveData = MutableLiveData<UiModel<GoodsGroupEntity?>>()

    val groupList: LiveData<UiModel<List<GoodsGroupEntity>>>
        get() = uiModelLiveData

    val searchResult: LiveData<UiModel<GoodsGroupEntity?>>
        get() = searchResultLiveData

    val deleteResult: LiveData<UiModel<GoodsGroupEntity?>>
        get() = deleteResultLiveData

    val renameResult: LiveData<UiModel<GoodsGroupEntity?>>
        get() = renameResultLiveData

    /**
     * 加载商品分组列表
     */
    fun loadExpandedGroups() {
        launch {
            val model = loadData(
                ApiProvider.getService()
                    .getFirstGroupTree(mapOf("flag" to true, "containGoods" to false))
            )
            val data = mutableListOf<GoodsGroupEntity>()
            // Flattens the tree in order: each parent, then its children, then one placeholder
            // child appended last, with parentId set to the parent's id and type 1. For example,
            // parent A with children B and C gives [A, B, C, placeholder]. Null data yields an
            // empty list.
            model.data?.forEach {
                //添加一个item，用于添加子分组
                data.add(it.apply {
                    // Every parent is marked expanded, so the adapter draws its arrow unrotated.
                    expand = true
                    (children as MutableList<GoodsGroupEntity>).add(GoodsGroupEntity(parentId = id, type = 1))
                })
                data.addAll(it.children)
            }
            uiModelLiveData.postValue(model.withData(data))
        }
    }

    /**
     * 搜索商品
     * @param groupName 分组名称
     */
    fun searchGroups(groupName: String) {
        launch {
            val model = loadData(
                ApiProvider.getService()
                    .addGoodsGroup(mapOf("name" to groupName))
            )
            // Posts the raw response of addGoodsGroup for the given name, unchanged.
            searchResultLiveData.postValue(model)
        }
    }

    /**
     * 删除商品分组
     * @param entity 删除的分组
     */
    fun deleteGroup(entity: GoodsGroupEntity) {
        launch {
            val model = loadData(
                ApiProvider.getService()
                    .deleteGoodsGroups(listOf(entity.id))
            )
            // The deleted entity is attached whatever the response, so an observer can find the
            // row to remove.
            deleteResultLiveData.postValue(model.withData(entity))
        }
    }

    /**
     * 重命名分组名称
     * @param entity 分组
     * @param newName 新名称
     */
    fun renameGroup(entity: GoodsGroupEntity, newName: String) {
        launch {
            val model = loadData(
                ApiProvider.getService()
                    .updateGoodsGroup(mapOf(Pair("id", entity.id), Pair("name", newName)))
            )
            // The local name changes only on success. The same entity is posted either way, so
            // after a failure it still holds the old name.
            if (model.isSuccess) {
                entity.name = newName
            }
            renameResultLiveData.postValue(model.withData(entity))
        }
    }
}
