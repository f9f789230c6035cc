package com.mibevo.mall.ui.message

import android.view.View

/**
 * 防重复点击：距上次响应超过 interval 毫秒时切换表情面板
 *
 * @param interval Long
 * @param anchorView View
 * @param fragment ConversationFragment
 */
class ThrottledFirstClickListener(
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
        // Strictly greater: with interval 500, a click exactly 500 ms after the last one is
        // dropped.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            fragment.run { toggleEmotionPanel() }
        }
    }
}
