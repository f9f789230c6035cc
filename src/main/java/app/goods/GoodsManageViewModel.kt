/*
 * Backs a seller's goods management screen: it loads a goods preview, puts the item on or off
 * sale, and fetches share info, all keyed by vendorSpuId and vendorSkuId. Callers must set both
 * ids before calling any loader. Each request runs inside launch through loadData, and its result
 * reaches the UI through LiveData. The loading toggle also serves as the on-sale flag: the preview
 * seeds it from status, and successful shelf calls flip it. Both shelf calls also post vendorSpuId
 * under BUS_UPDATE_SELF_GOODS_ITEM.
 */
package app.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.NavigationUtils
import app.util.showShortToast
import com.mibevo.mall.repository.entity.GoodsDetailEntity
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity

class GoodsManageViewModel(savedState: SavedStateHandle) : UiModelViewModel(savedState) {
    var vendorSpuId: String? = null
    var vendorSkuId: String? = null
    var spuId: String? = null
    var type: String = ""
    var currentId: String? = null
    /**
     * True means on sale: the preview sets it to status == "0", onShelf sets it true and offShelf
     * sets it false.
     */
    var loading = ToggleLiveData()
    val prevStatus = StringLiveData()
    var prevStatusStr: String = ""
    var url: String = ""

    private val _goodsDetailLiveData = MutableLiveData<UiModel<GoodsDetailEntity>>()
    val goodsDetailLiveData: LiveData<UiModel<GoodsDetailEntity>> get() = _goodsDetailLiveData
    private val _shareInfoLiveData = MutableLiveData<UiModel<ShareGoodsInfoEntity>>()
    val shareInfoLiveData: LiveData<UiModel<ShareGoodsInfoEntity>> get() = _shareInfoLiveData

    fun loadGoodsDetail() {
        launch {
            val r = loadData(
                ApiProvider.sellerApi().getGoodsPreview(
                    mapOf(
                        "vendorSpuId" to vendorSpuId,
                        "vendorSkuId" to vendorSkuId
                    )
                )
            ).apply {
                if (isSuccess) {
                    data?.let { entity ->
                        prevStatus.value = entity.prevStatus
                        // Only prevStatus "0" updates spuId, type, url and the toggle. Any other
                        // value, such as "1", leaves those fields as they were and stores
                        // prevStatusStr instead.
                        if(prevStatus.value == "0"){
                            spuId = entity.spuId
                            type = entity.type
                            loading.postValue(entity.status == "0")
                            url = entity.url
                        }else{
                            prevStatusStr = entity.prevStatusStr
                        }
                    }
                }
            }
            // The result is posted whether or not the request succeeded, so observers must check
            // isSuccess themselves.
            _goodsDetailLiveData.postValue(r)
        }
    }

    fun offShelf() {
        launch {
            showLoadingDialog("正在下架")
            val r = loadData(
                ApiProvider.sellerApi().offSaleGoods(listOf(vendorSpuId ?: ""))
            )
            if (r.isSuccess) {
                loading.postValue(false)
                showShortToast("下架成功")
                NavigationUtils.post("BUS_UPDATE_SELF_GOODS_ITEM",vendorSpuId)
            }
            // This runs after both success and failure, so the dialog shown above is always closed
            // when no exception is thrown.
            hideLoading()
        }
    }

    fun onShelf() {
        launch {
            showLoadingDialog("正在上架")
            val r = loadData(
                ApiProvider.sellerApi().onSaleGoods(listOf(vendorSpuId ?: ""))
            )
            if (r.isSuccess) {
                loading.postValue(true)
                showShortToast("上架成功")
                NavigationUtils.post("BUS_UPDATE_SELF_GOODS_ITEM",vendorSpuId)

            }
            hideLoading()
        }
    }

    fun loadShareInfo() {
        launch {
            val r = loadData(
                ApiProvider.sellerApi().shareGoods(
                    mapOf(
                        "vendorSpuId" to vendorSpuId,
                        "vendorSkuId" to vendorSkuId
                    )
                )
            )
            r.data?.apply {
                // Inside apply, the bare names are the entity's own properties. The qualified form
                // reads the view model's ids and turns null into an empty string.
                vendorSpuId = this@GoodsManageViewModel.vendorSpuId ?: ""
                vendorSkuId = this@GoodsManageViewModel.vendorSkuId ?: ""
            }
            _shareInfoLiveData.postValue(r)
        }
    }
}
