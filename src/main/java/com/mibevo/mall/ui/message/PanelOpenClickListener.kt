/*
 * Debounced click handler that calls requestMediaOf(true) on the fragment and logs a tab click
 * with the album button's text.
 */
package com.mibevo.mall.ui.message

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.tracking.EventTracker.trackTabClick

private class PanelOpenClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes for any interval smaller than the
        // current epoch milliseconds; later ones are measured from the last accepted click.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.requestMediaOf(true)
            trackTabClick(anchorView, fragment.binding.btnAlbum.text, "发送附件弹窗")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
