/*
 * Throttled click listener that empties the fragment's search keyword at most once per interval
 * milliseconds, reporting every click to analytics.
 */
package com.mibevo.mall.ui.customer

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ViewClickListener(val interval: Long, val target: View, val f: CustomerSearchFragment) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        var currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            // The keyword observer then cancels the pending search and starts no refresh.
            f.viewModel.keyword.value = ""
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
