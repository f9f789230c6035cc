/*
 * Collects the payer name, account and transfer date for a bank transfer and submits them with the
 * period id. setPeriodId and setTransferDate must run before submit. submit shows a toast for the
 * first missing field in the order name, account, date. Otherwise it sends the trimmed values and
 * shows a loading dialog until loadData returns, then publishes the result.
 */
package b6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.DateUtils
import app.util.showShortToast

/**
 * 银行汇款订购：填写付款户名、付款账号与汇款日期后提交汇款凭证，审核通过后完成订购
 */
class MoneyTransferViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private var periodId = ""
    private var transferDate = 0L

    /** 应汇款金额提示 */
    private val transferTip = StringLiveData()
    val payerName = StringLiveData()
    val payerAccount = StringLiveData()
    val transferDateText = StringLiveData()
    private val submitResult = MutableLiveData<UiModel<Any>>()

    fun setPeriodId(value: String) {
        periodId = value
    }

    fun getTransferTip(): StringLiveData = transferTip

    fun getSubmitResult(): LiveData<UiModel<Any>> = submitResult

    fun setTransferDate(value: Long) {
        transferDate = value
        // The shown text is the local-time yyyy-MM-dd of the millisecond value; the raw value is
        // what gets sent.
        transferDateText.value = DateUtils.formatDate(value)
    }

    /** 户名、账号、日期都填了才提交 */
    fun submit() {
        val message = when {
            payerName.value.isBlank() -> "请输入付款户名"
            payerAccount.value.isBlank() -> "请输入付款账号"
            // transferDate stays 0 until setTransferDate runs, which is how an unpicked date is
            // detected.
            transferDate == 0L -> "请选择汇款日期"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        launch {
            showLoadingDialog()
            val result = loadData(
                ApiProvider.apiService.submitTransferVoucher(
                    hashMapOf<String, Any>(
                        "periodId" to periodId,
                        "payerName" to payerName.value.trim(),
                        "payerAccount" to payerAccount.value.trim(),
                        "transferDate" to transferDate
                    )
                )
            )
            hideLoading()
            submitResult.value = result
        }
    }
}
