/*
 * Backs the customer list screen. fetchData pages the list with the current type, sort, sources
 * and forbid filters plus the lastId cursor, and posts each page to customerListLiveData.
 * loadCustomer fetches a single customer by buyerId into customerResultLiveData. Filter fields are
 * read when each request is built, so changes apply on the next fetch.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.CustomerListEntity

/**
 * 客户列表
 */
class CustomerListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    var lastId: String? = null

    var type = "0"
    var forbid = false

    val sortName = StringLiveData("成为客户时间")
    /**
     * sortNames and sortValues are parallel arrays: the name at index i pairs with the code at
     * index i, so index 1 sends sort code "1".
     */
    val sortNames = arrayOf("成为客户时间", "最近下单时间")
    val sortValues = arrayOf("0", "1")
    val sortValue = StringLiveData("1")

    //客户来源
    var sources: MutableList<String> = mutableListOf()

    var filterText = "无_无"

    val forbidToggle = ToggleLiveData(false)

    val typeOptions: MutableList<ClassEntity> = mutableListOf(
        ClassEntity(id = "4", name = "微信小程序"),
        ClassEntity(id = "2", name = "H5"),
        ClassEntity(id = "6", name = "手工录入"),
        ClassEntity(id = "7", name = "外部导入"),
        ClassEntity(id = "5", name = "其他")
    )

    val forbidOptions: MutableList<ClassEntity> = mutableListOf(
        ClassEntity(name = "禁止购买")
    )
    //客户列表
    private val customerListResult = MutableLiveData<UiModel<ListModel<CustomerListEntity>>>()
    val customerListLiveData: LiveData<UiModel<ListModel<CustomerListEntity>>> get() = customerListResult

    //客户详情
    private val customerResult = MutableLiveData<UiModel<CustomerListEntity>>()
    val customerResultLiveData: LiveData<UiModel<CustomerListEntity>> get() = customerResult

    override fun onCleared() {
        lastId = null
        super.onCleared()
    }

    fun loadCustomer(buyerId: String) {
        launch {
            val result = loadPage(
                ApiProvider.labelApi.getCustomerList(
                    mapOf("buyerId" to buyerId)
                )
            )
            // The query asks only for buyerId, but the first entry with a matching buyerId is
            // still picked. If none matches or the call failed, data is null, while status,
            // message and code still come from the page result.
            val item: CustomerListEntity? = result.data?.list?.firstOrNull { it.buyerId == buyerId }
            customerResult.postValue(UiModel(status = result.status, message = result.message, data = item, code = result.code))
        }
    }

    /**
     * Clearing the cursor before the base refresh makes the next fetch send a null lastId.
     */
    override fun refresh() {
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.labelApi.getCustomerList(
                    mapOf(
                        "type" to type,
                        "sort" to sortValue.value,
                        "source" to sources,
                        "forbid" to forbid,
                        "lastId" to lastId
                    )
                )
            )
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            customerListResult.postValue(result)
            // The same page is also handed to applyUiModel, in addition to the raw post above.
            applyUiModel(result)
        }
    }
}
