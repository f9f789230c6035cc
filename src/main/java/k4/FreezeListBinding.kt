/*
 * Holds the frozen-amount total and its RecyclerView. Assigning model binds the model's vPhone
 * value into tvAmount, and the list's adapter is left to the caller.
 */
package k4

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import t6.FreezeListViewModel

/** layout/freeze_list（冻结金额与冻结明细） */
class FreezeListBinding(root: View) : BindingBase(root) {
    val tvAmount: TextView = find(R.id.tv_amount)
    val rv: RecyclerView = find(R.id.rv)

    var model: FreezeListViewModel? = null
        set(value) {
            field = value
            bindText(tvAmount, value?.vPhone)
        }
}
