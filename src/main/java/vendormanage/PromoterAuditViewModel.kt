/*
 * Loads the store management menu as groups and flattens them into one list for a single adapter.
 * It records in dividerPositions where each later group begins.
 */
package vendormanage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VendorManageMenuEntity

/**
 * 店铺管理：店铺名称、logo 与分组的管理菜单
 */
class PromoterAuditViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    val vendorName = StringLiveData()
    val vendorLogo = StringLiveData()

    /**
     * Positions in the flat menu list where a new group starts (every group but the first).
     */
    val dividerPositions = mutableSetOf<Int>()

    private val _menuItems = MutableLiveData<UiModel<List<VendorManageMenuEntity>>>()
    val menuItems: LiveData<UiModel<List<VendorManageMenuEntity>>>
        get() = _menuItems

    init {
        loadMenu()
    }

    fun loadMenu() {
        launch {
            val result = loadData(ApiProvider.apiService().getManagementList())
            val groups = result.data.orEmpty()
            val items = mutableListOf<VendorManageMenuEntity>()
            // Filled before postValue, so the set is complete by the time observers of menuItems
            // run. Example: groups of 3, 2 and 4 items give positions 3 and 5; empty groups add
            // nothing new.
            dividerPositions.clear()
            groups.forEachIndexed { index, group ->
                if (index > 0 && items.isNotEmpty()) dividerPositions.add(items.size)
                items.addAll(group)
            }
            _menuItems.postValue(UiModel(result.status, result.message, items, result.code))
        }
    }

    /**
     * The base refresh path reloads the whole menu.
     */
    override fun fetchData() = loadMenu()
}
