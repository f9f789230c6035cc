/*
 * Holds the fields of a refund-reason form and submits the reason to one of two endpoints.
 * fillFrom copies an entity into the fields and sets canEdit, and submitRefund later reads canEdit
 * to pick the endpoint.
 */
package aftersale

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AfterSaleEntity

class AfterSaleRefundViewModel(savedStateHandle: SavedStateHandle) : UiModelViewModel(savedStateHandle) {
    var refundSn = ""
    var refundStatus = ""
    val canEdit = ToggleLiveData()

    val goodsRefundType = StringLiveData()
    val refundAmount = StringLiveData()
    val refundGoodsNum = StringLiveData()

    val reason = StringLiveData()

    suspend fun submitRefund(): Boolean {
        // canEdit true sends the reason to submitRefundReason; false sends it to
        // submitReturnReason. Both requests use the same refundSn and reason keys.
        val result = if (canEdit.value) {
            loadData(ApiProvider.instance.api().submitRefundReason(mapOf("refundSn" to refundSn, "reason" to reason.value)))
        } else {
            loadData(ApiProvider.instance.api().submitReturnReason(mapOf("refundSn" to refundSn, "reason" to reason.value)))
        }
        return result.isSuccess
    }

    fun fillFrom(entity: AfterSaleEntity) {
        refundSn = entity.refundSn
        goodsRefundType.value = entity.goodsRefundTypeStr
        refundAmount.value = entity.refundAmountStr
        refundGoodsNum.value = entity.refundGoodsNum
        // refundStatus must be assigned before this call. Example: refundStatus "3" gives canEdit
        // false, so the reason later goes to the return endpoint.
        canEdit.value = refundStatus != "3"
    }
}
