/*
 * Loads vendor pages in chunks keyed by lastId and publishes each result through pages; it can
 * also delete a page. fetchData sends the current lastId, moves it to the last returned item's id
 * on success, and posts the model. refresh clears lastId first, so the next request starts from
 * the beginning.
 */
package app.vendor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VendorPageEntity

class VendorPageViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    var lastId: String? = null
    private val mutablePages = MutableLiveData<UiModel<ListModel<VendorPageEntity>>>()
    val pages: LiveData<UiModel<ListModel<VendorPageEntity>>>
        get() = mutablePages

    /**
     * Deletes the page; false whenever the request fails.
     */
    suspend fun deleteVendorPage(companyId: String): Boolean {
        return loadData(
            ApiProvider.instance.getApiService().deleteVendorPages(listOf(companyId))
        ).isSuccess
    }

    override fun refresh() {
        // Cleared before super.refresh, so any load that call starts asks for the first page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val model = loadPage(
                ApiProvider.instance.getApiService().getVendorPageList(
                    mapOf("lastId" to lastId)
                )
            )
            if (model.isSuccess) {
                // For ids a, b, c lastId becomes c; an empty or null list sets it to null, so the
                // next fetch starts over.
                lastId = model.data?.list?.lastOrNull()?.id
            }
            // Posted even on failure, so observers see the error state as well as data.
            mutablePages.postValue(model)
        }
    }
}
