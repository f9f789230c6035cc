/*
 * Provides a one-button message dialog and a year-month picker. datePicker converts the year and
 * month bounds into start-of-month milliseconds with monthStart and stores them, with the
 * callback, on a MonthPickerDialog. That dialog builds a platform DatePickerDialog from those
 * fields when shown. The settings live only in the fragment's fields, so they must be set before
 * show, and they are lost if the system recreates the fragment.
 */
package w6

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ConverterDialog
import app.share.DialogHelper
import java.util.Calendar

/** 说明弹窗：标题 + 内容 + 一个按钮 */
fun buildTipDialog(
    posText: String,
    title: String,
    message: CharSequence,
    onPositiveClick: (View, DialogFragment) -> Unit,
): ConverterDialog = DialogHelper.showMessageDialog(title, message, posText, onPositiveClick)

/**
 * 年月选择：可选范围从 startYear 年 startMonth 月到 endYear 年 endMonth 月（月份 1-12），
 * initial 为初始时间（毫秒），选中后回调该月第一天 0 点的毫秒数。
 */
fun datePicker(
    initial: Long,
    startYear: Int,
    startMonth: Int,
    endYear: Int,
    endMonth: Int,
    onPicked: (Long) -> Unit
): MonthPickerDialog = MonthPickerDialog().apply {
    this.initial = initial
    // For example, month 3 becomes Calendar month index 2, giving the first of March at 00:00 in
    // the default time zone.
    this.min = monthStart(startYear, startMonth)
    this.max = monthStart(endYear, endMonth)
    this.onPicked = onPicked
}

private fun monthStart(year: Int, month: Int): Long = Calendar.getInstance().apply {
    // clear() resets the time of day to zero, so the result depends only on year and month.
    clear()
    set(year, month - 1, 1)
}.timeInMillis

class MonthPickerDialog : DialogFragment() {
    var initial: Long = System.currentTimeMillis()
    var min: Long = 0
    var max: Long = System.currentTimeMillis()
    var onPicked: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the picker has lost its range and onPicked, so it closes.
        if (onPicked == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance().apply { timeInMillis = initial }
        return DatePickerDialog(
            requireContext(),
            { _, year, month, _ -> onPicked?.invoke(monthStart(year, month + 1)) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.minDate = min
            // maxOf keeps maxDate from falling below minDate when the end month is earlier than
            // the start; the range then shrinks to the single start instant.
            datePicker.maxDate = maxOf(max, min)
        }
    }

    /**
     * Returns the same instance so the caller can keep it after showing.
     */
    fun show(manager: FragmentManager): MonthPickerDialog {
        show(manager, "MonthPickerDialog")
        return this
    }
}
