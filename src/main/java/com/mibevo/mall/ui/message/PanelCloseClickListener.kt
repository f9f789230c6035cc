/*
 * Debounced click handler that calls requestMediaOf(false) on the fragment and logs a tab click
 * with the camera button's text.
 */
package com.mibevo.mall.ui.message

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.tracking.EventTracker.trackTabClick

private class PanelCloseClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one skip the request and tracking but
        // still reach the analytics hook below.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.requestMediaOf(false)
            trackTabClick(anchorView, fragment.binding.btnCamera.text, "发送附件弹窗")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
