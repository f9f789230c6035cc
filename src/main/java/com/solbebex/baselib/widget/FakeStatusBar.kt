/*
 * A plain View whose only job is to carry its class name as its tag, so that BaseFragment can find
 * and resize it.
 */
package com.solbebex.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 状态栏占位视图：页面按其 tag（类名）找到它，全屏时设为状态栏高度，否则高度为 0 并隐藏
 */
class FakeStatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The tag must equal the string adjustFakeStatusBar searches for; both sides take it from the
     * class name.
     */
    init {
        tag = FakeStatusBar::class.simpleName
    }
}
