/*
 * Loads one page of a buyer's footprint records on each fetchData call and publishes it through
 * footprintLiveData. buyerId and keywords must be set before fetching, and the page number is the
 * base view model's currentPage. loadPage turns the request into the UiModel wrapping a ListModel.
 */
package app.goods5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity

/**
 * 买家足迹
 *
 */
class FootprintViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * A null value is still sent as a "keywords" entry in the request map.
     */
    var keywords: String? = null

    var buyerId: String = ""

    private val _footprintLiveData = MutableLiveData<UiModel<ListModel<RawCustomerFootprintEntity>>>()
    val footprintLiveData: LiveData<UiModel<ListModel<RawCustomerFootprintEntity>>>
        get() = _footprintLiveData

    override fun fetchData() {

        launch(block = {
            val params = mapOf(
                "buyerId" to buyerId,
                "pageNum" to currentPage,
                "keywords" to keywords
            )
            val request = ApiProvider.instance.getApiService().getCustomerFootprints(params)
            _footprintLiveData.postValue(loadPage(request))
        })

    }

}
