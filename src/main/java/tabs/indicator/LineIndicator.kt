/*
 * Draws a tab layout's underline as a rounded bar at the bottom of the layout. onTabScrolled
 * interpolates the bar's edges between two tabs by the scroll fraction and stores them in a shared
 * rect, which draw then fills. The fill is a gradient when the end colour differs from color.
 * Sizes are kept in dp and multiplied by density when used.
 */
package tabs.indicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import github.xuqk.kdtablayout.KDTabLayout
import tabs.config.IndicatorConfig

/**
 * @description 线条指示器；height/width/radius 单位为dp
 */
class LineIndicator(tab: KDTabLayout) : IndicatorConfig(tab) {

    companion object {
        /** 宽度与Tab一致 */
        const val MODE_MATCH = 0
        /** 固定宽度 width */
        const val MODE_EXACT = 1
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val density = tab.resources.displayMetrics.density

    @get:JvmName("lineHeight")
    @set:JvmName("lineHeight")
    var height: Float = 0f

    @get:JvmName("lineWidth")
    @set:JvmName("lineWidth")
    var width: Float = 0f

    var color: Int = Color.BLACK
        set(value) {
            field = value
            // Setting color also resets the end colour, so gradientEndColor must be set after
            // color to get a gradient.
            gradientEndColor = value
        }

    /** 渐变结束色，与 color 相同时为纯色 */
    var gradientEndColor: Int = Color.BLACK

    var radius: Float = 0f

    var mode: Int = MODE_MATCH

    override fun init() {
        // Places the bar under the current tab before any scroll event arrives.
        onTabScrolled(tabLayout.currentItem, tabLayout.currentItem, 0f)
        postInvalidate()
    }

    override fun onTabScrolled(startItem: Int, endItem: Int, scrolledFraction: Float) {
        val startTab = tabLayout.getChildAt(startItem) ?: return
        val endTab = tabLayout.getChildAt(endItem) ?: startTab
        val widthPx = width * density
        fun left(v: android.view.View) =
            if (mode == MODE_EXACT) v.left + (v.width - widthPx) / 2 else v.left.toFloat()
        fun right(v: android.view.View) =
            if (mode == MODE_EXACT) v.right - (v.width - widthPx) / 2 else v.right.toFloat()
        // Linear interpolation: a fraction of 0 is the start tab and 1 is the end tab.
        rect.left = left(startTab) + (left(endTab) - left(startTab)) * scrolledFraction
        rect.right = right(startTab) + (right(endTab) - right(startTab)) * scrolledFraction
        rect.bottom = tabLayout.height.toFloat()
        rect.top = rect.bottom - height * density
    }

    override fun draw(canvas: Canvas) {
        // Skips drawing until a scroll update has produced a positive width.
        if (rect.width() <= 0f) return
        paint.shader = if (gradientEndColor == color) null else LinearGradient(
            rect.left, rect.centerY(), rect.right, rect.centerY(),
            color, gradientEndColor, Shader.TileMode.CLAMP
        )
        paint.color = color
        val r = radius * density
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
