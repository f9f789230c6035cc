/*
 * Holds the views of the withdrawal request screen. Once a view model is assigned, it shows the
 * maximum amount and keeps the amount field in sync with amountInput.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import v6.ApplyCashOutViewModel

/** layout/apply_cash_out_fragment（申请提现） */
class ApplyCashOutBinding(root: View) : BindingBase(root) {
    val appBar: View = find(R.id.app_bar)
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val rvClassTag: RecyclerView = find(R.id.rv_class_tag)
    val etCashOutAmount: EditText = find(R.id.et_cash_out_amount)
    val tvMaxAmount: TextView = find(R.id.tv_max_amount)
    val tvBankAccount: TextView = find(R.id.tv_bank_account)
    val rvBankAccount: RecyclerView = find(R.id.rv_bank_account)
    val tvCashOutRecord: TextView = find(R.id.tv_cash_out_record)
    val tvApplyCashOut: TextView = find(R.id.tv_apply_cash_out)

    var viewModel: ApplyCashOutViewModel? = null
        set(value) {
            field = value
            // A maximum of 100.00 shows as 可提现金额 ¥100.00, while a null or empty value clears the
            // label instead of showing the prefix alone.
            bindText(tvMaxAmount, value?.maxAmount) { if (it.isNullOrEmpty()) "" else "可提现金额 ¥$it" }
            twoWay(etCashOutAmount, value?.amountInput) { d, f -> observe(d, f) }
        }
}
