/*
 * Handles the publish button. An accepted click only asks the view model to load the class list.
 * Clicks inside delay milliseconds of the last accepted one are dropped, and every click is
 * tracked.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PublishClickListener(
    private val delay: Long,
    private val view: View,
    private val fragment: EditGoodsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime > delay) {
            lastClickTime = currentClickTime
            fragment.viewModel.loadClassList()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
