/*
 * Caps the ScrollView's measured height at maxHeight pixels by rewriting the incoming height spec
 * as AT_MOST before the normal ScrollView measurement runs; zero or a negative value keeps the
 * parent's spec as given.
 */
package com.solbebex.baselib.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MaxHeightScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {


    /**
     * Height cap in pixels; set it before the next layout pass for it to take effect.
     */
    var maxHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The content may grow only up to maxHeight pixels, and no further than the parent allows.
        if (maxHeight > 0) {
            // UNSPECIFIED carries no usable size, so maxHeight alone is the cap; with a 400 px
            // parent limit and maxHeight 600 the cap is 400.
            val limit = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) maxHeight
                    else minOf(maxHeight, MeasureSpec.getSize(heightSpec))
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

}
