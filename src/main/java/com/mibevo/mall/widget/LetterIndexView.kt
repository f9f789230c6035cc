/*
 * Draws a vertical column of index letters ("#" and A to Z by default) and reports which letter
 * the finger is over. onSizeChanged splits the view height into equal rows. Both onDraw and
 * onTouchEvent depend on those row values, which stay zero until the view has a size. Touch input
 * moves selectedIndex and notifies the listener. setLetterIndex lets the host move the highlight
 * without triggering a callback.
 */
package com.mibevo.mall.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.mibevo.mall.R
import app.config.AppContextHolder

class LetterIndexView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private var viewWidth: Int = 0
    private var itemHeight: Float = 0f
    private var topOffset: Float = 0f
    private var maxTextWidth: Float = 0f
    private var maxTextHeight: Int = 0
    var textColor: Int = 0xFFB2B2B2.toInt()
    private var selectedTextColor = ContextCompat.getColor(context, R.color.colorPrimary)

    private val paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, AppContextHolder.instance.appContext().resources.displayMetrics)
    }
    private var listener: OnLetterSelectListener? = null
    private var letterArray: List<String> = listOf(
        "#",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )
    /**
     * A value of -1 means nothing has been chosen yet. In that case onDraw highlights the first
     * letter.
     */
    private var selectedIndex = -1


    /**
     * 获取显示字母索引的最大宽度和高度
     */
    private fun getMaxTextSize() {
        // These are running maxima and are never reset, so calling this again can only keep or
        // grow the stored sizes.
        letterArray.forEach {
            maxTextWidth = Math.max(maxTextWidth, paint.measureText(it))
            maxTextHeight = Math.max(maxTextHeight, measureTextHeight(it))
        }
    }

    /**
     * 获取每个文字的高度
     */
    fun measureTextHeight(text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        // The height is the glyph bounds plus 4dp of padding, truncated to an int. For example,
        // 12px bounds at density 2 give 12 + 8 = 20.
        return (rect.height() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, AppContextHolder.instance.appContext().resources.displayMetrics)).toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        // 画字母索引
        letterArray.forEachIndexed { index, text ->
            val textWidth = paint.measureText(text)
            val textWidthOffset = (viewWidth - textWidth) / 2
            val textHeight = measureTextHeight(text)
            // The baseline is the row top plus half of (row height + text height). For example,
            // with topOffset 0, itemHeight 40, index 2 and textHeight 20: 0 + 80 + 30 = 110.
            val textHeightOffset = topOffset + (index * itemHeight) + (itemHeight + textHeight) / 2

            // 字母选中效果
            if (index == selectedIndex || (index == 0 && selectedIndex == -1)) {
                paint.color = selectedTextColor
                paint.isFakeBoldText = true
            } else {
                paint.color = textColor
                paint.isFakeBoldText = false
            }
            canvas?.drawText(text, textWidthOffset, textHeightOffset, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 宽或高为wrap_content时，按文字大小测量
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            getMaxTextSize()

            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = (maxTextWidth + 10).toInt()
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                // Each letter gets its padded height plus 15px. For example, (20 + 15) × 27
                // letters = 945.
                measuredHeight = (maxTextHeight + 15) * letterArray.size
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        // For example, h = 945 with 27 letters gives rows of 35. With equal rows, topOffset works
        // out to zero apart from float rounding.
        itemHeight = h * 1.0f / letterArray.size
        topOffset = (h - itemHeight * letterArray.size) / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // 根据滑动的位置计算出选中的字母
                val index = ((event.y - topOffset) / itemHeight).toInt()
                // toInt truncates toward zero, so a touch up to one row above the top still maps
                // to index 0. Staying on the same row during a move sends no repeat callback.
                if (index == selectedIndex) return true

                // Touches outside every row are ignored and the current selection is kept.
                if (index in letterArray.indices) {
                    selectedIndex = index
                    listener?.onLetterSelected(letterArray[selectedIndex], selectedIndex)
                    invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // The release callback fires even if no letter was selected during the gesture.
                listener?.onTouchReleased()
            }
        }
        // Consuming every event keeps the MOVE events coming for the drag.
        return true
    }

    /**
     * An unknown letter gives -1, which draws the first letter highlighted. The listener is not
     * called here.
     */
    fun setLetterIndex(letter: String) {
        val newIndex = letterArray.indexOf(letter)
        if (selectedIndex != newIndex) {
            selectedIndex = newIndex
            invalidate()
        }
    }

    var lettersArray: List<String>
        get() = letterArray
        set(value) {
            // The setter only swaps the list. selectedIndex and the row sizes keep their values
            // until the next onSizeChanged, and no redraw is requested.
            letterArray = value
        }

    fun setOnTouchLetterListener(listener: OnLetterSelectListener) {
        this.listener = listener
    }

    interface OnLetterSelectListener {
        fun onLetterSelected(letter: String, index: Int)

        fun onTouchReleased()
    }
}
