/*
 * Opens group selection from the goods editor on click, preselecting the groups already held in
 * the view model. Clicks within delay of the last accepted one are dropped, and every click is
 * tracked.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import com.mibevo.mall.ui.goods.group.GoodsGroupSelectFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GroupSelectClickListener(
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
            GoodsGroupSelectFragment.navigate(
                controller = fragment.navController,
                selectedIdList = fragment.viewModel.groupIds.value?.toTypedArray().orEmpty()
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
