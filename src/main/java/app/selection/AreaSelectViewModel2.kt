/*
 * Loads the area tree from the network, turns it into AreaNode trees up to four levels deep, and
 * restores prior selections from selectedIds. selectedIds must be assigned before loadAreas runs,
 * because markSelectedNodes reads it right after the tree is rebuilt. areaTree is the shared
 * state: the UI toggles nodes in it, and collectSelectedIds later reads back only the checked
 * leaves. resultLiveData signals that a load attempt has finished.
 */
package app.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import com.mibevo.mall.repository.entity.AreaEntity
import com.solbebex.baselib.ui.UiStatus
import app.network2.ApiProvider
import app.common.state.ToggleLiveData
import app.common.state.UiModel

class AreaSelectViewModel2(state: SavedStateHandle) : UiModelViewModel(state) {
    val resultLiveData = MutableLiveData<UiModel<Any>>()
    /**
     * Replaced wholesale by loadAreas; it stays empty until a load returns data.
     */
    var areaTree: List<AreaNode> = mutableListOf()
    var selectedIds: Set<String> = mutableSetOf()
    val loadState = ToggleLiveData()

    /**
     * 标记选中的节点（直接选中最末端的节点）
     */
    private fun markSelectedNodes() {
        // Descends until it reaches a node without children and checks it if its id is listed; an
        // id matching a node that has children is not marked, since a parent's state comes from
        // its leaves. Streets are checked by id without looking at their children.
        areaTree.forEach { province ->
            // 选中省级地址
            if (province.children.isEmpty() && selectedIds.contains(province.id)) {
                province.setChecked(true)
            } else {
                province.children.forEach { city ->
                    // 选中市级地址
                    if (city.children.isEmpty() && selectedIds.contains(city.id)) {
                        city.setChecked(true)
                    } else {
                        city.children.forEach { district ->
                            // 选中区级地址
                            if (district.children.isEmpty() && selectedIds.contains(district.id)) {
                                district.setChecked(true)
                            } else {
                                district.children.forEach { street ->
                                    if (selectedIds.contains(street.id)) {
                                        street.setChecked(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 只添加完全选中的最末级节点（只遍历 level 为 0 的节点）
     */
    fun collectSelectedIds(): List<String> {
        // Mirrors markSelectedNodes: only leaves are collected, so a fully checked city yields the
        // ids of its districts or streets, never the city id itself.
        val result = mutableListOf<String>()
        areaTree.forEach { province ->
            if (province.level == 0) {  // 确保是省级节点
                // 如果该省级节点全选且没有更深的子节点，表示选到省级
                if (province.isAllChecked && province.children.isEmpty()) {
                    result.add(province.id)
                }
                // 遍历市级
                province.children.forEach { city ->
                    if (city.isAllChecked && city.children.isEmpty()) {
                        result.add(city.id)
                    }
                    // 遍历区级
                    city.children.forEach { district ->
                        if (district.isAllChecked && district.children.isEmpty()) {
                            result.add(district.id)
                        }
                        // 遍历街道级
                        district.children.forEach { street ->
                            if (street.isAllChecked) {
                                result.add(street.id)
                            }
                        }
                    }
                }
            }
        }
        // Returns the shared empty list when nothing is checked, otherwise the built list.
        return if (result.isEmpty()) emptyList() else result
    }


    /**
     * Copies the entity hierarchy level by level, tagging each node with its depth (0 province to
     * 3 street) and ancestor ids; streets get all three ancestor fields, districts get parentId
     * and grandId, cities only parentId, and provinces none.
     */
    fun buildAreaTree(areas: List<AreaEntity>): List<AreaNode> {
        val provinces = mutableListOf<AreaNode>()
        areas.forEach { province ->
            val cities = mutableListOf<AreaNode>()
            province.children.forEach { city ->
                val districts = mutableListOf<AreaNode>()
                city.children.forEach { district ->
                    val streets = mutableListOf<AreaNode>()
                    district.children.forEach { street ->
                        streets.add(
                            AreaNode(
                                id = street.id,
                                name = street.name,
                                level = 3,
                                parentId = district.id,
                                grandId = city.id,
                                superId = province.id,
                            )
                        )
                    }
                    districts.add(
                        AreaNode(
                            id = district.id,
                            name = district.name,
                            children = streets,
                            level = 2,
                            parentId = city.id,
                            grandId = province.id,

                            )
                    )
                }
                cities.add(
                    AreaNode(
                        id = city.id,
                        name = city.name,
                        children = districts,
                        level = 1,
                        parentId = province.id,
                    )
                )
            }
            // 创建省级数据
            provinces.add(
                AreaNode(
                    id = province.id,
                    name = province.name,
                    children = cities,
                    level = 0
                )
            )

        }

        return provinces.toMutableList()
    }

    fun loadAreas() {
        launch {
            val entity =
                loadData(ApiProvider.instance.getRoleMenuTree(mapOf()))
            if (entity.isSuccess) {
                val areas = entity.data
                if (areas != null && areas.isNotEmpty()) {
                    // The first element of the response is treated as a root whose children are
                    // the provinces; any other top-level elements are ignored.
                    areaTree = buildAreaTree(areas[0].children)
                    markSelectedNodes() // 标记已选节点
                }
            }
            // Posted after every attempt, even on failure or empty data, so observers always learn
            // the load has ended and can then read areaTree.
            resultLiveData.postValue(
                UiModel(
                    UiStatus.SUCCESS,
                    "",
                    Any()
                )
            )
        }
    }

}
