/*
 * Pages the after-sale list filtered by status and can also look up a single record by refund
 * number through the same list endpoint. Pages are published to afterSaleList and the single
 * record to afterSaleDetail.
 */
package aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.solbebex.baselib.ui.UiStatus

class AfterSaleListViewModel(savedStateHandle: SavedStateHandle) : BaseUiModelViewModel(savedStateHandle) {
    var status: String? = null

    private val listLiveData = MutableLiveData<UiModel<ListModel<AfterSaleEntity?>>>()

    val afterSaleList: LiveData<UiModel<ListModel<AfterSaleEntity?>>>
        get() = listLiveData

    override fun fetchData() {
        launch {
            // currentPage comes from the base class's paging state; status is passed into the
            // query map as it stands, null included.
            val result = loadPage(ApiProvider.instance.api().getAfterSaleList(mapOf("status" to status, "pageNum" to currentPage)))
            listLiveData.postValue(result)
        }
    }

    fun fetchDetail(refundSn: String) {
        launch {
            val result = loadData(ApiProvider.instance.api().getAfterSaleList(mapOf("refundSn" to refundSn,"pageNum" to 1)))
            if(result.isSuccess){
                // Only the first match is published, wrapped as SUCCESS with an empty message. A
                // failed call or an empty list posts nothing, so observers keep their previous
                // value.
                result.data?.list?.firstOrNull()?.let { detailLiveData.postValue(UiModel(UiStatus.SUCCESS,"",it)) }
            }
        }
    }

    private val detailLiveData = MutableLiveData<UiModel<AfterSaleEntity?>>()

    val afterSaleDetail: LiveData<UiModel<AfterSaleEntity?>>
        get() = detailLiveData
}
