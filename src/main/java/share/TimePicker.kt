/*
 * Builds a bottom dialog around the time wheel layout. The wheel starts at the given hour and
 * minute, cancel only closes the dialog, and confirm closes it and hands the wheel's current hour
 * and minute strings to onConfirm.
 */
package share

import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog2.ConverterDialog
import app.dialog2.ViewConverter
import com.mibevo.mall.R
import com.mibevo.mall.widget.picker.TimeWheelPicker

/**
 * 时间（时:分）选择，初始为 hour:minute；点确定回调 (时, 分两位) 并关闭。用 show(fragmentManager) 显示。
 */
fun createTimePickerDialog(hour: String, minute: String, onConfirm: (String, String) -> Unit): ConverterDialog =
    ConverterDialog(
        layoutId = R.layout.dialog_time_picker,
        viewConverter = object : ViewConverter() {
            override fun convert(dialogView: View, dialog: DialogFragment) {
                val picker = dialogView.findViewById<TimeWheelPicker>(R.id.picker)
                picker.setTime(hour, minute)
                dialogView.findViewById<View>(R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<View>(R.id.picker_confirm).setOnClickListener {
                    dialog.dismiss()
                    // The values are read at click time, so they reflect the user's scrolling
                    // rather than the initial arguments.
                    onConfirm(picker.hour, picker.minute)
                }
            }
        },
        gravity = Gravity.BOTTOM
    )
