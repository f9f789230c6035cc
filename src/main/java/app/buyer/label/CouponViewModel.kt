/*
 * Loads a buyer's coupons page by page, filtered by status, and publishes each page result through
 * liveData. The id of the last coupon received is the cursor for the next request, and refresh
 * clears it.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CouponListEntity

class CouponViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val listLiveData = MutableLiveData<UiModel<ListModel<CouponListEntity>>>()
    val liveData: LiveData<UiModel<ListModel<CouponListEntity>>> = listLiveData

    var lastId: String? = null

    var status = 1
    var buyerId: String? = null

    override fun refresh() {
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val map = mapOf("lastId" to lastId, "status" to status, "buyerId" to buyerId)
            val model = loadPage(ApiProvider.instance.hideLoading().getCustomerCouponList(map))
            // A failed page leaves the cursor as it was, so a retry asks for the same page. An
            // empty page sets the cursor to null.
            if (model.isSuccess) lastId = model.data?.list?.lastOrNull()?.id
            listLiveData.postValue(model)
        }
    }
}
