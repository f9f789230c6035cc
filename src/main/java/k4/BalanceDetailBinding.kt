/*
 * Fills the detail view of a single transaction from the view model's dataResult each time it
 * emits data.
 */
package k4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import t6.BalanceDetailViewModel2

/** layout/balance_detail（一条流水的详情） */
class BalanceDetailBinding(root: View) : BindingBase(root) {
    val statusBar: View = find(R.id.status_bar)
    val scrollView: NestedScrollView = find(R.id.scroll_view)
    val ivIcon: ImageView = find(R.id.iv_icon)
    val tvTradeType: TextView = find(R.id.tv_trade_type)
    val tvAmount: TextView = find(R.id.tv_amount)
    val tvStatus: TextView = find(R.id.tv_status)
    val recyclerView: RecyclerView = find(R.id.recycler_view)

    var model: BalanceDetailViewModel2? = null
        set(value) {
            field = value
            // Observes directly instead of through observe, so lifecycleOwner must be set before
            // model; assigning model first leaves the texts unbound.
            val owner = lifecycleOwner ?: return
            value?.dataResult?.observe(owner) { result ->
                result.data?.let {
                    // An empty transactionType falls back to tradeType and an empty orderStatusStr
                    // falls back to refundSource; a result without data changes nothing.
                    tvTradeType.text = it.transactionType.ifEmpty { it.tradeType }
                    tvAmount.text = it.amountStr
                    tvStatus.text = it.orderStatusStr.ifEmpty { it.refundSource }
                }
            }
        }
}
