/*
 * Holds the state of the seller refund form. loadDetail fetches the order item by orderSn and
 * orderGoodsId and fills the observable fields. submitRefund checks the entered amount against the
 * maximum before sending the request. Both ids start empty and are sent as they are, so the caller
 * sets them before either call. Results reach the UI through detailLiveData and resultLiveData.
 */
package business.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.BusinessRefundEntity

class BusinessRefundViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var orderGoodsId = ""
    var orderSn = ""
    var imageUrl = ""
    val name = StringLiveData()
    val refundPrice = StringLiveData()
    val specDesc = StringLiveData()
    val maxRefundPrice = StringLiveData()
    val tipText = StringLiveData()

    val detailLiveData = MutableLiveData<UiModel<BusinessRefundEntity>>()
    val resultLiveData = MutableLiveData<UiModel<Any>>()

    /**
     * 提交申请
     */
    fun submitRefund() {
        // Empty or non-numeric input gives null here, e.g. "12.5a"; "12.50" parses to 12.5.
        val price = refundPrice.value.toDoubleOrNull()
        if (refundPrice.value.isEmpty() || price == null) {
            showShortToast("请输入正确的退款金额")
            return
        }
        val maxPrice = maxRefundPrice.value.toDoubleOrNull()
        // An unparseable maximum also blocks submission, while an amount equal to the maximum
        // (30.0 against 30.0) passes.
        if (maxPrice == null || price > maxPrice) {
            showShortToast("不能大于最多可退金额")
            return
        }
        launch {
            showLoadingDialog("正在请求")
            // The raw entered text is sent as price, not the parsed double.
            val data = mapOf(
                "orderSn" to orderSn,
                "orderGoodsId" to orderGoodsId,
                "price" to refundPrice.value
            )

            val model = loadData(ApiProvider.apiService.applySellerRefund(data))
            resultLiveData.postValue(model)
            hideLoading()
        }
    }

    /**
     * 获取详情信息
     */
    fun loadDetail() {
        launch {
            val data = mapOf(
                "orderSn" to orderSn,
                "orderGoodsId" to orderGoodsId
            )
            val model = loadData(ApiProvider.apiService.initSellerRefund(data))

            // Fields are filled only when the response succeeds and carries data, but the model is
            // posted either way.
            model.data?.takeIf { model.isSuccess }?.let {
                imageUrl = it.imageUrl
                name.value = it.name
                specDesc.value = it.specDesc
                maxRefundPrice.value = it.maxRefundPrice
                // The refund amount is prefilled with the maximum, so submitting it unchanged asks
                // for the full refund.
                refundPrice.value = it.maxRefundPrice
                tipText.value = if (it.shippingFee.isEmpty()) {
                    "最多可退¥${maxRefundPrice.value}"
                } else {
                    "最多可退¥${maxRefundPrice.value}(含运费¥${it.shippingFee})"
                }
            }
            detailLiveData.postValue(model)
            applyUiModel(model)
        }
    }
}
