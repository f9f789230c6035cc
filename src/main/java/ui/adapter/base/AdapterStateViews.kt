/*
 * Extension functions that put an empty, network-error or loading placeholder into any
 * BaseQuickAdapter. Each one inflates a layout from the application context, sets its background
 * colour and passes it to setEmptyView. The empty and error variants share one layout that has an
 * icon, a text and a button; the loading variant uses its own layout. The empty and loading
 * variants clear the data first, while the error variant keeps the current items.
 */
package ui.adapter.base

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.App
import com.mibevo.mall.R

fun BaseQuickAdapter<*, *>.showEmptyView(
    @ColorInt backgroundColor: Int = Color.TRANSPARENT,
    @DrawableRes iconRes: Int = R.drawable.dzkz,
    text: String = App.instance.getString(R.string.app_empty_list),
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    val view = LayoutInflater.from(App.instance).inflate(R.layout.adapter_state_empty, null)
        .apply { setBackgroundColor(backgroundColor) }
    view.findViewById<ImageView>(R.id.state_icon).setImageResource(iconRes)
    view.findViewById<TextView>(R.id.state_text).text = text
    view.findViewById<TextView>(R.id.state_button).apply {
        // The button is hidden when buttonText is null or empty, but the listener is set either
        // way and does nothing when onClick is null.
        isVisible = !buttonText.isNullOrEmpty()
        this.text = buttonText
        setOnClickListener {
            onClick?.invoke()
        }
    }

    // 清空一下旧数据
    setList(emptyList())
    // This runs after the list is emptied because the adapter shows its empty view only while it
    // has no items.
    setEmptyView(view)
}

fun BaseQuickAdapter<*, *>.showErrorView(
    @ColorInt backgroundColor: Int = Color.TRANSPARENT,
    onRetry: (() -> Unit)? = null
) {
    val view = LayoutInflater.from(App.instance).inflate(R.layout.adapter_state_empty, null)
        .apply { setBackgroundColor(backgroundColor) }
    view.findViewById<ImageView>(R.id.state_icon).setImageResource(R.drawable.wlbgjal)
    view.findViewById<TextView>(R.id.state_text).text = "网络有点不给力啊~"
    view.findViewById<TextView>(R.id.state_button).apply {
        isVisible = true
        this.text = "点击重试"
        setOnClickListener {
            onRetry?.invoke()
        }
    }

    setEmptyView(view)
}

fun BaseQuickAdapter<*, *>.showLoadingView(
    @ColorInt backgroundColor: Int = Color.TRANSPARENT
) {
    // The list is cleared directly, with no notify call before setEmptyView.
    data.clear()
    // The cast needs the loading layout's root to be a ViewGroup; any other root throws
    // ClassCastException.
    val view = LayoutInflater.from(App.instance).inflate(R.layout.adapter_loading_item, null) as ViewGroup
    view.setBackgroundColor(backgroundColor)
    setEmptyView(view)
}
