/*
 * Fetches a goods preview for spuId and spreads its fields into separate observable states for the
 * detail screen. spuId must be set before loadGoodsDetail is called, because the request reads it
 * inside the coroutine. The other states are filled from the response before goodsDetailResult
 * publishes it.
 */
package distribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsDetailEntity

class DistributionGoodsDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
  var sourceSpuId: String? = null
  var spuId: String = ""

  val hasVendorSpu: MutableLiveData<Boolean> = MutableLiveData()  // 供应链商品spuId是否存在
  val onShelfToggle = ToggleLiveData()
  val prevStatus = StringLiveData()
  var prevStatusStr = ""

  private val goodsDetailResult = MutableLiveData<UiModel<GoodsDetailEntity>>()

  val goodsDetailLiveData: LiveData<UiModel<GoodsDetailEntity>>
    get() = goodsDetailResult

  fun loadGoodsDetail() {
    launch {
      val ret = loadData(ApiProvider.hideLoading().getGoodsPreview(mapOf("spuId" to spuId)))
      if (ret.isSuccess()) {
        ret.data?.let { detail ->
          prevStatus.value = detail.prevStatus
          // Only a prevStatus of "0" updates hasVendorSpu and onShelfToggle. Any other value, null
          // included, only copies prevStatusStr and leaves those states unchanged.
          when (prevStatus.value) {
              "0" -> {
                  hasVendorSpu.postValue(detail.vendorSpuId.isNotEmpty())
                  onShelfToggle.value = detail.status == "0"
                }
                else -> {
                    prevStatusStr = detail.prevStatusStr
                }
            }
        }
      }
      // Posted on failure too, so observers also see errors.
      goodsDetailResult.postValue(ret)
    }
  }
}
