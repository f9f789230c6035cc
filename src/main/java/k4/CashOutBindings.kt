/*
 * Bindings for the withdrawal result and record screens. The result binding mirrors four text
 * LiveData from its view model, while the record binding only updates the time filter label.
 */
package k4

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import v6.CashOutRecordViewModel
import v6.CashOutResultViewModel

/** layout/fragment_cash_out_result（提现申请结果） */
class CashOutResultFragmentBinding(root: View) : BindingBase(root) {
    val llResult: LinearLayout = find(R.id.ll_result)
    val tvAmount: TextView = find(R.id.tv_amount)
    val tvCurrencyType: TextView = find(R.id.tv_currency_type)
    val tvCashOutType: TextView = find(R.id.tv_cash_out_type)
    val tvTips: TextView = find(R.id.tv_tips)
    val tvGoToHome: TextView = find(R.id.tv_go_to_home)
    val tvGoToWallet: TextView = find(R.id.tv_go_to_wallet)
    val tvLookCashOutRecord: TextView = find(R.id.tv_look_cash_out_record)
    val tvRetry: TextView = find(R.id.tv_retry)

    var viewModel: CashOutResultViewModel? = null
        set(value) {
            field = value
            // The amount, currency, withdrawal type and tips each follow their own LiveData, shown
            // through toString.
            bindText(tvAmount, value?.amountInfoS)
            bindText(tvCurrencyType, value?.currencyTypeTS)
            bindText(tvCashOutType, value?.cashOutTypeIS)
            bindText(tvTips, value?.tipsTxS)
        }
}

/** layout/fragment_cash_out_record（提现记录） */
class CashOutRecordFragmentBinding(root: View) : BindingBase(root) {
    val llRecord: LinearLayout = find(R.id.ll_record)
    val rlStatus: View = find(R.id.rl_status)
    val tvStatusFilter: TextView = find(R.id.tv_status_filter)
    val rlTime: View = find(R.id.rl_time)
    val tvTimeFilter: TextView = find(R.id.tv_time_filter)
    val tvReset: TextView = find(R.id.tv_reset)
    val rv: RecyclerView = find(R.id.rv)

    var viewModel: CashOutRecordViewModel? = null
        set(value) {
            field = value
            // An empty selected time leaves the label's current text in place, so clearing the
            // selection does not blank it.
            observe(value?.selectedTime) { if (it.isNotEmpty()) tvTimeFilter.text = it }
        }
}
