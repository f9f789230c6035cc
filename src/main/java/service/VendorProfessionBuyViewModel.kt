/*
 * Drives the purchase flow through separate LiveData channels. loadFeatures runs on creation and
 * caches the contact details and the periods. requestPayWay then fetches the payment ways for a
 * chosen period. wxPay or aliPay fetches the pay parameters, each with a loading dialog around the
 * request. sendWarningEmail sends its request without reporting any result.
 */
package service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PayWayResultEntity
import com.mibevo.mall.repository.entity.VendorFeaturesEntity

/**
 * 商家服务购买：特权页与套餐周期，选定周期后取支付方式，再按方式取微信/支付宝的支付参数
 */
class VendorProfessionBuyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val featuresResult = MutableLiveData<UiModel<VendorFeaturesEntity>>()
    val payWayResult = MutableLiveData<UiModel<PayWayResultEntity>>()
    val wxPayResult = MutableLiveData<UiModel<String>>()
    val aliPayResult = MutableLiveData<UiModel<String>>()

    /** 客服电话、服务协议、客服微信二维码与可选周期，来自特权页数据 */
    var telephone = ""
    var agreementUrl = ""
    var qrCodeUrl = ""
    val periodList = mutableListOf<VendorFeaturesEntity.PeriodEntity>()

    init {
        loadFeatures()
    }

    fun loadFeatures() {
        launch {
            val result = loadData(ApiProvider.apiService.getVendorFeatures())
            // Fields and periods are replaced only when data arrives. After a failure the earlier
            // values stay, but featuresResult is posted either way.
            result.data?.let {
                telephone = it.mobile
                agreementUrl = it.agreementUrl
                qrCodeUrl = it.qrCodeUrl
                // The list is cleared first, so a reload does not duplicate periods.
                periodList.clear()
                periodList.addAll(it.periodList)
            }
            featuresResult.value = result
        }
    }

    /** 选定周期后取可用的支付方式 */
    fun requestPayWay(period: VendorFeaturesEntity.PeriodEntity) {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getPayWay(hashMapOf<String, Any>("periodId" to period.periodId)))
            hideLoading()
            payWayResult.value = result
        }
    }

    /** 微信支付参数（JSON 串） */
    fun wxPay(periodId: String) {
        launch {
            showLoadingDialog()
            // wxPay calls prepay with payWay "wx_pay". aliPay calls a separate signing request
            // with "ali_pay".
            val result = loadData(ApiProvider.apiService.prepay(hashMapOf<String, Any>("periodId" to periodId, "payWay" to "wx_pay")))
            hideLoading()
            wxPayResult.value = result
        }
    }

    /** 支付宝订单信息 */
    fun aliPay(periodId: String) {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getPayAliSign(hashMapOf<String, Any>("periodId" to periodId, "payWay" to "ali_pay")))
            hideLoading()
            aliPayResult.value = result
        }
    }

    /** 支付失败时给开发发预警邮件 */
    fun sendWarningEmail(title: String, content: String, type: String) {
        launch {
            // The result is discarded, and no loading dialog is shown.
            loadData(ApiProvider.apiService.sendWarningEmail(hashMapOf<String, Any>("title" to title, "content" to content, "type" to type)))
        }
    }
}
