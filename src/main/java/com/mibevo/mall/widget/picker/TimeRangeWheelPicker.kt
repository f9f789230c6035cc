/*
 * Lays out four wheels in one row, start hour : start minute, a divider, then end hour : end
 * minute, to pick a time range. Hour wheels list "00" to "23" and minute wheels "00" to "59", so
 * each item's text is its index padded to two digits. Each wheel's selection listener writes the
 * item text into its own private field. setTime writes those fields and scrolls the wheels by
 * index. The four getters parse the fields and pad them again, so callers get one format however
 * the value was set.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import com.zyyoona7.wheel.WheelView
import app.config.AppContextHolder
import app.util.getScreenWidth
import app.util.parseIntOrDefault

/**
 * 两时间选择器：开始时间 + 结束时间
 */
class TimeRangeWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can reach the wheel directly. The item at position i shows i padded to
     * two digits, which setTime relies on when it uses the parsed number as the position.
     */
    val startHourWheel: WheelView<String> = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..23) add(String.format("%02d", i))
        })
    }
    val startMinuteWheel: WheelView<String> = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..59) add(String.format("%02d", i))
        })
    }
    val endHourWheel: WheelView<String> = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..23) add(String.format("%02d", i))
        })
    }
    val endMinuteWheel: WheelView<String> = WheelView<String>(context).apply {
        setData(mutableListOf<String>().apply {
            for (i in 0..59) add(String.format("%02d", i))
        })
    }

    /**
     * These start at "0", so the getters return "00" before any selection or setTime call.
     */
    private var selectedStartHour = "0"
    private var selectedStartMinute = "0"
    private var selectedEndHour = "0"
    private var selectedEndMinute = "0"

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        val screenWidthDp = getScreenWidth()
        val paddingDp = 24f
        // Subtracts 24dp, converted to pixels for the current density, from what getScreenWidth
        // returns. The same 24dp size sets the divider's width.
        val contentWidthDp = screenWidthDp - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, AppContextHolder.appContext.resources.displayMetrics)
        // Suppose getScreenWidth returns 1080 and the density is 3: 1080 - 72 = 1008, which
        // becomes 100 after truncation. Each colon column then gets 100 and each wheel 200, so the
        // row is 4 × 200 + 2 × 100 + 72 = 1072 wide.
        val wheelWidthDp = (contentWidthDp / 10).toInt()
        val wheelWidthPx = wheelWidthDp * 2

        addView(startHourWheel, wheelWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_theme_weak))
            gravity = Gravity.CENTER_HORIZONTAL
        }, LayoutParams(wheelWidthDp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
        addView(startMinuteWheel, wheelWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A bar 24dp wide and 1dp tall, centred vertically between the start and end groups.
        addView(View(context).apply {
            setBackgroundColor(-0x4d4d4e)
        }, LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, AppContextHolder.appContext.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, AppContextHolder.appContext.resources.displayMetrics).toInt()
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
        addView(endHourWheel, wheelWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(TextView(context).apply {
            text = ":"
            textSize = 18f
            setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_theme_weak))
            gravity = Gravity.CENTER_HORIZONTAL
        }, LayoutParams(wheelWidthDp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
        addView(endMinuteWheel, wheelWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)

        // All four wheels get the same settings: five visible rows, flat rather than curved, and
        // theme colours for the selected row and the other rows.
        startHourWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> selectedStartHour = data }
        }
        startMinuteWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> selectedStartMinute = data }
        }
        endHourWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> selectedEndHour = data }
        }
        endMinuteWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            setCurved(false)
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            setRefractRatio(1.0f)
            setSelectedItemTextColorRes(R.color.color_theme_weak)
            setNormalItemTextColorRes(R.color.color_text_second)
            setOnItemSelectedListener { _, data, _ -> selectedEndMinute = data }
        }
    }

    /**
     * Stores each value as the text of its parsed number, so "07" becomes "7". Then scrolls each
     * wheel to that number as the index, which shows "07". No range check is made, so callers must
     * pass hours 0–23 and minutes 0–59.
     */
    fun setTime(startHour: String, startMinute: String, endHour: String, endMinute: String) {
        this.selectedStartHour = startHour.parseIntOrDefault().toString()
        this.selectedStartMinute = startMinute.parseIntOrDefault().toString()
        this.selectedEndHour = endHour.parseIntOrDefault().toString()
        this.selectedEndMinute = endMinute.parseIntOrDefault().toString()
        startHourWheel.setSelectedItemPosition(startHour.parseIntOrDefault())
        startMinuteWheel.setSelectedItemPosition(startMinute.parseIntOrDefault())
        endHourWheel.setSelectedItemPosition(endHour.parseIntOrDefault())
        endMinuteWheel.setSelectedItemPosition(endMinute.parseIntOrDefault())
    }

    /**
     * Pads the stored text again, so "7" from setTime and "07" from the wheel both come back as
     * "07".
     */
    val endHour: String get() = String.format("%02d", selectedEndHour.parseIntOrDefault())
    val endMinute: String get() = String.format("%02d", selectedEndMinute.parseIntOrDefault())
    val startHour: String get() = String.format("%02d", selectedStartHour.parseIntOrDefault())
    val startMinute: String get() = String.format("%02d", selectedStartMinute.parseIntOrDefault())
}
