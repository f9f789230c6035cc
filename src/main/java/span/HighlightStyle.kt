/*
 * Draws a span of text as a rounded tag with a left-to-right gradient background, vertically
 * centred on the surrounding line. getSize and draw measure the text with the same enlarged paint
 * copy, so the width reserved for the tag matches what is drawn.
 */
package span

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * 标签样式：把一段文字画成圆角渐变底色的小标签（如"分销""自提""拼团"）。
 * 尺寸单位为 dp（textSize 为 sp）：上下内边距、左右内边距、字号、左外边距、右外边距，
 * 文字颜色，渐变起止色（从左到右），圆角半径。
 */
class HighlightStyle(
    private val paddingVertical: Float,
    private val paddingHorizontal: Float,
    private val textSize: Float,
    private val marginLeft: Float,
    private val marginRight: Float,
    private val textColor: Int,
    private val startColor: Int,
    private val endColor: Int,
    private val radius: Float
) : ReplacementSpan() {

    /**
     * Converts with the system display metrics, not those of a view's context.
     */
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)

    /**
     * Copies the line's paint, so changing the size and colour never leaks into the host text. The
     * qualified name picks the span's textSize over Paint's own.
     */
    private fun tagPaint(paint: Paint) = Paint(paint).apply { textSize = sp(this@HighlightStyle.textSize) }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = tagPaint(paint).measureText(text ?: "", start, end)
        // The width is both margins plus padding on each side plus the text, truncated to whole
        // pixels. For example, at density 2 with 2dp margins, 4dp padding and 40px of text: 4 + 16
        // + 40 + 4 = 64. fm is left untouched, so the line keeps its own height.
        return (dp(marginLeft) + dp(paddingHorizontal) * 2 + textWidth + dp(marginRight)).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = tagPaint(paint)
        val textWidth = p.measureText(text ?: "", start, end)
        val metrics = p.fontMetrics
        // The tag is centred on the line's text: its height is the tag text's height plus the
        // vertical padding.
        val lineCenter = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        val tagHeight = metrics.descent - metrics.ascent + dp(paddingVertical) * 2
        val left = x + dp(marginLeft)
        val rect = RectF(left, lineCenter - tagHeight / 2, left + textWidth + dp(paddingHorizontal) * 2, lineCenter + tagHeight / 2)
        val bg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, dp(radius), dp(radius), bg)
        p.color = textColor
        // Puts the middle of the tag text's ascent-to-descent box on lineCenter, which is also the
        // rect's centre.
        val baseline = lineCenter - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text ?: "", start, end, rect.left + dp(paddingHorizontal), baseline, p)
    }
}
