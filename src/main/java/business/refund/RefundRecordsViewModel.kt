/*
 * Loads one page of seller refund records for orderSn each time fetchData runs and exposes the
 * result read-only through recordsLiveData. The page number comes from currentPage in the base
 * class. orderSn starts empty and must be set first.
 */
package business.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.BusinessRecordsEntity

class RefundRecordsViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    //订单id
    var orderSn = ""

    private val _recordsLiveData = MutableLiveData<UiModel<ListModel<BusinessRecordsEntity>>>()
    val recordsLiveData: LiveData<UiModel<ListModel<BusinessRecordsEntity>>>
        get() = _recordsLiveData

    override fun fetchData() {
        launch {
            val data = mapOf("pageNum" to currentPage, "orderSn" to orderSn)
            val model = loadPage(ApiProvider.apiService.getSellerRefundList(data))
            _recordsLiveData.postValue(model)
        }
    }
}
