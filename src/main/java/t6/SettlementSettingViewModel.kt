/*
 * Loads the settlement settings and derives the account label and current currency text from them.
 * It also keeps the currency options for a picker. Two other actions check the vendor's auth
 * status and change the currency, each behind a loading dialog.
 */
package t6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CurrencyEntity
import com.mibevo.mall.repository.entity.SettlementSettingEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/**
 * 结算设置：结算账号（有无有效账号）与结算币种
 */
class SettlementSettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 加载结果（页面内容的显示状态） */
    val contentState = MutableLiveData<UiModel<SettlementSettingEntity>>()
    val authInfo = MutableLiveData<UiModel<VendorAuthInfoEntity>>()

    /** 是否已有有效结算账号 */
    val isVerified = ToggleLiveData(false)
    val accountText = StringLiveData()

    val currencyList = mutableListOf<CurrencyEntity>()

    /** 已选币种，如 人民币(CNY) */
    val selectedCurrency = StringLiveData()

    fun refresh() {
        launch {
            val result = loadData(ApiProvider.apiService.getSettlementSetting())
            // Fields change only when data is present, and contentState is posted either way.
            result.data?.let { setting ->
                isVerified.value = setting.hasAccount
                accountText.value = if (setting.hasAccount) "已设置" else "去设置"
                currencyList.clear()
                currencyList.addAll(setting.currencyList)
                // The default currency is matched by name. A match shows as name(code), so a
                // currency named X with code Y shows X(Y). With no match, only the bare default
                // name is shown.
                val current = setting.currencyList.firstOrNull { it.name == setting.defaultCurrencyName }
                selectedCurrency.value = if (current != null) "${current.name}(${current.code})" else setting.defaultCurrencyName
            }
            contentState.value = result
        }
    }

    /** 点结算账号：先查店铺认证状态 */
    fun onBandAccountClick() {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getVendorAuthInfo())
            hideLoading()
            authInfo.value = result
        }
    }

    /** 切换结算币种，成功返回 true */
    suspend fun checkCurrency(code: String): Boolean {
        showLoadingDialog()
        // Suspends until the server answers. The dialog is hidden before returning, and only
        // isSuccess is passed on.
        val result = loadData(ApiProvider.apiService.updateSettlementCurrency(hashMapOf<String, Any>("currencyCode" to code)))
        hideLoading()
        return result.isSuccess
    }
}
