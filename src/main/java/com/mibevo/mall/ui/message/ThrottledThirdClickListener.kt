package com.mibevo.mall.ui.message

import android.view.View

/**
 * 防重复点击：距上次响应超过 interval 毫秒时发送输入内容
 *
 * @param interval Long
 * @param anchorView View
 * @param fragment ConversationFragment
 */
class ThrottledThirdClickListener(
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
        // Strictly greater: a click exactly interval ms later is dropped, which blocks double
        // sends.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            fragment.run { sendInput() }
        }
    }
}
