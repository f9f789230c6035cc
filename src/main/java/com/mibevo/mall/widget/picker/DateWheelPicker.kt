/*
 * Shows a year/month/day date picker built from three wheels set side by side and keeps the chosen
 * date inside a range set by initDate. initDate clamps its starting millis into that range, stores
 * the bounds and fills the year wheel. The refresh chain then runs from year to month to day, and
 * each step clamps its own field, rebuilds the next wheel's labels and reselects the current
 * value. Picking a year or month on a wheel re-enters the chain at that step, while picking a day
 * only stores it.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.mibevo.mall.R
import com.zyyoona7.wheel.WheelView
import app.util.getScreenWidth
import app.util.parseIntOrDefault
import java.util.Calendar

class DateWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inclusive lower bound, stored exactly as passed to initDate; the month is 1-based.
     */
    private var minYear: Int = 0
    private var minMonth: Int = 0
    private var minDay: Int = 0
    /**
     * Inclusive upper bound, read back from the lenient Calendar in initDate, so an overflowing
     * day arrives already rolled over, e.g. 31 April becomes 1 May.
     */
    private var maxYear: Int = 0
    private var maxMonth: Int = 0
    private var maxDay: Int = 0

    /**
     * Wheels hold labels such as "2024年", and the listeners strip the suffix to get the number
     * back.
     */
    private val yearWheel: WheelView<String> = WheelView(context)
    private val monthWheel: WheelView<String> = WheelView(context)
    private val dayWheel: WheelView<String> = WheelView(context)

    /**
     * Current selection, with month and day 1-based, unlike Calendar.MONTH, hence the ±1 wherever
     * the two meet.
     */
    var year: Int = 1970
        private set
    var month: Int = 1
        private set
    var day: Int = 1
        private set

    /**
     * Scratch Calendar that every date computation here overwrites; no method reads a value left
     * in it by an earlier call.
     */
    private val calendar: Calendar = Calendar.getInstance()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Each wheel gets a third of the screen width, whatever width the picker itself has.
        val itemWidth = getScreenWidth() / 3

        addView(yearWheel, itemWidth, LayoutParams.MATCH_PARENT)
        addView(monthWheel, itemWidth, LayoutParams.MATCH_PARENT)
        addView(dayWheel, itemWidth, LayoutParams.MATCH_PARENT)

        //年
        yearWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.colorPrimary)
            setNormalItemTextColorRes(R.color.color_999999)
            // A new year reruns the whole chain, so month and day may also change to fit the new
            // year's bounds.
            setOnItemSelectedListener { _, data, _ ->
                year = data.removeSuffix("年").parseIntOrDefault()
                refreshYears()
            }
        }

        //月
        monthWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.colorPrimary)
            setNormalItemTextColorRes(R.color.color_999999)
            // Rebuilds the months and then the days, e.g. moving from 31 January to February 2023
            // drops the day to 28.
            setOnItemSelectedListener { _, data, _ ->
                month = data.removeSuffix("月").parseIntOrDefault()
                refreshMonths()
            }
        }

        //日
        dayWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.colorPrimary)
            setNormalItemTextColorRes(R.color.color_999999)
            // Only stores the day, because the day list was already cut to the allowed range.
            setOnItemSelectedListener { _, data, _ ->
                day = data.removeSuffix("日").parseIntOrDefault()
            }
        }
    }

    /**
     * 某年某月的天数
     * @param year 年
     * @param month 月
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        var days = 0
        // Day 0 rolls back to the last day of the previous month, so each add counts one day until
        // the month changes: February 2024 counts 29 and stops on 1 March.
        calendar.set(year, month - 1, 0)
        while (true) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            if (calendar.get(Calendar.MONTH) == month - 1) {
                days++
            } else {
                break
            }
        }
        return days
    }

    /**
     * 初始化日期选择器日期范围
     * @param initMillis 初始化时间（毫秒），小于最小日期时使用最小日期，大于最大日期时使用最大日期
     * @param minYear 年份最小值
     * @param minMonth 月份最小值
     * @param minDay 日期最小值
     * @param maxYear 年份最大值
     * @param maxMonth 月份最大值
     * @param maxDay 日期最大值
     */
    fun initDate(
        initMillis: Long,
        minYear: Int,
        @IntRange(from = 1, to = 12) minMonth: Int,
        @IntRange(from = 1, to = 31) minDay: Int,
        maxYear: Int,
        @IntRange(from = 1, to = 12) maxMonth: Int,
        @IntRange(from = 1, to = 31) maxDay: Int
    ) {
        //验证最大时间不能小于最小时间
        calendar.clear()
        // clear() zeroes the time fields, so both bounds are local-midnight values that can be
        // compared.
        calendar.set(Calendar.YEAR, minYear)
        calendar.set(Calendar.MONTH, minMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, minDay)
        val minTimeInMillis = calendar.timeInMillis

        calendar.clear()
        calendar.set(Calendar.YEAR, maxYear)
        calendar.set(Calendar.MONTH, maxMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, maxDay)
        val maxTimeInMillis = calendar.timeInMillis

        // If the range is inverted, the stored max fields take the min date; otherwise the
        // Calendar still holds the max date here.
        if (maxTimeInMillis < minTimeInMillis) {
            calendar.setTimeInMillis(minTimeInMillis)
        }
        val maxYear1 = calendar.get(Calendar.YEAR)
        val maxMonth1 = calendar.get(Calendar.MONTH) + 1
        val maxDay1 = calendar.get(Calendar.DAY_OF_MONTH)

        //初始日期选择处理
        calendar.setTimeInMillis(
            if (initMillis < minTimeInMillis) minTimeInMillis
            else if (initMillis > maxTimeInMillis) maxTimeInMillis
            else initMillis
        )
        // The Calendar holds initMillis clamped to the bounds, so an earlier initMillis selects
        // the min date; only its year, month and day are kept.
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)

        this.minYear = minYear
        this.minMonth = minMonth
        this.minDay = minDay
        this.maxYear = maxYear1
        this.maxMonth = maxMonth1
        this.maxDay = maxDay1
        // The year list is built from the maxYear argument, then refreshYears clamps the year and
        // fills the month and day wheels.
        yearWheel.setData((minYear..maxYear).map { "${it}年" })
        refreshYears()
    }

    /**
     * 获取当前选择的时间戳(毫秒)
     */
    fun getCurrentTimeInMillis(): Long {
        // Result is local midnight of the selected date in the Calendar's default time zone.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar.timeInMillis
    }

    private fun refreshDays() {
        when {
            // At the min month, days start at minDay and end at maxDay if it is also the max
            // month, else at the month length; coerceIn needs minDay ≤ that end.
            year == minYear && month == minMonth -> {
                val lastDay = if (year == maxYear && month == maxMonth) maxDay else daysInMonth(year, month)
                day = day.coerceIn(minDay, lastDay)
                dayWheel.setData((minDay..lastDay).map { "${it}日" })
            }
            year == maxYear && month == maxMonth -> {
                day = if (day > maxDay) maxDay else day
                dayWheel.setData((1..maxDay).map { "${it}日" })
            }
            else -> {
                // Other months keep the day but cap it at the month length, e.g. day 31 in April
                // becomes 30.
                day = minOf(day, daysInMonth(year, month))
                dayWheel.setData((1..daysInMonth(year, month)).map { "${it}日" })
            }
        }
        // Selects by label because the list may start at minDay, so the position is not always day
        // − 1.
        dayWheel.setSelectedItemPosition(dayWheel.data.indexOf("${day}日"))
    }

    private fun refreshMonths() {
        // Checked in this order, a range inside one year takes the first branch, which applies
        // both minMonth and maxMonth.
        when (year) {
            minYear -> {
                val lastMonth = if (year == maxYear) maxMonth else 12
                month = month.coerceIn(minMonth, lastMonth)
                monthWheel.setData((minMonth..lastMonth).map { "${it}月" })
            }
            maxYear -> {
                month = if (month > maxMonth) maxMonth else month
                monthWheel.setData((1..maxMonth).map { "${it}月" })
            }
            else -> {
                monthWheel.setData((1..12).map { "${it}月" })
            }
        }
        monthWheel.setSelectedItemPosition(monthWheel.data.indexOf("${month}月"))
        // Runs after month is settled, because refreshDays reads month to choose the day range.
        refreshDays()
    }

    private fun refreshYears() {
        when {
            // Covers a year parsed off the wheel as well as one taken from initDate.
            year < minYear -> year = minYear
            year > maxYear -> year = maxYear
        }
        yearWheel.setSelectedItemPosition(yearWheel.data.indexOf("${year}年"))
        refreshMonths()
    }

}
