/*
 * Holds the settlement-setting views and, when viewModel is set, binds the account text and the
 * selected currency into their TextViews. The row containers are only exposed, so click handling
 * is attached by the caller.
 */
package k4

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mibevo.mall.R
import t6.SettlementSettingViewModel

/** layout/fragment_settlement_setting（结算账号与结算币种） */
class FragmentSettlementSettingBinding(root: View) : BindingBase(root) {
    val appBar: View = find(R.id.app_bar)
    val llContentLayout: LinearLayout = find(R.id.ll_content_layout)
    val rlBandAccount: View = find(R.id.rl_band_account)
    val tvAccount: TextView = find(R.id.tv_account)
    val llCurrency: View = find(R.id.ll_currency)
    val tvCurrency: TextView = find(R.id.tv_currency)

    /**
     * Setting null passes null sources to both bindText calls.
     */
    var viewModel: SettlementSettingViewModel? = null
        set(value) {
            field = value
            bindText(tvAccount, value?.accountText)
            bindText(tvCurrency, value?.selectedCurrency)
        }
}
