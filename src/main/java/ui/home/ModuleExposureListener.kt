/*
 * Reports an exposure through trackExposure each time a list child is attached to the window,
 * tagged with the text of its moduleNameText view, or null when that view is missing.
 */
package ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibevo.mall.R
import app.tracking.EventTracker.trackExposure

/**
 * 首页模块入口曝光：模块卡片进入列表显示区时上报一次曝光（模块名）
 */
class ModuleExposureListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        trackExposure(view, mapOf("module_name" to view.findViewById<TextView>(R.id.moduleNameText)?.text?.toString()))
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
