/*
 * Runs a paged customer search and publishes each page result through liveData. The keyword is
 * read when each request is built, and the last customer id of a successful page becomes the
 * cursor for the next request.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CustomerListEntity

class CustomerSearchViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val listLiveData = MutableLiveData<UiModel<ListModel<CustomerListEntity>>>()
    val liveData: LiveData<UiModel<ListModel<CustomerListEntity>>> = listLiveData

    var keyword = StringLiveData()

    var lastId: String? = null

    /**
     * Clearing the cursor before the base refresh makes the next fetch ask for the first page,
     * with no lastId.
     */
    override fun refresh() {
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val map = mapOf("keywords" to keyword.value, "lastId" to lastId)
            val model = loadPage(ApiProvider.instance.hideLoading().getCustomerList(map))
            if (model.isSuccess) lastId = model.data?.list?.lastOrNull()?.id
            listLiveData.postValue(model)
        }
    }
}
