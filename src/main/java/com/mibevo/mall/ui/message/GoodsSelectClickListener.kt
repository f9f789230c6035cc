/*
 * Debounced click handler that opens the goods picker for the view model's buyerId and logs a tab
 * click labelled with the goods button text.
 */
package com.mibevo.mall.ui.message

import android.view.View
import com.mibevo.mall.ui.message.goods.GoodsSelectForConversationFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.tracking.EventTracker.trackTabClick

private class GoodsSelectClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Navigation and tracking happen only on accepted clicks, while the analytics hook at the
        // end runs for every click, rejected ones included.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            GoodsSelectForConversationFragment.open(fragment.navController, fragment.createViewModel().buyerId)
            trackTabClick(anchorView, fragment.binding.btnGoods.text, "发送附件弹窗")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
