/*
 * Loads a cursor-paged goods list filtered by keywords and statusLabel, and keeps the user's
 * selection across pages. fetchData sends lastId as the cursor, advances it from the last returned
 * row, and restores each row's check flag from checkedIds. The three batch actions share one flow:
 * show a dialog, call the API, and on success clear the selection, post the submitted ids through
 * idListLive and post a BUS_UPDATE_GOODS_LIST event.
 */
package app.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.postEvent
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GoodsEntity
import com.solbebex.baselib.ui.UiStatus

class GoodsListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * A LinkedHashSet keeps ids in insertion order and drops duplicates. It persists across page
     * loads and refreshes and is cleared only after a successful batch action.
     */
    val checkedIds: MutableSet<String> = LinkedHashSet()

    private val goodsResult = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()
    private val idListResult = MutableLiveData<UiModel<List<String>>>()

    val goodsLive: LiveData<UiModel<ListModel<GoodsEntity>>> get() = goodsResult
    val idListLive: LiveData<UiModel<List<String>>> get() = idListResult

    /**
     * Paging cursor: null requests the first page. After each successful load it takes the lastId
     * of the final row.
     */
    var lastId: String? = null
    var statusLabel = 0
    var keywords: String? = null
    var searchText = ""

    override fun refresh() {
        // The cursor is cleared before super.refresh, so any fetch that follows sends a null
        // lastId and starts over.
        lastId = null
        super.refresh()
    }

    /**
     * 获取商品列表
     */
    override fun fetchData() {
        launch {
            // lastId and keywords can be null and are then sent as null values in the map.
            val map = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "keywords" to keywords,
                "statusLabel" to statusLabel,
            )

            val result = loadPage(ApiProvider.service().getGoodsList(map))
            if (result.isSuccess) {
                val list = result.data
                // If rows come back as "a", "b", "c", the next request uses "c". An empty page
                // yields null, which resets the cursor to the first page.
                lastId = list?.list?.lastOrNull()?.lastId
                list?.list?.forEach {
                    // A row whose vendorSpuId was selected earlier shows as checked again when it
                    // is loaded.
                    it.check = checkedIds.contains(it.vendorSpuId)
                }
            }

            // The result is posted on failure as well as success, so observers also see error
            // states.
            this@GoodsListViewModel.goodsResult.postValue(result)
        }
    }

    fun deleteGoods(vendorSpuIdList: List<String>) {
        launch {
            showLoadingDialog("正在删除")
            val result = loadData(
                ApiProvider.service().batchDeleteGoods(vendorSpuIdList)
            )
            if (result.isSuccess) {
                showShortToast("删除成功")
                checkedIds.clear()
                // The posted data is the list of ids that was submitted, not ids read from the
                // response. On failure nothing is posted here and the selection is kept.
                idListResult.postValue(UiModel(UiStatus.SUCCESS, data = vendorSpuIdList))
                postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }

    fun offShelf(vendorSpuIdList: List<String>) {
        launch {
            showLoadingDialog("正在下架")
            val result = loadData(
                ApiProvider.service().batchOffShelfGoods(vendorSpuIdList)
            )
            if (result.isSuccess) {
                showShortToast("下架成功")
                checkedIds.clear()
                idListResult.postValue(UiModel(UiStatus.SUCCESS, data = vendorSpuIdList))
                postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }

    /**
     * Follows the same flow as offShelf and deleteGoods, using the on-shelf request.
     */
    fun onShelf(vendorSpuIdList: List<String>) {
        launch {
            showLoadingDialog("正在上架")
            val result = loadData(
                ApiProvider.service().batchOnShelfGoods(vendorSpuIdList)
            )
            if (result.isSuccess) {
                showShortToast("上架成功")
                checkedIds.clear()
                idListResult.postValue(UiModel(UiStatus.SUCCESS, data = vendorSpuIdList))
                postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }

}
