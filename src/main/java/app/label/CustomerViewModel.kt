/*
 * Loads customer entries page by page and publishes each result through customerList. fetchData
 * sends the lastId cursor together with customerId, and on success moves the cursor to the last
 * entry of that page. refresh clears the cursor before the base class reloads.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CustomerEntity

class CustomerViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    private val customerListData = MutableLiveData<UiModel<ListModel<CustomerEntity>>>()

    /**
     * 分页游标：上一页最后一个客户的 id
     */
    var lastId: String? = null
    /**
     * Sent as "id" with every page request, and stays empty unless a caller sets it.
     */
    var customerId = ""
    /**
     * 客户列表
     */
    val customerList: LiveData<UiModel<ListModel<CustomerEntity>>>
        get() = customerListData

    override fun fetchData() {
        launch {
            val result = loadPage(ApiProvider.apiService.getBuyerTagPageForBuyers(mapOf("lastId" to lastId, "id" to customerId)))
                .apply { if (isSuccess) lastId = data?.list?.lastOrNull()?.id }
            customerListData.postValue(result)
        }
    }

    override fun refresh() {
        // Cleared first so that the reload starts again from the first page.
        lastId = null
        super.refresh()
    }
}
