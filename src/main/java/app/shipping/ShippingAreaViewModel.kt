/*
 * Holds the selection state for a three-level area tree with levels 0, 1 and 2. loadAreas fills
 * the shared AreaDataSource from the API when it is empty, builds areaTree while dropping the ids
 * in deletedIdGroups, applies checkedIdGroups as the initial selection and then posts to result.
 * Both id groups are indexed by level, so the code expects each to hold three lists before
 * building or marking. The UI toggles isSelected on the areaTree nodes, and collectCheckedIds
 * turns the tree back into names and per-level id lists, reporting the coarsest node that
 * qualifies.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.solbebex.baselib.ui.UiStatus
import area.AreaDataSource
import app.util.showShortToast

class ShippingAreaViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var checkedIdGroups: List<MutableList<String>> = listOf(ArrayList())
    var deletedIdGroups: List<MutableList<String>> = listOf(ArrayList())

    val loadingFlag = ToggleLiveData()
    var areaTree: List<SelectAreaEntity> = ArrayList()

    val result = MutableLiveData<UiModel<Any>>()

    /**
     * Marks at most one level along each path. Once a node's id is found in its level's group, its
     * descendants are not visited, so a checked level 0 node leaves its children's flags
     * untouched.
     */
    fun markCheckedAreas() {
        areaTree.forEach { level0Node ->
            if (checkedIdGroups[0].contains(level0Node.id)) {
                level0Node.isSelected = true
            } else {
                level0Node.children.forEach { level1Node ->
                    if (checkedIdGroups[1].contains(level1Node.id)) {
                        level1Node.isSelected = true
                    } else {
                        level1Node.children.forEach { level2Node ->
                            if (checkedIdGroups[2].contains(level2Node.id)) {
                                level2Node.isSelected = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns [names, level0 ids, level1 ids, level2 ids]. A level 0 or level 1 node is reported
     * whole only when it is all selected and has no locked child; otherwise the walk descends and
     * reports the children one by one. Names from every level go into level0Names, so its size
     * equals the total of the three id lists.
     */
    fun collectCheckedIds(): List<List<String>> {
        val level0Ids = ArrayList<String>()
        val level1Ids = ArrayList<String>()
        val level2Ids = ArrayList<String>()
        val level0Names = ArrayList<String>()
        areaTree.forEach { level0Node ->
            if (level0Node.level == 0) {
                if (level0Node.isAllSelected() && !level0Node.hasLockedChild()) {
                    level0Ids.add(level0Node.id)
                    level0Names.add(level0Node.name)
                } else {
                    level0Node.children.forEach { level1Node ->
                        if (level1Node.isAllSelected() && !level1Node.hasLockedChild()) {
                            level1Ids.add(level1Node.id)
                            level0Names.add(level1Node.name)
                        } else {
                            level1Node.children.forEach { level2Node ->
                                if (level2Node.isAllSelected()) {
                                    level2Ids.add(level2Node.id)
                                    level0Names.add(level2Node.name)
                                }
                            }
                        }
                    }
                }
            }
        }
        // When nothing is chosen, a toast is shown and the caller gets an empty list rather than
        // four empty lists.
        return if (level0Names.isEmpty()) {
            showShortToast("没有选择地区")
            emptyList()
        } else {
            listOf(level0Names, level0Ids, level1Ids, level2Ids)
        }

    }

    // Builds the three-level area tree, leaving out deleted ids; a node is locked when some children were left out
    private fun buildAreaTree(): List<SelectAreaEntity> {
        val level0Nodes = ArrayList<SelectAreaEntity>()
        for (areaEntity in AreaDataSource.getAreaList()) {
            if (deletedIdGroups[0].contains(areaEntity.id)) {
                continue
            }
            val level1Nodes = ArrayList<SelectAreaEntity>()
            for (level1Area in areaEntity.children) {
                if (deletedIdGroups[1].contains(level1Area.id)) {
                    continue
                }
                val level2Nodes = ArrayList<SelectAreaEntity>()
                for (level2Area in level1Area.children) {
                    if (deletedIdGroups[2].contains(level2Area.id)) {
                        continue
                    }
                    val level2Node = SelectAreaEntity(
                        id = level2Area.id,
                        name = level2Area.name,
                        children = emptyList(),
                        level = 2,
                        parentId = level1Area.id,
                        grandId = areaEntity.id
                    )
                    level2Nodes.add(level2Node)
                }
                val level1Node = SelectAreaEntity(
                    id = level1Area.id,
                    name = level1Area.name,
                    level = 1,
                    children = level2Nodes,
                    parentId = areaEntity.id
                )
                // Example: a node with 5 level 2 areas, 2 of them deleted, gets 3 child nodes, and
                // 3 < 5 marks it locked.
                level1Node.isLocked = level2Nodes.size < level1Area.children.size
                level1Nodes.add(level1Node)
            }
            val level0Node = SelectAreaEntity(
                id = areaEntity.id,
                name = areaEntity.name,
                children = level1Nodes,
                level = 0
            )
            level0Node.isLocked = level1Nodes.size < areaEntity.children.size
            level0Nodes.add(level0Node)
        }
        return level0Nodes.toMutableList()
    }

    fun loadAreas() {
        launch {
            // The area list is shared and fetched only when it is empty. On a failed response it
            // stays empty, and the tree below is built with no nodes.
            if (AreaDataSource.getAreaList().isEmpty()) {
                val response = loadData(ApiProvider.getApiService().getAllAreas())
                if (response.isSuccess) {
                    AreaDataSource.setAreaList(response.data ?: emptyList())
                }
            }
            // The tree is built once, so later calls keep the existing nodes and their isSelected
            // flags. An empty tree, as after a failed fetch, is rebuilt on the next call.
            if (areaTree.isEmpty()) {
                areaTree = this@ShippingAreaViewModel.buildAreaTree()
                markCheckedAreas()
            }
            // The payload carries no area data; observers read the nodes from areaTree after this
            // post.
            this@ShippingAreaViewModel.result.postValue(
                UiModel(
                    status = UiStatus.SUCCESS,
                    message = "",
                    data = Any()
                )
            )
        }
    }
}
