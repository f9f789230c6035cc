/*
 * Binding adapter for the clearClick attribute: a true flag hides the view with GONE, and false
 * shows it.
 */
package app.bindingadapter

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * 清除按钮的适配器，由 Binding 类的 executeBindings 直接调用：输入为空时隐藏清除按钮，有内容时显示
 */
object ClickBindingAdapter {

    @JvmStatic
    @BindingAdapter("clearClick")
    fun clearClick(view: View, empty: Boolean) {
        view.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
