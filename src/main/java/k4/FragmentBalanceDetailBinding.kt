/*
 * Holds the balance detail list and its filter panel views. Assigning a view model binds the date,
 * the income and expense total line, and the selected state of the filter label.
 */
package k4

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import com.mibevo.mall.widget.NToolbar
import t6.BalanceDetailViewModel

/** layout/fragment_balance_detail（余额明细列表与筛选面板） */
class FragmentBalanceDetailBinding(root: View) : BindingBase(root) {
    val toolbar: NToolbar = find(R.id.toolbar)
    val rlTime: LinearLayout = find(R.id.rl_time)
    val tvDate: TextView = find(R.id.tv_date)
    val tvTotal: TextView = find(R.id.tv_total)
    val tvFilterStr: TextView = find(R.id.tv_filter_str)
    val ivFilterIcon: ImageView = find(R.id.iv_filter_icon)
    val rvIncomeAndExpensesList: RecyclerView = find(R.id.rv_income_and_expenses_list)
    val flFilterContainer: FrameLayout = find(R.id.fl_filter_container)
    val bgFilter: View = find(R.id.bg_filter)
    val flContainer: FrameLayout = find(R.id.fl_container)
    val scrollViewFilter: NestedScrollView = find(R.id.scroll_view_filter)
    val rvFirstFilter: RecyclerView = find(R.id.rv_first_filter)
    val rvSecondFilter: RecyclerView = find(R.id.rv_second_filter)
    val rvThirdFilter: RecyclerView = find(R.id.rv_third_filter)
    val etMinPrice: EditText = find(R.id.et_min_price)
    val etMaxPrice: EditText = find(R.id.et_max_price)
    val etOrderSn: EditText = find(R.id.et_order_sn)
    val tvReset: TextView = find(R.id.tv_reset)
    val tvDoFilter: TextView = find(R.id.tv_do_filter)

    var vm: BalanceDetailViewModel? = null
        set(value) {
            field = value
            bindText(tvDate, value?.date)
            // Only the date binding waits for a lifecycle owner; the other three need
            // lifecycleOwner set before vm, or they are skipped.
            val owner = lifecycleOwner ?: return
            // Each total observer reads the other total's current value, so the line stays
            // complete whichever one changes: with totalIn 100 and totalOut 40 it reads 收入 100  支出
            // 40.
            value?.totalIn?.observe(owner) { tvTotal.text = "收入 $it  支出 ${value.totalOut.value}" }
            value?.totalOut?.observe(owner) { tvTotal.text = "收入 ${value.totalIn.value}  支出 $it" }
            // The label is selected only when the state is exactly true; false or null deselects
            // it.
            value?.listFilterState?.observe(owner) { tvFilterStr.isSelected = it == true }
        }
}
