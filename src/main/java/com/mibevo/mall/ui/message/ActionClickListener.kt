/*
 * Debounced click handler that passes the owning fragment to invokeMenuDialog.
 */
package com.mibevo.mall.ui.message

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

private class ActionClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Rejected clicks leave lastClickTime unchanged, so with interval 500, clicks at 1000,
        // 1300 and 1600 ms accept the first and third.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            invokeMenuDialog(fragment)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
