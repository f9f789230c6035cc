/*
 * Loads a paged free-shipping list with a lastId cursor plus a status filter, and posts each page
 * through freeShippingListLiveData. Single-item fetches go to operationLiveData, while the delete
 * and end-early requests return only a success flag to the suspending caller.
 */
package app.freeshipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.FreeShippingListEntity

class FreeShippingViewModel2(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    var status = 0
    var keyword: String? = null

    var lastId: String? = null

    private val freeShippingList =
        MutableLiveData<UiModel<ListModel<FreeShippingListEntity>>>()
    private val operationResult = MutableLiveData<UiModel<FreeShippingListEntity>>()

    val freeShippingListLiveData: LiveData<UiModel<ListModel<FreeShippingListEntity>>>
        get() = freeShippingList

    val operationLiveData: LiveData<UiModel<FreeShippingListEntity>>
        get() = operationResult

    override fun refresh() {
        // The cursor is cleared before the base refresh so the next fetchData starts from the
        // first page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val result = loadPage(
                ApiProvider.api().page(
                    mapOf(
                        "lastId" to lastId,
                        "status" to status
                    )
                )
            )
            if (result.isSuccess) {
                // The cursor advances only on success, to the id of the page's last item; an empty
                // or missing list sets it to null, the same as after refresh.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            freeShippingList.postValue(result)
        }
    }

    fun operateById(id: String) {
        launch {
            val result = loadData(ApiProvider.api().getFreeShippingListItem(mapOf("id" to id)))
            operationResult.postValue(result)
        }
    }

    suspend fun checkExists(id: String): Boolean {
        // Suspends until the deleteFreeShipping request finishes and reports only whether it
        // succeeded; any returned data is discarded.
        return loadData(ApiProvider.api().deleteFreeShipping(mapOf("id" to id))).isSuccess
    }

    suspend fun endActivityEarly(id: String): Boolean {
        // Returns true only when the end-early request succeeds; the caller decides how to update
        // the list afterwards.
        return loadData(ApiProvider.api().endFreeShippingEarly(mapOf("id" to id))).isSuccess
    }
}
