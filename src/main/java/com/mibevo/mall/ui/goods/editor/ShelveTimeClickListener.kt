/*
 * Opens the expected shelve-time picker on a tap, but drops taps closer than delay milliseconds to
 * the last accepted one. Every tap is still reported to click tracking.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShelveTimeClickListener(
    private val delay: Long,
    private val view: View,
    private val fragment: EditGoodsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Dropped taps leave lastClickTime unchanged. With delay 500, taps at 1000, 1300 and 1600
        // open the picker at 1000 and 1600.
        if (currentClickTime - lastClickTime > delay) {
            lastClickTime = currentClickTime
            // 预计上架时间选择
            fragment.showShelveTimePicker()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
