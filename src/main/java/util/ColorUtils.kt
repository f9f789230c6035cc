/*
 * Resolves a color resource to an ARGB int using the context from AppContextHolder.
 */
package util

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.config.AppContextHolder

/**
 * 颜色资源取值
 */
object ColorUtils {

    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextHolder.getContext(), id)
}
