/*
 * Shows a year and month picker made of two centred wheels, each sized to a third of the screen
 * width. Selecting a year clamps it to the stored bounds, reselects it and rebuilds the month
 * list, while selecting a month reruns only the month step. The chosen year and month are read
 * back as millis through the shared Calendar.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.mibevo.mall.R
import com.zyyoona7.wheel.WheelView
import app.util.getScreenWidth
import app.util.parseIntOrDefault
import java.util.Calendar

class DateYMWheelPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inclusive bounds that the refresh steps clamp against; months are 1-based.
     */
    private var minYear: Int = 0
    private var minMonth: Int = 0

    private var maxYear: Int = 0
    private var maxMonth: Int = 0

    private val yearWheel: WheelView<String> = WheelView(context)
    private val monthWheel: WheelView<String> = WheelView(context)

    /**
     * Current selection with a 1-based month; only the wheel listeners and refresh steps change
     * it.
     */
    var year: Int = 1970
        private set
    var month: Int = 1
        private set

    private val calendar: Calendar = Calendar.getInstance()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val itemWidth = getScreenWidth() / 3

        addView(yearWheel, itemWidth, LayoutParams.MATCH_PARENT)
        addView(monthWheel, itemWidth, LayoutParams.MATCH_PARENT)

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
            setOnItemSelectedListener { _, data, _ ->
                month = data.removeSuffix("月").parseIntOrDefault()
                refreshMonths()
            }
        }
    }

    /**
     * 获取当前选择的时间戳(毫秒)
     */
    fun getCurrentTimeInMillis(): Long {
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        // After clear(), the day defaults to 1, so the result is local midnight on the first of
        // the selected month.
        return calendar.timeInMillis
    }

    private fun refreshMonths() {
        when (year) {
            // Checked first, so a year equal to both bounds takes this branch.
            minYear -> {
                month = if (month < minMonth) minMonth else month
                monthWheel.setData((minMonth..12).map { "${it}月" })
            }
            maxYear -> {
                month = if (month > maxMonth) maxMonth else month
                monthWheel.setData((1..maxMonth).map { "${it}月" })
            }
            else -> {
                monthWheel.setData((1..12).map { "${it}月" })
            }
        }
        // Position comes from the label because at the min year the list starts at minMonth, e.g.
        // minMonth 3 puts "5月" at index 2.
        monthWheel.setSelectedItemPosition(monthWheel.data.indexOf("${month}月"))
    }

    private fun refreshYears() {
        when {
            year < minYear -> year = minYear
            year > maxYear -> year = maxYear
        }
        yearWheel.setSelectedItemPosition(yearWheel.data.indexOf("${year}年"))
        // Months are rebuilt after the year is clamped so they follow the new year's bounds.
        refreshMonths()
    }

}
