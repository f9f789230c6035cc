/*
 * Backs the cash-out form. The screen feeds the chosen account, card type, class code and max
 * amount in through setters, and onRefresh loads the initial data. requestAction checks vendor
 * verification before the screen continues. bankAccountAction records which button started that
 * check, so the screen can read it back with isBankCardEditing once vendorAuthResult arrives.
 * checkBankCard validates locally and then submits.
 */
package v6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast
import com.mibevo.mall.repository.entity.ApplyCashOutEntity
import com.mibevo.mall.repository.entity.ApplyCashOutInitEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/**
 * 申请提现：提现类型与到账账号、金额；提交或管理账号前先查店铺认证状态
 */
class ApplyCashOutViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val initResult = MutableLiveData<UiModel<ApplyCashOutInitEntity>>()
    val vendorAuthResult = MutableLiveData<UiModel<VendorAuthInfoEntity>>()
    val applyResult = MutableLiveData<UiModel<ApplyCashOutEntity>>()

    /** 输入的提现金额 */
    val amountInput = StringLiveData()

    /** 当前提现类型可提的最大金额 */
    val maxAmount = StringLiveData()

    private var accountId = ""
    private var cardType = ""
    private var classCode = ""

    /** true：点的是"银行账号"（去管理账号）；false：点的是"申请提现" */
    private var bankAccountAction = false

    fun setMaxAmount(amount: String) {
        maxAmount.value = amount
    }

    fun setAccountId(id: String) {
        accountId = id
    }

    fun setCardType(type: String) {
        cardType = type
    }

    /**
     * A null code is stored as empty, so the request map never holds null.
     */
    fun setClassCode(code: String?) {
        classCode = code ?: ""
    }

    fun setBankAccountAction(value: Boolean) {
        bankAccountAction = value
    }

    fun isBankCardEditing(): Boolean = bankAccountAction

    /** 选中账号的类型（3 为个人账号） */
    fun getLicenseType(): String = cardType

    fun refreshOnResume() = onRefresh()

    fun onRefresh() {
        launch { initResult.value = loadData(ApiProvider.apiService.getCashOutInit()) }
    }

    /** 先查店铺认证状态，结果见 vendorAuthResult */
    fun requestAction() {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getVendorAuthInfo())
            hideLoading()
            vendorAuthResult.value = result
        }
    }

    /** 校验金额与账号后提交提现 */
    fun checkBankCard() {
        // Trimmed input that fails to parse, like "abc", becomes null and is rejected below along
        // with zero or negative amounts.
        val amount = amountInput.value.trim().toDoubleOrNull()
        // Drops everything but digits and dots, e.g. "¥1,234.50" becomes 1234.5; if nothing
        // numeric remains, no upper limit is checked.
        val max = maxAmount.value.replace(Regex("[^0-9.]"), "").toDoubleOrNull()
        val message = when {
            amount == null || amount <= 0 -> "请输入提现金额"
            max != null && amount > max -> "提现金额不能超过可提现金额"
            accountId.isEmpty() -> "请选择银行账号"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        launch {
            showLoadingDialog()
            // The raw trimmed text is sent as amount; amountStr is the parsed value to two places,
            // e.g. 12.5 becomes "¥12.50".
            val result = loadData(
                ApiProvider.apiService.applyCashOut(
                    hashMapOf<String, Any>(
                        "amount" to amountInput.value.trim(),
                        "amountStr" to "¥" + String.format("%.2f", amount),
                        "accountId" to accountId,
                        "classCode" to classCode,
                    )
                )
            )
            hideLoading()
            applyResult.value = result
        }
    }
}
