/*
 * Loads one page of a buyer's footprints on each fetchData call and publishes it as a UI model
 * that wraps a list. The page number and the conversion from page to UiModel come from the
 * inherited base. tagId is sent as the buyer id and stays empty until it is set.
 */
package app.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.common.state.launch
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity

/**
 * 足迹
 */
class FootprintViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    private val footprintData = MutableLiveData<UiModel<ListModel<RawCustomerFootprintEntity>>>()
    val liveFootprintData : LiveData<UiModel<ListModel<RawCustomerFootprintEntity>>>
    get() = footprintData

    var tagId = ""

    override fun fetchData() {
        launch {
            val result = ApiProvider.instance.hideLoading().getCustomerFootprints(
                mapOf(
                    "buyerId" to tagId,
                    "pageNum" to currentPage
                )
            )
            // postValue lets the result be published from a background thread.
            footprintData.postValue(loadPage(result))
        }
    }
}
