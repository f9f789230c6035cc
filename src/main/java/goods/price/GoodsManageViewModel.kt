/*
 * Holds the filter, sort and paging state for a goods list screen and sends goods operations to
 * the server through ApiProvider. Each operation runs inside launch and wraps its call in
 * loadData. When the call succeeds, it shows a toast and then either reloads that one item into
 * goodsLiveData through reloadGoodsInfo or, for topping, restarts paging through refresh. Paging
 * works by cursor: fetchData sends lastId and stores the new cursor from the last entity of each
 * successful page, and refresh clears it first. Results reach observers through postValue on the
 * three LiveData pairs.
 */
package goods.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.parseDoubleOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GoodsEntity
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity
import kotlinx.coroutines.delay

class GoodsManageViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    //分页用的最后一条id
    var lastId: String? = null

    // 商品状态
    var status = 0

    // 关键字查询
    var keywords: String? = null

    // 价格区间
    var maxPrice: String? = null
    var minPrice: String? = null

    var type: String? = null

    //商品分类
    var classificationCode: String? = null

    //分组id
    var groupId: String? = null

    //商品标签
    var label: String? = null

    var sortField = ""

    /**
     * Only this class posts to these mutable holders; observers see them through the read-only
     * getters below.
     */
    private val _goodsListLiveData = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()
    val goodsListLiveData: LiveData<UiModel<ListModel<GoodsEntity>>> get() = _goodsListLiveData
    private val _shareGoodsInfoLiveData = MutableLiveData<UiModel<ShareGoodsInfoEntity>>()
    val shareGoodsInfoLiveData: LiveData<UiModel<ShareGoodsInfoEntity>> get() = _shareGoodsInfoLiveData
    private val _goodsLiveData = MutableLiveData<UiModel<GoodsEntity>>()
    val goodsLiveData: LiveData<UiModel<GoodsEntity>> get() = _goodsLiveData

    override fun refresh() {
        // Clearing before super.refresh makes the next request start from the first page instead
        // of continuing after the old cursor.
        lastId = null
        super.refresh()
    }

    fun isFilterEmpty(): Boolean = listOf(maxPrice, minPrice, type, classificationCode, label, groupId).any { it.isNullOrEmpty().not() }

    fun updatePrice(vendorSpuId: String, skuId: String, vendorSkuId: String, price: String) {
        launch {
            val response = loadData(
                ApiProvider.service().updateVendorSkuPrice(
                    listOf(
                        mapOf(
                            "skuId" to skuId,
                            "vendorSkuId" to vendorSkuId,
                            "price" to price.parseDoubleOrDefault()
                        )
                    )
                )
            )
            if (response.isSuccess) {
                showShortToast("修改价格成功")
                // Only this one entry is reloaded, so the list keeps its position and paging
                // cursor.
                reloadGoodsInfo(vendorSpuId)
            }
        }
    }

    fun updateStock(vendorSpuId: String, skuId: String, originStoreCount: String, newStoreCount: String) {
        launch {
            val response = loadData(
                ApiProvider.service().updateStoreCount(
                    listOf(
                        mapOf(
                            "skuId" to skuId,
                            "originalStoreCount" to originStoreCount,
                            "storeCount" to newStoreCount
                        )
                    )
                )
            )
            if (response.isSuccess) {
                showShortToast("修改库存成功")
                reloadGoodsInfo(vendorSpuId)
            }
        }
    }

    fun takeDown(vendorSpuId: String) {
        launch {
            val response = loadData(
                ApiProvider.service().offSaleGoods(listOf(vendorSpuId))
            )
            if (response.isSuccess) {
                showShortToast("下架成功")
                reloadGoodsInfo(vendorSpuId)
            }
        }
    }

    fun putOnShelf(vendorSpuId: String) {
        launch {
            val response = loadData(
                ApiProvider.service().onSaleGoods(listOf(vendorSpuId))
            )
            if (response.isSuccess) {
                showShortToast("上架成功")
                reloadGoodsInfo(vendorSpuId)
            }
        }
    }

    fun loadShareGoodsInfo(vendorSpuId: String) {
        launch {
            val response = loadData(
                ApiProvider.service().shareGoods(mapOf("vendorSpuId" to vendorSpuId))
            )
            // data may be null when the call fails; on success the requested id is written onto
            // the entity so observers know which goods it describes.
            response.data?.vendorSpuId = vendorSpuId
            // This is posted whether or not the call succeeded, so observers also receive
            // failures.
            _shareGoodsInfoLiveData.postValue(response)
        }
    }

    /**
     * 置顶：成功后重新加载列表，置顶的商品排到最前
     */
    fun topGoods(vendorSpuId: String) {
        launch {
            val response = loadData(
                ApiProvider.service().topGoods(mapOf("vendorSpuId" to vendorSpuId))
            )
            if (response.isSuccess) {
                showShortToast("置顶成功")
                // A full refresh is used here instead of reloadGoodsInfo because topping changes
                // the item's position in the list.
                refresh()
            }
        }
    }

    /**
     * Runs in the caller's coroutine and returns only whether the detail call succeeded; the
     * detail data is discarded, and a null id goes into the map unchanged.
     */
    suspend fun checkVendorSpuExists(vendorSpuId: String?): Boolean {
        return loadData(
            ApiProvider.service().goodsDetail(
                mapOf(
                    "vendorSpuId" to vendorSpuId
                )
            )
        ).isSuccess
    }

    /**
     * 重新刷新商品信息
     */
    fun reloadGoodsInfo(vendorSpuId: String) {
        launch {
            // Every mutation's reload therefore reaches the server at least 500 ms after that
            // mutation's response.
            delay(500)
            val response = loadData(
                ApiProvider.service().getGoodsInfo(mapOf("vendorSpuId" to vendorSpuId))
            )
            // This is posted even on failure, so observers must check the UiModel state.
            _goodsLiveData.postValue(response)
        }
    }

    override fun fetchData() {
        launch {
            // Null filters are sent as null entries, and status goes out under the key
            // statusLabel, defaulting to 0.
            val request = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "keywords" to keywords,
                "maxPrice" to maxPrice,
                "minPrice" to minPrice,
                "type" to type,
                "statusLabel" to status,
                "label" to label
            )
            // This key is added only when a code is set, and the single code is wrapped in a
            // one-element list.
            classificationCode?.let {
                request["goodsClassificationCodes"] = listOf(it)
            }
            groupId?.let {
                request["goodsGroupId"] = it
            }
            val response = loadPage(
                ApiProvider.service().getGoodsList(request)
            )
            if (response.isSuccess) {
                // On failure the cursor stays unchanged, so a retry asks for the same page. A
                // successful empty page sets lastId to null, because lastOrNull yields null.
                lastId = response.data?.list?.lastOrNull()?.lastId
            }
            _goodsListLiveData.postValue(response)
        }
    }
}
