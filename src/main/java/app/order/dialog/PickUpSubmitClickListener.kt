/*
 * Submits a pick-up confirmation for one order. When the first option is checked a non-blank
 * pick-up code is required; otherwise an empty code is sent. On success it shows a toast, posts an
 * order-item update event and closes the dialog.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.EditFormBinding3
import app.util.postEvent
import app.util.showShortToast

class PickUpSubmitClickListener(
    private val threshold: Long,
    private val view: View,
    private val binding: EditFormBinding3,
    private val viewModel: OrderActionViewModel,
    private val orderSn: String,
    private val dialog: DialogFragment
) : View.OnClickListener {
    private var lastClickTs: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        if (current - lastClickTs > threshold) {
            lastClickTs = current
            // lastClickTs is already updated, so after the empty-code toast a retry within
            // threshold is ignored; the click is tracked here because the return skips the final
            // tracking call.
            if (binding.optionFirst.isChecked && binding.inputEdit.text.trim().isEmpty()) {
                showShortToast("请输入提货码")
                SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
                return
            }
            viewModel.launch {
                // The code is trimmed, so surrounding spaces never reach the request.
                val code = if (binding.optionFirst.isChecked) binding.inputEdit.text.trim().toString() else ""
                val ok = viewModel.requestPickupConfirm(orderSn, code)
                if (ok) {
                    showShortToast("自提成功")
                    postEvent("BUS_UPDATE_ORDER_ITEM", orderSn)
                    dialog.dismiss()
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v as View?);
    }
}
