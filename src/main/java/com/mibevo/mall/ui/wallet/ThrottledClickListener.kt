/*
 * Click listener for the trade type view. It drops any click that comes within interval
 * milliseconds of the last accepted one, then routes by the fragment view model's order type.
 */
package com.mibevo.mall.ui.wallet

import android.view.View
import com.mibevo.mall.ui.aftersale.AfterSaleDetailFragment
import com.mibevo.mall.ui.order.OrderDetailFragment
import com.mibevo.mall.ui.wallet.cashout.CashOutRecordFragment
import r7.ToastUtils

// 点击事件防抖动处理
class ThrottledClickListener(
    private val interval: Long,
    private val target: View,
    private val fragment: BalanceDetailFragment,
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes. With interval 500, clicks at 1000
        // and 1400 ms accept only the first, since 400 is not above 500. A click at 1600 ms passes
        // again.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            // Order types other than "1", "3", "5" and "7" do nothing, yet the click still
            // restarts the throttle window.
            when (fragment.viewModel.getOrderType()) {
                "1" ->
                    OrderDetailFragment.navigate(fragment.navController(), fragment.viewModel.tradeNo.value)

                "3" -> {
                    // For order type "3", a getPhone value of "2" opens the order detail; any
                    // other value opens the after-sale detail.
                    if (fragment.viewModel.getPhone() == "2") {
                        OrderDetailFragment.navigate(fragment.navController(), fragment.viewModel.tradeNo.value)
                    } else {
                        AfterSaleDetailFragment.navigate(fragment.navController(), fragment.viewModel.tradeNo.value)
                    }
                }

                "5" -> ToastUtils.showToast("佣金结算详情")
                "7" -> CashOutRecordFragment.navigateToRecord(fragment.navController())
            }
        }
    }
}
