package r7

import app.util.screenHeight
import app.util.showShortToast

/** 提示（交给 app.util.showShortToast） */
object ToastUtils {
    /**
     * show and showToast both forward to showShortToast. getScreenHeight returns app.util's
     * screenHeight.
     */
    fun show(text: String?) = showShortToast(text)

    fun showToast(text: String?) = showShortToast(text)

    fun getScreenHeight(): Int = screenHeight
}
