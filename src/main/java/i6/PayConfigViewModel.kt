/*
 * Drives the payment collection setup screen. refresh fetches the current step with its title,
 * tips, button text and two URLs; requestVerify fetches the store's verification info;
 * requestPayConfig submits the opening request. Each call runs in a coroutine through launch and
 * publishes its result through LiveData, which the screen observes. Several accessor pairs return
 * the same field or LiveData, so either name of a pair sees the same updates.
 */
package i6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/**
 * 收款配置（微信支付 / GPay）：按步骤显示状态与按钮
 * step：1 未认证 2 可开通 3 审核中 4 开通失败 5 待生效 6 已开通 7、8 需到外部页面完成
 */
class PayConfigViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Copied from the latest refresh that returned data; it stays 0 until such a refresh arrives.
     */
    private var step = 0
    private var payUrl = ""
    private var helpUrl = ""

    val stepTitle = StringLiveData()
    val stepTips = StringLiveData()
    val buttonText = StringLiveData()

    private val payResult = MutableLiveData<UiModel<String>>()
    private val verifyResult = MutableLiveData<UiModel<VendorAuthInfoEntity>>()

    fun payConfigResult(): MutableLiveData<UiModel<String>> = payResult
    fun payMessage(): MutableLiveData<UiModel<String>> = payResult
    fun verifyStatus(): MutableLiveData<UiModel<VendorAuthInfoEntity>> = verifyResult
    fun authInfo(): MutableLiveData<UiModel<VendorAuthInfoEntity>> = verifyResult

    fun currentStep(): Int = step
    fun payType(): Int = step
    fun payUrl(): String = payUrl
    fun helpUrl(): String = helpUrl

    /** 读取当前开通状态；showLoading 为 true 时显示加载框 */
    fun refresh(showLoading: Boolean = false) {
        launch {
            // The dialog is shown and hidden only when showLoading is true, so the default call
            // refreshes without a loading dialog.
            if (showLoading) showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getPayConfig())
            if (showLoading) hideLoading()
            // A response without data leaves the step, URLs and texts at their previous values, so
            // a failed refresh does not clear the screen.
            result.data?.let {
                step = it.step
                payUrl = it.payUrl
                helpUrl = it.helpUrl
                stepTitle.value = it.title
                stepTips.value = it.tips
                buttonText.value = it.btnText
            }
        }
    }

    fun refreshStatus(showLoading: Boolean) = refresh(showLoading)
    fun load() = refresh()
    fun refreshState() = Unit

    /** 先查店铺认证状态 */
    fun requestVerify() {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getVendorAuthInfo())
            hideLoading()
            verifyResult.value = result
        }
    }

    fun verifyStore() = requestVerify()

    /** 提交开通申请 */
    fun requestPayConfig() {
        launch {
            showLoadingDialog()
            // The request body carries step 3.
            val result = loadData(ApiProvider.apiService.openPayConfig(hashMapOf<String, Any>("step" to 3)))
            hideLoading()
            // Keeps the server's status, message and code but puts a fixed confirmation text in
            // place of any data that is not a String. A success with a null or object payload
            // still gives the screen a message to show.
            payResult.value = UiModel(result.status, result.message, (result.data as? String) ?: "已提交开通申请，审核结果会以消息通知你", result.code)
        }
    }

    fun retryPay() = requestPayConfig()
}

/** 收款配置状态 */
data class PayConfigEntity(
    val step: Int = 0,
    val title: String = "",
    val tips: String = "",
    val btnText: String = "",
    val payUrl: String = "",
    val helpUrl: String = ""
)
