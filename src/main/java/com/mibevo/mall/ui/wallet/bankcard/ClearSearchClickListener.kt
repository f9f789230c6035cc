/*
 * Clears the picker's search box when its clear button is clicked, dropping repeats within the
 * interval. The emptied text makes ClassSearchWatcher restore the full list and hide the clear
 * button.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import k4.DialogClassPickerBinding

/**
 * 在 interval 毫秒内忽略重复点击
 */
class ClearSearchClickListener(private val interval: Long, private val anchor: View, private val binding: DialogClassPickerBinding) : View.OnClickListener {
    private var disableDuration: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The first click always passes because the timestamp starts at 0; later clicks pass only
        // after more than interval milliseconds.
        if (now - disableDuration > interval) {
            disableDuration = now
            binding.etSearch.setText("")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
