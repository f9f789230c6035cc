/*
 * Returns the screen width from app.util's getScreenWidth. It is imported under an alias so it
 * does not clash with this method's name.
 */
package screen

import app.util.getScreenWidth as screenWidth

/**
 * 屏幕尺寸
 */
object ScreenUtils {
    fun getScreenWidth(): Int = screenWidth()
}
