/*
 * Finds the pay-setting tip and config views and, when viewModel is assigned, binds tipsText into
 * tvTips.
 */
package k4

import android.view.View
import android.widget.TextView
import com.mibevo.mall.R
import i6.PaySettingViewModel

/** layout/fragment_pay_setting（支付设置） */
class FragmentPaySettingBinding(root: View) : BindingBase(root) {
    val tvTips: TextView = find(R.id.tv_tips)
    val tvConfig: TextView = find(R.id.tv_config)

    var viewModel: PaySettingViewModel? = null
        set(value) {
            field = value
            // The trailing { it } hands each value to the view unchanged.
            bindText(tvTips, value?.tipsText) { it }
        }
}
