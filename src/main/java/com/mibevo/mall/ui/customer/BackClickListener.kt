/*
 * Throttled click listener that sends the fragment's host activity back, accepting at most one
 * click per interval milliseconds but reporting every click to analytics.
 */
package com.mibevo.mall.ui.customer

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(val interval: Long, val target: View, val f: CustomerSearchFragment) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        var currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes; with interval 500, a click 400 ms
        // after the last accepted one is ignored.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            (f.context as Activity).onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
