/*
 * Throttles taps on the fourth action button: a tap counts only when more than interval
 * milliseconds have passed since the last accepted one, then view's label goes to onActionClick.
 */
package com.mibevo.mall.ui.rights.card

import android.view.View
import android.widget.TextView

/**
 * 自定义的 OnClickListener
 * @param interval 防止重复点击的时间间隔（毫秒）
 */
class FourthButtonClickListener(private val interval: Long, private val view: View, private val fragment: RightsCardDetailFragment) :
    View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: android.view.View) {


        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            fragment.onActionClick((view as TextView).text.toString())
        }

    }
}
