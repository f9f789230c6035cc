/*
 * Holds the bank-transfer submission form and ties it to a MoneyTransferViewModel in setVm. The
 * tip and date texts are bound one way, the payer name and payer account fields go through twoWay,
 * and the submit button calls the model's submit.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import b6.MoneyTransferViewModel
import com.mibevo.mall.R

/** layout/money_transfer_info_submit（银行汇款：应付金额、付款户名与账号、汇款日期、提交） */
class MoneyTransferInfoSubmitBinding(root: View) : BindingBase(root) {
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val tvTransferTip: TextView = find(R.id.tv_transfer_tip)
    val etPlainInput: EditText = find(R.id.et_plain_input)
    val etAlphanumericInput: EditText = find(R.id.et_alphanumeric_input)
    val flDate: View = find(R.id.fl_date)
    val tvDate: TextView = find(R.id.tv_date)
    val tvSubmit: TextView = find(R.id.tv_submit)

    private var vm: MoneyTransferViewModel? = null

    fun setVm(value: MoneyTransferViewModel?) {
        vm = value
        bindText(tvTransferTip, value?.getTransferTip())
        bindText(tvDate, value?.transferDateText)
        twoWay(etPlainInput, value?.payerName) { d, f -> observe(d, f) }
        twoWay(etAlphanumericInput, value?.payerAccount) { d, f -> observe(d, f) }
        // The click listener captures this call's value. A later setVm replaces the listener, and
        // a null value makes the click do nothing.
        tvSubmit.setOnClickListener { value?.submit() }
    }
}
