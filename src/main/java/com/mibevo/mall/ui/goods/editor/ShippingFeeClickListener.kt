/*
 * Handles a debounced tap on the shipping-fee row. An accepted tap starts a coroutine that loads
 * the shipping templates through formViewModel and then shows the template picker. Every tap,
 * accepted or dropped, is reported to click tracking.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShippingFeeClickListener(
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
            // 先取运费模板列表，再弹出选择
            fragment.lifecycleScope.launch {
                fragment.formViewModel.loadShippingTemplates()
                fragment.showShippingTemplatePicker()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
