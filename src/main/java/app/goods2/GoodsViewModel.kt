/*
 * Loads a cursor-paged goods list filtered by keywords and statusLabel, loads share info for one
 * vendor SPU, and answers yes/no checks against three detail endpoints. fetchData sends lastId as
 * the cursor and then moves it to the last returned item, so page requests depend on call order.
 * refresh clears the cursor first. List and share results are posted to LiveData. The check
 * methods suspend and return only whether the request succeeded.
 */
package app.goods2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity

class GoodsViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val goodsLiveData = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()
    val goodsData: LiveData<UiModel<ListModel<GoodsEntity>>> get() = goodsLiveData

    private val shareGoodsLiveData = MutableLiveData<UiModel<ShareGoodsInfoEntity>>()
    val shareGoodsData: LiveData<UiModel<ShareGoodsInfoEntity>> get() = shareGoodsLiveData

    private val goodsDetailLiveData = MutableLiveData<UiModel<GoodsEntity>>()

    var keywords: String? = null
    var lastId: String? = null
    var statusLabel = 0

    suspend fun isSpuExists(vendorSpuId: String?): Boolean {
        val params = mapOf("vendorSpuId" to vendorSpuId)
        // Only the success flag is kept and the payload is discarded, so any unsuccessful result
        // reads as false.
        return loadData(ApiProvider.getApi().goodsDetail(params)).isSuccess
    }

    suspend fun isSpuInList(spuId: String?): Boolean {
        return loadData(ApiProvider.getApi().vendorGoodsDetail(mapOf("spuId" to spuId))).isSuccess
    }

    suspend fun isSpuListed(spuId: String?): Boolean {
        return loadData(ApiProvider.getApi().getGoodsDetail(mapOf("spuId" to spuId))).isSuccess
    }

    fun loadShareInfo(vendorSpuId: String) {
        launch {
            val params = mapOf("vendorSpuId" to vendorSpuId)
            val model = loadData(ApiProvider.getApi().shareGoods(params))
            // The requested id is written onto the returned entity so observers can tell which SPU
            // the info belongs to. When data is null nothing is set, but the model is still
            // posted.
            model.data?.vendorSpuId = vendorSpuId
            shareGoodsLiveData.postValue(model)
        }
    }

    override fun refresh() {
        // The cursor is cleared before super.refresh so that a following fetch is sent without
        // lastId instead of continuing after the old page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val params = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "keywords" to keywords,
                "statusLabel" to statusLabel,
            )
            val model = loadPage(ApiProvider.getApi().getChangeGoods(params)).apply {
                if (isSuccess) {
                    // The cursor moves only on success. An empty or missing list yields null, so
                    // the next fetch is sent with no lastId.
                    lastId = data?.list?.lastOrNull()?.lastId
                    data?.list?.forEach {
                        // Each item's status is overwritten from the current filter: statusLabel 1
                        // gives "0", and any other value gives "10".
                        it.status = if (statusLabel == 1) "0" else "10"
                    }
                }
            }
            goodsLiveData.postValue(model)
        }
    }

}
