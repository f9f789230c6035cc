/*
 * Loads the wallet summary, copies its amounts and hint texts into separate LiveData for the page,
 * then posts the full result. A separate call fetches the vendor's auth info behind a loading
 * dialog. isStorePaid asks the vendor-status endpoint directly.
 */
package t6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.MyWalletEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/**
 * 我的钱包：余额、冻结、待结算金额与服务入口；银行卡入口先查店铺认证状态。
 */
class MyWalletViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val walletData = MutableLiveData<UiModel<MyWalletEntity>>()
    val vendorAuthData = MutableLiveData<UiModel<VendorAuthInfoEntity?>>()

    /** 页面显示的金额 */
    val currentBalance = StringLiveData()
    val rmbBalance = StringLiveData()
    val frozenAmount = StringLiveData()
    val pendingAmount = StringLiveData()

    /** 说明弹窗的文案 */
    val availableBalance = StringLiveData()
    val frozenBalance = StringLiveData()
    val settlementAmount = StringLiveData()

    /** 传给冻结/待结算列表的金额 */
    val frozenDetail = StringLiveData()
    val unsettledBalance = StringLiveData()

    fun refresh() {
        launch {
            val result = loadData(ApiProvider.apiService.getMyWallet())
            // Fields are overwritten only when data is present, so a failed refresh keeps the last
            // amounts shown.
            result.data?.let { wallet ->
                currentBalance.value = wallet.currentBalanceCurrencyStr
                rmbBalance.value = wallet.rmbBalanceCurrencyStr
                frozenAmount.value = wallet.frozenBalanceStr
                pendingAmount.value = wallet.pendingAmountStr
                availableBalance.value = wallet.availableBalanceHint
                frozenBalance.value = wallet.frozenBalanceHint
                settlementAmount.value = wallet.pendingAmountHint
                // The same two source strings fill both the displayed amounts and the values
                // passed on to the frozen and pending lists.
                frozenDetail.value = wallet.frozenBalanceStr
                unsettledBalance.value = wallet.pendingAmountStr
            }
            walletData.value = result
        }
    }

    fun loadVendorAuthInfo() {
        launch {
            // The dialog is hidden after loadData returns and before the result is posted.
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getVendorAuthInfo())
            hideLoading()
            // Rewraps the result into a UiModel of the nullable type that the LiveData declares.
            vendorAuthData.value = UiModel(result.status, result.message, result.data, result.code)
        }
    }

    /** 店铺是否已付费（未付费时提现前先提示订购或打烊） */
    suspend fun isStorePaid(): Boolean =
        loadData(ApiProvider.apiService.getVendorStatus()).data?.payed == true
}
