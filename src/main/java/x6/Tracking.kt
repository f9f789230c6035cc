package x6

import android.view.View
import app.tracking.EventTracker

/** 按钮点击埋点：按钮名 + 所在模块 */
fun View.trackClick(buttonName: CharSequence?, modelName: CharSequence?) =
    EventTracker.trackButtonClick(this, buttonName, modelName)
