/*
 * Shows an hour wheel and a minute wheel side by side, with a colon between them, to pick one time
 * of day. The hour wheel lists unpadded "0" to "23", while the minute wheel lists "00" to "59".
 * The wheel listeners and setTime write the same two fields. hour is read back as stored, but
 * minute is parsed and padded when read.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.zyyoona7.wheel.WheelView
import app.config.AppContextHolder
import app.util.parseIntOrDefault

/**
 * 时间选择器：用于选择时间
 */
class TimeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Item text is the plain index, so position n shows n and setTime can use the parsed hour as
     * the position.
     */
    private val hourWheel = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..23) add(i.toString())
        })
    }
    private val minuteWheel = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..59) add(String.format("%02d", i))
        })
    }

    /**
     * Returned exactly as last stored. A wheel pick gives unpadded text such as "7", but setTime
     * keeps the caller's text, so "07" passed in stays "07".
     */
    var hour = "0"
        private set
    private var selectedMinute = "0"

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        // This 80dp width, converted to pixels, is used for the hour wheel, the colon column and
        // the minute wheel, so the row is 240dp wide.
        val hourWidthDp = 80f
        addView(hourWheel, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hourWidthDp, AppContextHolder.appContext.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_theme_weak))
            gravity = Gravity.CENTER_HORIZONTAL
        }, LayoutParams(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hourWidthDp, AppContextHolder.appContext.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
        addView(minuteWheel, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hourWidthDp, AppContextHolder.appContext.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        hourWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> hour = data }
        }
        minuteWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> selectedMinute = data }
        }
    }

    /**
     * Stores both strings unchanged and scrolls each wheel to the parsed number as its index. No
     * range check is made, so hours must be 0–23 and minutes 0–59.
     */
    fun setTime(hour: String, minute: String) {
        this.hour = hour
        this.selectedMinute = minute
        hourWheel.setSelectedItemPosition(hour.parseIntOrDefault())
        minuteWheel.setSelectedItemPosition(minute.parseIntOrDefault())
    }

    /**
     * Parsed and padded when read, so "5" from setTime and "05" from the wheel both return "05".
     */
    val minute: String get() = String.format("%02d", selectedMinute.parseIntOrDefault())
}
