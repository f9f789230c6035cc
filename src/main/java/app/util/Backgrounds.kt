/*
 * Builds a one-color GradientDrawable whose four corners share one radius; the default 0 leaves
 * them square.
 */
package app.util

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * 纯色圆角背景：roundRadius 为圆角半径（像素）
 */
fun createBackground(@ColorInt solidColor: Int, roundRadius: Float = 0f): GradientDrawable =
    GradientDrawable().apply {
        setColor(solidColor)
        cornerRadius = roundRadius
    }
