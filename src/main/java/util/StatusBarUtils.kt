/*
 * Sets the status bar color directly on the window, and icon contrast through WindowCompat's
 * insets controller, which applies across supported API levels.
 */
package util

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * 状态栏颜色与明暗模式
 */
object StatusBarUtils {

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    /** isLight 为 true 时状态栏文字、图标为深色（适合浅色背景） */
    fun setLightMode(activity: Activity, isLight: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isLight
    }
}
