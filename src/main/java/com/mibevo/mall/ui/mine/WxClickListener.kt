/*
 * Throttles taps on the WeChat friend share button and shares the fragment's current share data
 * with the argument "4".
 */
package com.mibevo.mall.ui.mine

import android.view.View
import app.share.ShareHelper

class WxClickListener(
    private val interval: Long, // 间隔时间
    private val targetView: View,
    private val fragment: InvitationCodeFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // The comparison is strict: with interval 500, taps at 1000 and 1500 ms leave only the
        // first accepted.
        if (nowTime - lastClickTime > interval) {
            lastClickTime = nowTime
            val activity = InvitationCodeFragment.activityOf(fragment)
            activity?.let { ShareHelper.shareToWx(it, "4", fragment.viewModel.getShareData().value) }
        }
    }
}
