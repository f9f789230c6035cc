/*
 * Finds the wallet screen's views by id once and pushes four MyWalletViewModel amounts into text
 * views whenever viewModel is assigned. Only the current balance, the RMB balance, the frozen
 * amount and the pending amount are bound. Titles, explanation icons, the cash-out entry, the
 * empty view and the list are exposed as fields for the caller to set up.
 */
package k4

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import t6.MyWalletViewModel

/** layout/fragment_my_wallet */
class FragmentMyWalletBinding(root: View) : BindingBase(root) {
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val titleBar: LinearLayout = find(R.id.title_bar)
    val tvTitle: TextView = find(R.id.tv_title)
    val tvAvailableBalance: TextView = find(R.id.tv_available_balance)
    val tvBalance: TextView = find(R.id.tv_balance)
    val tvRmbBalance: TextView = find(R.id.tv_rmb_balance)
    val tvBalanceDetail: TextView = find(R.id.tv_balance_detail)
    val ivArrowRight: ImageView = find(R.id.iv_arrow_right)
    val ivFrozenBalanceExplain: ImageView = find(R.id.iv_frozen_balance_explain)
    val ivSettlementAmountExplain: ImageView = find(R.id.iv_settlement_amount_explain)
    val tvFrozenBalance: TextView = find(R.id.tv_frozen_balance)
    val tvSettlementAmount: TextView = find(R.id.tv_settlement_amount)
    val tvCashOut: TextView = find(R.id.tv_cash_out)
    val rlCashOutRecord: RelativeLayout = find(R.id.rl_cash_out_record)
    val serviceEmptyView: LinearLayout = find(R.id.service_empty_view)
    val recyclerView: RecyclerView = find(R.id.recycler_view)

    /**
     * Each assignment re-runs the four bindText calls, and assigning null passes null sources to
     * them. The stored field keeps the last model so callers can read it back.
     */
    var viewModel: MyWalletViewModel? = null
        set(value) {
            field = value
            bindText(tvBalance, value?.currentBalance)
            bindText(tvRmbBalance, value?.rmbBalance)
            bindText(tvFrozenBalance, value?.frozenAmount)
            bindText(tvSettlementAmount, value?.pendingAmount)
        }
}
