/*
 * Loads the SKUs of one goods item and submits stock counts edited in its rows. Each result goes
 * out as a UiModel through read-only LiveData. Assigning spuId starts a load, whose entities
 * become GoodsSkuItem rows in goodsList. saveStoreCounts reads each row's typed count and posts
 * the outcome to submitStatus.
 */
package goods.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.showShortToast
import app.util.parseIntOrDefault
import com.solbebex.baselib.ui.UiStatus

class GoodsModifyStoreCountViewModel(
        state: SavedStateHandle
) : UiModelViewModel(state) {
    var spuId = ""
        set(value) {
            field = value
            loadGoods()
        }
    var skuId = ""

    private val goodsListLiveData = MutableLiveData<UiModel<List<GoodsSkuItem>>>()
    val goodsList: LiveData<UiModel<List<GoodsSkuItem>>>
        get() = goodsListLiveData
    private val submitStatusLiveData = MutableLiveData<UiModel<Any>>()
    val submitStatus: LiveData<UiModel<Any>>
        get() = submitStatusLiveData

    fun saveStoreCounts(skuList: List<GoodsSkuItem>) {
        // Nothing to submit when no new store count was entered
        val emptyCount = skuList.count { it.newStoreCount.get().isNullOrEmpty() }
        // An empty list also takes this path, since 0 equals 0, so success is posted and no
        // request is made.
        if (emptyCount == skuList.size) {
            submitStatusLiveData.postValue(UiModel(status = UiStatus.SUCCESS, data = Any()))
            showShortToast("修改库存成功")
            return
        }
        launch {
            // Only rows with an entered count are sent, each with its previous count. Non-numeric
            // text falls back to parseIntOrDefault's default.
            val params = skuList.filter { !it.newStoreCount.get().isNullOrEmpty() }.map {
                mapOf(
                        "skuId" to it.skuId,
                        "originalStoreCount" to it.storeCount.get().parseIntOrDefault(),
                        "storeCount" to it.newStoreCount.get().parseIntOrDefault()
                )
            }
            // The loading dialog appears only after the parameters are built, and it is hidden
            // after the submit result has been posted.
            showLoadingDialog("正在修改")
            submitStatusLiveData.postValue(withData(loadData(ApiProvider.instance.updateStoreCount(params)), Any()))
            hideLoading()
        }
    }

    fun loadGoods() {
        launch {
            val result = loadData(ApiProvider.instance.getSkuList(mapOf("spuId" to spuId)))
            // When result.data is null, orEmpty gives an empty list, so observers get a list
            // together with the load status.
            goodsListLiveData.postValue(withData(result, result.data?.map {
                GoodsSkuItem.Factory.create(it)
            }.orEmpty()))
        }
    }
}
