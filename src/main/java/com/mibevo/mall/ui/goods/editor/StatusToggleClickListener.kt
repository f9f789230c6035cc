/*
 * Saves the goods from the editor form when clicked, passing the form view model and a status that
 * depends on whether the goods already have an id. Clicks within delay of the last accepted one
 * start no save, and neither do clicks made while a save is running. All clicks are tracked.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StatusToggleClickListener(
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
            // The saving flag is checked before either branch, so a click during a save is dropped
            // rather than queued.
            if (!fragment.viewModel.saving) {
                // For existing goods (hasGoodsId) the current status is kept; otherwise "0"
                // is sent.
                if (fragment.viewModel.hasGoodsId.value) {
                    // The status is read from the view model at click time.
                    fragment.viewModel.saveGoods(
                        status = fragment.viewModel.status,
                        graphVM = fragment.formViewModel
                    )
                } else {
                    fragment.viewModel.saveGoods(
                        status = "0",
                        graphVM = fragment.formViewModel
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
