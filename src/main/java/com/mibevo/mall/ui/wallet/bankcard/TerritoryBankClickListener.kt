/*
 * Sends clicks on the bank field of AddBankCardForPersonFragment to its view model, dropping
 * repeats within the interval. A successful class list load then makes the fragment open the class
 * picker.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 在 interval 毫秒内忽略重复点击
 */
class TerritoryBankClickListener(private val interval: Long, private val anchor: View, private val fragment: AddBankCardForPersonFragment) : View.OnClickListener {
    private var disableDuration: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The stored time starts at 0, so the first click runs; a second click within 500ms is
        // dropped but still tracked.
        if (now - disableDuration > interval) {
            disableDuration = now
            fragment.viewModel.onTerritoryBankClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
