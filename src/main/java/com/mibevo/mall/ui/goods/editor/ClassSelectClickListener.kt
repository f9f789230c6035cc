/*
 * Opens the goods class selection from the editor's nav controller on click. A click is accepted
 * only when more than delay milliseconds have passed since the last accepted click.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClassSelectClickListener(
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
            GoodsClassSelectFragment.open(fragment.navController)
        }
        // Tracking sits outside the throttle check, so ignored clicks are reported too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
