package app.util

import app.config.AppContextHolder

/**
 * 屏幕宽度（像素）
 */
fun getScreenWidth(): Int = AppContextHolder.getContext().resources.displayMetrics.widthPixels
