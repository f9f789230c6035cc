/*
 * Switches the two-option form to its first option: it checks and bolds it, unchecks and unbolds
 * the second, shows the container and hides the error text. PickUpSubmitClickListener reads
 * optionFirst.isChecked to decide whether a code is required.
 */
package app.order.dialog

import android.graphics.Typeface
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.EditFormBinding3

class SelectTabOneClickListener(
    private val threshold: Long,
    private val view: View,
    private val binding: EditFormBinding3
) : View.OnClickListener {
    private var lastClickTs: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        if (current - lastClickTs > threshold) {
            lastClickTs = current
            // Both options are set explicitly each time, so this listener never leaves the pair
            // both checked.
            binding.optionFirst.isChecked = true
            binding.optionFirst.typeface = Typeface.DEFAULT_BOLD
            binding.optionSecond.isChecked = false
            binding.optionSecond.typeface = Typeface.DEFAULT
            binding.container.visibility = View.VISIBLE
            binding.errorText.visibility = View.GONE
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
    }
}
