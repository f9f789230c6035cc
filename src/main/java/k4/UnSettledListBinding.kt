/*
 * Holds the unsettled-amount total and its list. setViewModel stores the model and binds its
 * amount into tvAmount, leaving the RecyclerView's adapter to the caller.
 */
package k4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import t6.UnSettledListViewModel

/** layout/fragment_unsettle_list（待结算金额与明细） */
class UnSettledListBinding(root: View) : BindingBase(root) {
    val tvAmount: TextView = find(R.id.tv_amount)
    val rv: RecyclerView = find(R.id.rv)

    private var viewModel: UnSettledListViewModel? = null

    fun setViewModel(value: UnSettledListViewModel?) {
        viewModel = value
        bindText(tvAmount, value?.amount)
    }
}
