/*
 * Loads one after-sale detail by refund number and exposes it through LiveData. Helpers copy the
 * order, refund and return tracking numbers to the clipboard, dial the buyer, or emit the buyer id
 * for messaging. refundSn must be assigned before fetchDetail runs, since it is the request's only
 * key.
 */
package aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.config.AppContextHolder
import app.util.NavigationUtils
import app.util.copyToClipboard
import app.util.showShortToast
import com.mibevo.mall.repository.entity.AfterSaleDetailEntity

class AfterSaleDetailViewModel(savedStateHandle: SavedStateHandle) : UiModelViewModel(savedStateHandle) {
    var refundSn = ""

    val detail = MutableLiveData(AfterSaleDetailEntity())

    fun fetchDetail(){
        launch {
            val result = loadData(ApiProvider.instance.api().getAfterSaleDetail(mapOf("refundSn" to refundSn)))
            // detail is replaced only on success with non-null data, so a failed reload keeps the
            // last shown detail; the result is still posted and applied to the UI model in every
            // case.
            if (result.isSuccess) {
                result.data?.let { detail.postValue(it) }
            }
            resultLiveData.postValue(result)
            applyUiModel(result)
        }
    }

    fun copyOrderSn(){
        detail.value?.orderSn?.let {
            // The clipboard label is the field prefix plus the value, for example orderSn-123 for
            // order number 123.
            copyToClipboard(it,"orderSn-$it")
        }
        // The toast is shown whether or not a number was present to copy.
        showShortToast("复制成功")
    }

    fun copyRefundSn(){
        detail.value?.refundSn?.let {
            copyToClipboard(it,"refundSn-$it")
        }
        showShortToast("复制成功")
    }
    fun copyTrackNo(){
        detail.value?.returnTrackNo?.let {
            copyToClipboard(it,"trackNo-$it")
        }
        showShortToast("复制成功")
    }

    private val resultLiveData = MutableLiveData<UiModel<AfterSaleDetailEntity?>>()

    val detailResult: LiveData<UiModel<AfterSaleDetailEntity?>>
        get() = resultLiveData

    /** 退货单号点击：复制单号 */
    fun onReturnTrackNoClick() = copyTrackNo()

    /** 联系买家：拨打买家手机号 */
    fun onContactBuyerClick() {
        NavigationUtils.callPhone(AppContextHolder.getContext(), detail.value?.buyerMobile)
    }

    /** 给买家发消息：页面收到买家 id 后打开与买家的会话 */
    val messageBuyerEvent = MutableLiveData<String>()

    fun onMessageBuyerClick() {
        // Uses setValue, so this must run on the main thread; a null or empty buyer id emits
        // nothing.
        detail.value?.buyerId?.takeIf { it.isNotEmpty() }?.let { messageBuyerEvent.value = it }
    }
}
