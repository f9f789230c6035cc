/*
 * Keeps an after-sale record's display fields as observable strings and confirms receipt of
 * returned goods. fillFromEntity copies the record in and stores its refundSn, which submitRefund
 * then sends. refundType is set from outside and picks which of two confirm endpoints is called.
 */
package aftersale

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle

import com.mibevo.mall.repository.entity.AfterSaleEntity

import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider

import kotlin.collections.mapOf

@StabilityInferred(parameters = 0)
class RefundApplyViewModel(savedState: SavedStateHandle) : UiModelViewModel(savedState) {

    /**
     * Set only by fillFromEntity, so calling submitRefund before it sends whatever value this held
     * beforehand.
     */
    private var refundSn = ""

    /**
     * Never set in this class; a caller must assign it before submitRefund, because it selects the
     * endpoint.
     */
    var refundType = ""

    val goodsRefundTypeStr = StringLiveData()

    val refundAmountStr = StringLiveData()

    val refundGoodsNum = StringLiveData()

    private val exchangeRateStr = StringLiveData()

    private val exchangeAmountStr = StringLiveData()

    val returnAddress = StringLiveData()

    val returnMobile = StringLiveData()

    val returnReceiver = StringLiveData()

    /**
     * Replaces every observable value with the entity's value, so observers see the whole record
     * refresh at once.
     */
    fun fillFromEntity(e: AfterSaleEntity) {
        refundSn = e.refundSn
        goodsRefundTypeStr.value = e.goodsRefundTypeStr
        refundAmountStr.value = e.refundAmountStr
        refundGoodsNum.value = e.refundGoodsNum
        exchangeRateStr.value = e.exchangeRateStr
        exchangeAmountStr.value = e.exchangeAmountStr
        returnAddress.value = e.returnAddress
        returnMobile.value = e.returnMobile
        returnReceiver.value = e.returnReceiver
    }

    /**
     * Both branches send a map whose single key is "refundSn". The result is true only when
     * loadData reports success.
     */
    suspend fun submitRefund(): Boolean {
        // refund type "8" goes through its own endpoint
        return loadData(
            if (refundType != "8") {
                ApiProvider.instance.hideLoading().confirmReceiveGoods(mapOf("refundSn" to refundSn))
            } else {
                ApiProvider.instance.hideLoading().confirmExchangeReceiveGoods(mapOf("refundSn" to refundSn))
            }
        ).isSuccess
    }
}
