/*
 * Stacks a date wheel above a time wheel and treats the two as one moment. initDateTime gives the
 * date wheel the range and start, and gives the time wheel the start's hour and minute.
 * getCurrentTimeInMillis combines the two wheels back into one timestamp.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.util.parseIntOrDefault
import java.util.Calendar

/**
 * 日期 + 时间选择器：上面一行年月日（[DateWheelPicker]），下面一行时分（[TimeWheelPicker]）。
 */
class DateTimeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val datePicker = DateWheelPicker(context)
    val timePicker = TimeWheelPicker(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(datePicker, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(timePicker, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 初始化：日期范围交给 [DateWheelPicker.initDate]，时分取 [initMillis] 的时分
     */
    fun initDateTime(initMillis: Long, minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        datePicker.initDate(initMillis, minYear, minMonth, minDay, maxYear, maxMonth, maxDay)
        val calendar = Calendar.getInstance().apply { timeInMillis = initMillis }
        // Hour and minute go in as unpadded decimal strings, so 9:05 becomes "9" and "5".
        timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY).toString(), calendar.get(Calendar.MINUTE).toString())
    }

    /**
     * 获取当前选择的时间戳(毫秒)：所选日期的零点加上所选时分
     */
    fun getCurrentTimeInMillis(): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = datePicker.getCurrentTimeInMillis() }
        // Seconds and milliseconds stay as the date wheel returned them. For example, a chosen day
        // at 00:00 with "14" and "30" gives 14:30 on that day.
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour.parseIntOrDefault())
        calendar.set(Calendar.MINUTE, timePicker.minute.parseIntOrDefault())
        return calendar.timeInMillis
    }
}
