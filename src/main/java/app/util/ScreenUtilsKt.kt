/*
 * Reads screen and status bar sizes in pixels from the app context's resources.
 */
package app.util

import app.config.AppContextHolder

/**
 * 屏幕宽度（像素）
 */
fun getScreenWidth(): Int = AppContextHolder.getContext().resources.displayMetrics.widthPixels

/**
 * 屏幕高度（像素）
 */
fun getScreenHeight(): Int = AppContextHolder.getContext().resources.displayMetrics.heightPixels

/**
 * 状态栏高度（像素），取系统 status_bar_height
 */
fun getStatusBarHeight(): Int {
    val resources = AppContextHolder.getContext().resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the system defines no such dimen, and the height is then
    // reported as 0.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
