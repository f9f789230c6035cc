/*
 * Dismisses the given dialog when its close button is clicked. Clicks within the interval of the
 * last accepted one are ignored, and every click is still reported to the analytics helper.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.view.View
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 在 interval 毫秒内忽略重复点击
 */
class DismissClickListener(private val interval: Long, private val anchor: View, private val fragment: DialogFragment) : View.OnClickListener {
    private var disableDuration: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The first click passes because the stored time starts at 0; with 500ms, a click 300ms
        // later does nothing.
        if (now - disableDuration > interval) {
            disableDuration = now
            fragment.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
