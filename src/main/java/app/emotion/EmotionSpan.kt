/*
 * Draws a drawable resource inline in text, scaled from the given width, without changing the line
 * height. getDrawable loads the image and sets its bounds once; getSize reports the image's right
 * edge as the advance width and copies the paint's font metrics, and draw shifts the canvas and
 * paints the image.
 */
package app.emotion

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.config.AppContextHolder
import java.lang.ref.WeakReference

class EmotionSpan(
    private val context: Context,
    private val emotionId: String,
    @DrawableRes private val resId: Int,
    private val width: Int,
    private val height: Int
) : DynamicDrawableSpan(ALIGN_BASELINE) {

    private var drawableRef: WeakReference<Drawable?>? = null
    /**
     * 4sp converted to pixels with the application's display metrics, so it is 12 at a scaled
     * density of 3.
     */
    private var verticalPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        4f,
        AppContextHolder.appInstance.context.resources.displayMetrics
    ).toInt()

    val cachedDrawable: Drawable get() {
        if (drawableRef?.get() == null) {
            val drawable = getDrawable()
            drawableRef = WeakReference(drawable)
        }
        return drawableRef!!.get()!!
    }


    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int,
        x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        val b = cachedDrawable
        val save = canvas.save()
        val fontTop = y + paint.fontMetricsInt.top
        // Centre the drawable on the text line, shifted up by the padding
        val transY: Float = (y
                - (paint.fontMetricsInt.bottom
                - paint.fontMetricsInt.top + fontTop - fontTop) / 2.0f
                - verticalPadding)
        // The fontTop terms cancel. With y 100, top -30, bottom 8 and padding 12, the shift is 100
        // - 19 - 12 = 69, and the bounds' top offset applies after that.
        canvas.translate(x, transY)
        b.draw(canvas)
        canvas.restoreToCount(save)
    }

    private var verticalOffset = 0
    private var drawable: Drawable? = null
    private var drawWidth = 0
    private var drawHeight = 0
    override fun getDrawable(): Drawable {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resId)
            // Height comes from the width argument, and width follows the image's aspect ratio.
            // Width 48 with an 80x64 image gives 60x48; height 60 then centres it with an offset
            // of (60 - 48) / 2 = 6, giving bounds (0, 6, 60, 54).
            drawHeight = width
            drawWidth = drawHeight * drawable!!.intrinsicWidth / drawable!!.intrinsicHeight
            verticalOffset = (height - drawHeight) / 2
            drawable!!.setBounds(0, verticalOffset, drawWidth, drawHeight + verticalOffset)
        }
        return drawable!!
    }


    override fun getSize(
        paint: Paint, text: CharSequence?,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = cachedDrawable
        val rect = d.bounds
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            fm.ascent = fontMetricsInt.ascent
            fm.descent = fontMetricsInt.descent
            fm.top = fontMetricsInt.top
            fm.bottom = fontMetricsInt.bottom
        }
        return rect.right
    }
}
