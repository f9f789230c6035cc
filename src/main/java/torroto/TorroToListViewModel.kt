/*
 * Loads return addresses page by page and posts each page as a UiModel. Delete and set-default are
 * suspend calls that show a dialog, hide it afterwards and return only whether the request
 * succeeded, so callers must run them from a coroutine.
 */
package torroto

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.TorroToEntity

@StabilityInferred(parameters = 0)
class TorroToListViewModel(
    state: SavedStateHandle
) : BaseUiModelViewModel(state) {
    private val listResult = MutableLiveData<UiModel<ListModel<TorroToEntity>>>()
    val listResultLive: MutableLiveData<UiModel<ListModel<TorroToEntity>>> get() = listResult

    override fun fetchData() {
        launch {
            // The page parameters come from the base class, so paging state stays there.
            val result = loadPage(ApiProvider.sellerApi.getTorroToList(buildPageParams()))
            listResult.postValue(result)
        }
    }

    suspend fun deleteAddress(addressId: String): Boolean {
        showLoadingDialog("正在删除")
        val result = loadData(ApiProvider.sellerApi.deleteTorroTo(mapOf("id" to addressId)))
        hideLoading()
        return result.isSuccess
    }

    suspend fun setDefaultAddress(addressId: String): Boolean {
        showLoadingDialog("正在修改")
        // Always sends default=true; this call can only make an address the default.
        val result = loadData(ApiProvider.sellerApi.setDefaultTorroTo(mapOf("id" to addressId,"default" to true)))
        hideLoading()
        return result.isSuccess
    }
}
