/*
 * Mirror of the first-option listener: it checks and bolds the second option, clears the first,
 * hides the container and shows the error text, all behind the same threshold-based repeat-click
 * guard.
 */
package app.order.dialog

import android.graphics.Typeface
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.EditFormBinding3

class SelectTabTwoClickListener(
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
            // With optionFirst unchecked, the pick-up submit skips the blank-input check and sends
            // an empty code.
            binding.optionFirst.isChecked = false
            binding.optionFirst.typeface = Typeface.DEFAULT
            binding.optionSecond.isChecked = true
            binding.optionSecond.typeface = Typeface.DEFAULT_BOLD
            binding.container.visibility = View.GONE
            binding.errorText.visibility = View.VISIBLE
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
    }
}
