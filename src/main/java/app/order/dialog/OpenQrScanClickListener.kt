/*
 * Click listener that opens the QR scan screen through the nav controller, dropping clicks that
 * come within threshold milliseconds of the last accepted one; unlike the dismiss listener it
 * closes no dialog.
 */
package app.order.dialog

import android.view.View
import androidx.navigation.NavController
import com.mibevo.mall.ui.scanner.QrScanFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OpenQrScanClickListener(
    private val threshold: Long,
    private val view: View,
    private val controller: NavController
) : View.OnClickListener {
    private var lastClickTs: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        if (current - lastClickTs > threshold) {
            lastClickTs = current
            QrScanFragment.navigate(controller, 4)
        }

        // Tracking runs for every click, including ignored repeats.
        SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
    }
}
