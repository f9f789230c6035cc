/*
 * Loads one role and the full area menu tree, then keeps only the branches that the role's
 * menuIdList covers. The role must be fetched first, because buildTree filters against menuIdList.
 * The filtered tree is stored in areaTree, and result is posted to signal completion.
 */
package app.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AreaEntity

class AreaSelectViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var roleId: String = ""

    val roleName = StringLiveData()

    val description = StringLiveData()

    var menuIdList = listOf<String>()

    var areaTree: List<AreaNode> = ArrayList()

    val result = MutableLiveData<UiModel<Any>>()

    /**
     * Provinces and cities need their own id in menuIdList, and streets likewise. An area is kept
     * if its own id is listed or any of its streets survived. A kept city is added even when none
     * of its areas survive. Levels run from 0 (province) to 3 (street), and each node is passed
     * its ancestor ids, nearest first. Example: with menuIdList {P, C, S}, where S is a street
     * under area A and A is not listed, the result is P > C > A > S.
     */
    fun buildTree(list: List<AreaEntity>): List<AreaNode> {
        val nodes = mutableListOf<AreaNode>()
        list.forEach { province ->
            if (province.id in menuIdList) {
                val cities = mutableListOf<AreaNode>()
                province.children.forEach { city ->
                    if (city.id in menuIdList) {
                        val areas = mutableListOf<AreaNode>()
                        city.children.forEach { area ->
                            val streets = mutableListOf<AreaNode>()
                            area.children.forEach { street ->
                                if (street.id in menuIdList) {
                                    streets.add(AreaNode(street.id, street.name, emptyList(), 3, area.id, city.id, province.id))
                                }
                            }
                            if (streets.isNotEmpty() || area.id in menuIdList) {
                                areas.add(AreaNode(area.id, area.name, streets, 2, city.id, province.id))
                            }
                        }
                        cities.add(AreaNode(city.id, city.name, areas, 1, province.id))
                    }
                }
                nodes.add(AreaNode(province.id, province.name, cities, 0))
            }
        }
        return nodes.toMutableList()
    }

    fun loadData() {
        launch {
            // If this request fails, menuIdList keeps its previous value (initially empty), so the
            // tree built below may come out empty.
            val roleModel = loadData(ApiProvider.instance.getRole(mapOf("id" to roleId)))
            if (roleModel.isSuccess) {
                roleModel.data?.let { role ->
                    roleName.postValue(role.roleName)
                    description.postValue(role.description)
                    menuIdList = role.menuIdList
                }
            }
            val areaModel = loadData(ApiProvider.instance.getRoleMenuTree(emptyMap()))
            if (areaModel.isSuccess) {
                areaModel.data?.let { list ->
                    if (list.isNotEmpty()) {
                        // Only the first root's children are used, and an empty response leaves
                        // areaTree unchanged.
                        areaTree = buildTree(list[0].children)
                    }
                }
            }
            // Carries only the tree request's status and code, with an empty Any() as data, so the
            // role request's outcome is not reported here.
            result.postValue(UiModel(areaModel.status, "", Any(), areaModel.code))
        }
    }
}
