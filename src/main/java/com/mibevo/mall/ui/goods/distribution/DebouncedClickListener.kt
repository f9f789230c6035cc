/*
 * Forwards accepted clicks to the fragment's applyProfitRateStyle with the given binding, and
 * reports every click to Sensors analytics tracking.
 */
package com.mibevo.mall.ui.goods.distribution

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.FilterPanelBindingBase

// Ignores clicks that arrive within [interval] ms of the last accepted one.
class DebouncedClickListener(
    private val interval: Long,
    private val view: View,
    private val fragment: EditDistributionGoodsFragment,
    private val viewModel: FilterPanelBindingBase
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with interval 500 and the last accepted click at 1000, a click
        // at 1500 is dropped and one at 1501 runs.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.applyProfitRateStyle(viewModel)
        }
        // Runs even for dropped clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
