/*
 * Throttled click handler that opens buyer detail for the view model's buyerId, then records a
 * tracking event on anchorView.
 */
package com.mibevo.mall.ui.message

import android.view.View
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import app.tracking.EventTracker

/**
 * 点击 客户信息
 *
 * @param interval Long
 * @param anchorView View
 * @param fragment ConversationFragment
 */
class CustomerInfoClickListener(
    private val interval: Long,
    private val anchorView: View,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are dropped; for example, with
        // interval 500 and a click accepted at 1000, a click at 1400 is ignored and one at 1501
        // passes.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            CustomerDetailFragment.navigateToBuyerDetail(fragment.navController, fragment.createViewModel().buyerId)
            EventTracker.trackButtonClick(anchorView, "顾客信息", "顶部")
        }
    }
}
