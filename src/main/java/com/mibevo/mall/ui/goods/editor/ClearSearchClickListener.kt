/*
 * Wraps a click action so that clicks arriving within delayMillis of the last accepted click are
 * dropped, while every click is still reported to the analytics helper.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 防重复点击：间隔时间内的再次点击将被忽略
 **/
class ClearSearchClickListener(
    private val delayMillis: Long,
    private val itemView: View,
    private val doAction: () -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // lastClickTime starts at zero, so the first click passes.
        if (currentTimeMillis - lastClickTime > delayMillis) {
            lastClickTime = currentTimeMillis
            doAction()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
