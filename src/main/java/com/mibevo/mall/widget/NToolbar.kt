/*
 * A toolbar layout that inflates n_toolbar and exposes its back button and title view. The title
 * comes from the n_toolbar_title attribute, both in XML and through data binding. Tapping back
 * calls onBackPressed on the hosting Activity. Taps closer together than 500ms are ignored.
 */
package com.mibevo.mall.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.mibevo.mall.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.config.AppContextHolder

/**
 * Data binding routes n_toolbar_title to setTitle, the setter of the title property below.
 */
@BindingMethods(
        BindingMethod(attribute = "n_toolbar_title", method = "setTitle", type = NToolbar::class)
)
class NToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val backBtn: ImageView
    val titleTextView: TextView

    var title: CharSequence
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    init {
        inflate(context, R.layout.n_toolbar, this)
        if (!isInEditMode) {
            elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, AppContextHolder.instance.appContext().resources.displayMetrics)
        }
        isClickable = true
        isFocusable = true
        backBtn = findViewById(R.id.toolbar_iv_back)
        titleTextView = findViewById(R.id.toolbar_tv_title)
        // 处理自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.NToolbar).apply {
            // If the attribute is absent, getString returns null and the title becomes empty.
            titleTextView.text = getString(R.styleable.NToolbar_n_toolbar_title)
            recycle()
        }
        // The click handler casts context to Activity, so the toolbar must be inflated with an
        // Activity context. lastClickTime starts at 0, so the first tap always passes.
        backBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    (context as Activity).onBackPressed()
                }
                // Tracking runs on every tap, including taps dropped by the 500ms check.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

}
