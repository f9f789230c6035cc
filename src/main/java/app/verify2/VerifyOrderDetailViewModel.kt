/*
 * Loads one order's verification details, derives the confirm text and enabled state from order
 * and goods statuses, submits the write-off and copies the order number. orderId and furtherType
 * must be set before loadVerifyDetail or verifyWriteOff, since both send them as they are.
 * verifyEntity holds the latest loaded entity, and verifyWriteOff and copyOrderSn read it back.
 * Results reach the screen through detailResult and actionResultData.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.copyToClipboard
import app.util.showShortToast
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.mibevo.mall.repository.entity.VerifyEntity

class VerifyOrderDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var orderId: String = ""
    var furtherType: String = ""
    /**
     * While its value is false, loadVerifyDetail calls getVerifyDetails with furtherType; while
     * true, it calls getVerify without furtherType.
     */
    val toggleState = ToggleLiveData()

    val verifyEntity = MutableLiveData(VerifyEntity())
    val confirmEnabled = ToggleLiveData()
    val message2 = StringLiveData()

    private val _detailResult = MutableLiveData<UiModel<VerifyEntity>>()
    val detailResult: LiveData<UiModel<VerifyEntity>>
        get() = _detailResult

    fun loadVerifyDetail() {
        launch {
            val data = if (!toggleState.value) {
                loadData(
                    ApiProvider.sellerApi().getVerifyDetails(
                        mapOf(
                            "id" to orderId,
                            "type" to "1",
                            "furtherType" to furtherType
                        )
                    )
                )
            } else {
                loadData(
                    ApiProvider.sellerApi().getVerify(
                        mapOf(
                            "id" to orderId,
                            "type" to "1"
                        )
                    )
                )
            }
            data.apply {
                if (isSuccess) {
                    this.data?.let {
                        verifyEntity.postValue(it)
                        // Only type "1" sets message2 and confirmEnabled; any other type leaves
                        // both at their earlier values.
                        when (it.type) {
                            "1" -> run {
                                // Statuses "30", "40" and "0" post 订单详情, enable confirm and skip
                                // the refund count. For example, status "10" posts 确认核销 and then
                                // counts refunding goods.
                                if (it.order.status != "30" && it.order.status != "40" && it.order.status != "0") {
                                    message2.postValue("确认核销")
                                } else {
                                    message2.postValue("订单详情")
                                    confirmEnabled.postValue(true)
                                    return@run
                                }

                                // goods that are in a refund state block the confirmation
                                val refundingCount = if (it.type == "1") {
                                    // Goods whose refundStatus is "1", "2" or "3" are counted; any
                                    // other value, including an empty one, is not counted.
                                    it.order.goodsList.count {
                                        it.refundStatus == "1" || it.refundStatus == "2" || it.refundStatus == "3"
                                    }
                                } else {
                                    0
                                }
                                // For example, two goods with refundStatus "2" give refundingCount
                                // 2, which disables confirm.
                                if (refundingCount == 0 && it.order.status != "0") {
                                    confirmEnabled.postValue(true)
                                } else {
                                    confirmEnabled.postValue(false)
                                }
                            }
                        }
                    }
                }
            }
            // The wrapped result is posted after verifyEntity and the button state, whether the
            // call succeeded or not.
            _detailResult.postValue(data)
        }
    }

    private val _actionResultData = MutableLiveData<UiModel<Any>>()
    val actionResultData: LiveData<UiModel<Any>>
        get() = _actionResultData

    fun verifyWriteOff() {
        launch {
            // The loading dialog stays up until the result has been posted below.
            showLoadingDialog("正在核销")
            val result = loadData(
                ApiProvider.sellerApi().verify(
                    mapOf(
                        "id" to orderId,
                        "furtherType" to furtherType,
                        "dataStatus" to verifyEntity.value?.order?.status
                    )
                )
            )
            _actionResultData.postValue(result)
            hideLoading()
        }
    }

    fun copyOrderSn() {
        // With no order number loaded, an empty string is copied. The clip label embeds the
        // number: for example, 123 gives orderSn-123. The toast shows either way.
        val sn = verifyEntity.value?.order?.orderSn ?: ""
        copyToClipboard(sn, "orderSn-${sn}")
        showShortToast("复制成功")
    }

}
