/*
 * A BaseWebView that uses the platform webViewStyle as its default style. It holds a regex that
 * matches quoted http strings containing imghost followed by images.
 */
package com.mibevo.mall.widget

import android.content.Context
import android.util.AttributeSet
import com.mibevo.mall.widget.webview.BaseWebView

class SimpleWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.webViewStyle
) : BaseWebView(context, attrs, defStyleAttr) {

    private val imagePattern = "\"http.*?imghost.*?images.*?\"".toRegex()

}
