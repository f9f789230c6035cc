/*
 * Puts the views and bindings shared by the payment-configuration screens into one abstract base.
 * Both concrete bindings inherit the title, tips and button text bound from PayConfigViewModel.
 * FragmentPayConfigBinding also adds a help-link view.
 */
package k4

import android.view.View
import android.widget.TextView
import com.mibevo.mall.R
import i6.PayConfigViewModel

/** 收款配置页共用的视图与显示 */
abstract class PayConfigBindingBase(root: View) : BindingBase(root) {
    val tvTitle: TextView = find(R.id.tv_title)
    val tvTips: TextView = find(R.id.tv_tips)
    val tvBtn: TextView = find(R.id.tv_btn)
    val tvRefresh: TextView = find(R.id.tv_refresh)

    /**
     * Assigning on either subclass binds the step title, step tips and button label; tvRefresh
     * gets no binding here.
     */
    var viewModel: PayConfigViewModel? = null
        set(value) {
            field = value
            bindText(tvTitle, value?.stepTitle)
            bindText(tvTips, value?.stepTips)
            bindText(tvBtn, value?.buttonText)
        }
}

/** layout/pay_config（微信支付配置） */
class PayConfigBinding(root: View) : PayConfigBindingBase(root)

/** layout/fragment_pay_config（GPay 配置） */
class FragmentPayConfigBinding(root: View) : PayConfigBindingBase(root) {
    val tvHelpUrl: TextView = find(R.id.tv_help_url)
}
