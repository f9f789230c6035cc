package com.mibevo.mall.ui.message

import android.view.View

/**
 * 防重复点击：距上次响应超过 interval 毫秒时切换功能面板
 *
 * @param interval Long
 * @param anchorView View
 * @param fragment ConversationFragment
 */
class ThrottledSecondClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click passes the interval check.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // Strictly greater: a click exactly interval ms after the last one is dropped. Only
        // accepted clicks reset the window.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            fragment.run { toggleFunctionPanel() }
        }
    }
}
