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
