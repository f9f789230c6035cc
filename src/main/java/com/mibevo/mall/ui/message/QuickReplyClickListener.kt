/*
 * Throttled click handler that calls the fragment's invokeRefresh and then records a tracking
 * event on anchorView.
 */
package com.mibevo.mall.ui.message

import android.view.View
import app.tracking.EventTracker

/**
 * 点击"快捷回复"
 *
 * @param interval Long
 * @param anchorView View
 * @param fragment ConversationFragment
 */
class QuickReplyClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click is measured against the epoch and passes
        // for any realistic interval.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            fragment.run { invokeRefresh() }
            EventTracker.trackButtonClick(anchorView, "快捷回复", "底部")
        }
    }
}
