/*
 * Throttles taps on the WeChat moments share button and shares the fragment's current share data
 * with the argument "6".
 */
package com.mibevo.mall.ui.mine

import android.view.View
import app.share.ShareHelper

class WxMomentClickListener(
    private val interval: Long, // 间隔时间
    private val targetView: View,
    private val fragment: InvitationCodeFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            val activity = InvitationCodeFragment.activityOf(fragment)
            // If activityOf returns null, the tap is consumed but no share is made.
            activity?.let { ShareHelper.shareToWx(it, "6", fragment.viewModel.getShareData().value) }
        }
    }
}
