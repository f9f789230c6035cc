/*
 * Puts a network-error overlay with a retry action over a view, or removes its loading overlays.
 */
package w6

import android.view.View
import app.share.showNetworkError
import app.util.LoadingViews

/** 页面上的状态覆盖层 */
object DialogUtils {
    /** 网络错误 + 重试按钮（backgroundColor 为 -1 时白底） */
    fun showRetry(view: View, backgroundColor: Int, onRetry: () -> Unit) =
        view.showNetworkError(backgroundColor, onRetry)

    fun showContent(view: View) = LoadingViews.removeLoadingViews(view)
}
