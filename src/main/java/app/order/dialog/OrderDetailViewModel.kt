/*
 * Loads one order's detail and its goods' business records through the API service, keyed by
 * orderSn. Callers must set orderSn before calling the load or copy methods, since each of them
 * reads it. Results are posted to LiveData as UiModel wrappers, and the raw order is posted as
 * well so copyReceiverInfo can read the receiver fields.
 */
package app.order.dialog

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.tracking.EventTracker
import app.util.copyToClipboard
import app.util.showShortToast
import com.mibevo.mall.repository.entity.BusinessRecordsEntity
import com.mibevo.mall.repository.entity.RawOrderEntity

@StabilityInferred(parameters = 0)
class OrderDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Starts empty and is sent to the API as-is, so assign it before loading.
     */
    var orderSn: String = ""
    val orderLiveData = MutableLiveData<RawOrderEntity>()
    val orderResultLiveData = MutableLiveData<UiModel<RawOrderEntity>>()
    private val _businessRecordsLiveData = MutableLiveData<UiModel<List<BusinessRecordsEntity>>>()
    val businessRecordsLiveData: LiveData<UiModel<List<BusinessRecordsEntity>>>
        get() = _businessRecordsLiveData

    fun copyOrderSn() {
        copyToClipboard(orderSn, "orderSn-$orderSn")
        showShortToast("复制成功")
    }

    /**
     * The view must be a TextView, or the cast below throws. The button click is tracked even when
     * no order has loaded yet and nothing is copied.
     */
    fun copyReceiverInfo(view: View) {
        orderLiveData.value?.let {
            copyToClipboard("${it.receiverName} ${it.receiverMobile} ${it.receiverAddress}")
            showShortToast("复制成功")
        }
        EventTracker.trackButtonClickSingle(view, (view as TextView).text)
    }

    fun loadOrderDetail() {
        launch {
            val result = loadData(
                ApiProvider.instance.apiService().getOrderDetail(
                    mapOf("orderSn" to orderSn)
                )
            )
            if (result.isSuccess) {
                // When the list is non-empty, a header row of three column titles is inserted at
                // index 0, so the first row shows column titles and discount entries follow. This
                // depends on the returned list being mutable, because the cast below fails
                // otherwise.
                val shippingFeeDiscount = result.data?.shippingFeeDiscountList
                // 运费优惠人为加表头
                if (!shippingFeeDiscount.isNullOrEmpty()) {
                    val titleEntity = RawOrderEntity.ShippingFeeDiscountListEntity(
                        "优惠类型", "优惠名称", "优惠内容"
                    )
                    (shippingFeeDiscount as MutableList).add(0, titleEntity)
                }
                result.data?.let {
                    orderLiveData.postValue(it)
                }
            }
            // Both the result LiveData and applyUiModel receive the result whether it succeeded or
            // failed, so observers also see errors.
            orderResultLiveData.postValue(result)
            applyUiModel(result)
        }
    }

    /**
     * Records are requested for one goods line of the current order and posted unchanged, failure
     * included.
     */
    fun loadBusinessRecords(goodsId: String) {
        launch {
            val result = loadData(
                ApiProvider.instance.apiService().getBusinessRecords(
                    mapOf("orderSn" to orderSn, "orderGoodsId" to goodsId)
                )
            )
            _businessRecordsLiveData.postValue(result)
        }
    }

    /**
     * The override fetches the order detail again rather than releasing anything.
     */
    override fun clearResources() {
        loadOrderDetail()
    }
}
