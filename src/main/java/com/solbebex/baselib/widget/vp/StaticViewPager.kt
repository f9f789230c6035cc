/*
 * ViewPager that neither intercepts nor consumes touches, so swiping never changes pages and only
 * code can switch them.
 */
package com.solbebex.baselib.widget.vp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class StaticViewPager(context: Context, set: AttributeSet?) : ViewPager(context, set) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves touches to the page's child views instead of the pager claiming
        // drags.
        return false
    }

    /**
     * 不消费触摸事件，禁止手势滑动
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
