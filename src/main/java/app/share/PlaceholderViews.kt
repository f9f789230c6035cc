/*
 * Shows full-area placeholder covers (a network error or a custom image, text and optional button)
 * on a view by handing the shared error-page layout and a binding lambda to
 * LoadingViews.showCustomCover. Each binding lambda only sets up whatever ViewGroup it is given:
 * it sets the background, image and text, then shows or hides the action button. The
 * PlaceholderViews object forwards to the extension functions so Java callers can use static-style
 * calls.
 */
package app.share

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.util.LoadingViews
import com.mibevo.mall.R

/**
 * 显示网络错误占位图
 *
 * @param onRetry 重试按钮点击回调
 */
fun View.showNetworkError(
    backgroundColor: Int,
    onRetry: (() -> Unit)?
) {
    // 显示自定义封面布局
    val resId = R.layout.layout_base_error_page
    // The network-error cover always shows the retry button; a null onRetry still makes the button
    // visible, but clicking it does nothing.
    val vBinding = { view: ViewGroup ->
        view.run {
            setBackgroundColor(backgroundColor)

            // 绑定自定义内容
            findViewById<ImageView>(R.id.iv_place_holder).setImageResource(R.drawable.ic_place_holder_net_error)
            findViewById<TextView>(R.id.tv_place_holder).text = "网络有点不给力啊~"

            val btnAction = findViewById<TextView>(R.id.btn_action)

            // 设置重试按钮
            btnAction.visibility = View.VISIBLE
            btnAction.text = "点击重试"
            btnAction.setOnClickListener {
                onRetry?.invoke()
            }
        }
    }
    // A function reference to showCustomCover, invoked like a normal call with the receiver view,
    // the layout and the binding.
    val show = LoadingViews::showCustomCover
    show(this, resId, vBinding)
}

/**
 * 显示自定义占位图
 *
 * @param drawableRes 占位图资源
 * @param text 描述文字
 * @param backgroundColor 背景颜色，默认透明色
 * @param btnActionText 按钮文字，为空时不显示按钮
 * @param onActionClick 按钮点击回调
 */
fun View.showPlaceholder(
    @DrawableRes drawableRes: Int,
    text: String,
    backgroundColor: Int = Color.TRANSPARENT,
    btnActionText: String? = null,
    onActionClick: (() -> Unit)? = null
) {
    // 显示自定义封面布局
    val resId = R.layout.layout_base_error_page
    val vBinding = { view: ViewGroup ->
        view.run {
            setBackgroundColor(backgroundColor)

            // 绑定自定义内容
            findViewById<ImageView>(R.id.iv_place_holder).setImageResource(drawableRes)
            findViewById<TextView>(R.id.tv_place_holder).text = text

            val btnAction = findViewById<TextView>(R.id.btn_action)
            // Null or empty button text hides the button, and return@run leaves the binding early
            // so no listener is attached.
            if (btnActionText.isNullOrEmpty()) {
                btnAction.visibility = View.GONE
                return@run
            }
            // 绑定或隐藏按钮
            btnAction.visibility = View.VISIBLE
            btnAction.text = btnActionText
            btnAction.setOnClickListener {
                onActionClick?.invoke()
            }
        }
    }

    LoadingViews.showCustomCover(this, resId, vBinding)
}

/**
 * 上面两个扩展函数的对象写法：PlaceholderViews.showPlaceholder(view, ...) 等
 */
object PlaceholderViews {
    @JvmStatic
    fun showNetworkError(view: View, backgroundColor: Int, onRetry: (() -> Unit)?) =
        view.showNetworkError(backgroundColor, onRetry)

    /**
     * The onRetry argument is forwarded as onActionClick, so it only runs when btnActionText is
     * non-empty.
     */
    @JvmStatic
    fun showPlaceholder(
        view: View,
        @DrawableRes drawableRes: Int,
        text: String,
        backgroundColor: Int = Color.TRANSPARENT,
        btnActionText: String? = null,
        onRetry: (() -> Unit)? = null
    ) = view.showPlaceholder(drawableRes, text, backgroundColor, btnActionText, onRetry)
}
