/*
 * Handles clicks on the branch address block of AddBankCardForPersonFragment by asking its view
 * model to start branch address selection. Repeated clicks within the interval are dropped, but
 * each click is still reported to the analytics helper.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 在 interval 毫秒内忽略重复点击
 */
class BranchAddressClickListener(private val interval: Long, private val anchor: View, private val fragment: AddBankCardForPersonFragment) : View.OnClickListener {
    private var disableDuration: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Starting from 0, the first click always passes. With a 500ms interval, clicks at t and
        // t+300 run once, and a click at t+600 runs again.
        if (now - disableDuration > interval) {
            disableDuration = now
            fragment.viewModel.onBranchAddressClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
