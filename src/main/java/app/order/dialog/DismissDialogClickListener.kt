/*
 * Click listener that closes a dialog, ignoring repeat clicks that arrive within threshold
 * milliseconds of the last accepted one.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissDialogClickListener(
    private val threshold: Long,
    private val view: View,
    private val dialog: DialogFragment
) : View.OnClickListener {
    private var lastClickTs: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        // lastClickTs starts at 0, so a first click passes; with threshold 500, a click accepted
        // at 1000 ms blocks one at 1300 ms because 300 is not above 500.
        if (current - lastClickTs > threshold) {
            lastClickTs = current
            dialog.dismiss()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
    }
}
