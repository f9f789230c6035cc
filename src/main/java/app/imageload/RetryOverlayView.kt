/*
 * Supplies a retry prompt for the image holder: a FrameLayout holding one centred white label on a
 * rounded background, with no separate error view.
 */
package app.imageload

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.config.AppContextHolder
import app.util.createBackground
import app.view.ImageViewHolder

/**
 * 重试覆盖层
 */
class RetryOverlayView(private val context: Context) : ImageViewHolder(context) {

    /**
     * Padding is converted from dp with the application context's display metrics, not this view's
     * context, giving 22dp left and right and 15dp top and bottom.
     */
    override fun createLayout(): View {
        return FrameLayout(context).apply {
            addView(
                TextView(context).apply {
                    text = "点击重新加载"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(Color.WHITE)

                    setPadding(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, AppContextHolder.context.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, AppContextHolder.context.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, AppContextHolder.context.resources.displayMetrics).toInt()
                    )

                    // The background is drawn with a corner radius of 10 by createBackground.
                    background = createBackground(solidColor = 0x4C000000, roundRadius = 10f)
                }, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }
    }

    /**
     * Returning null means this holder supplies no error view of its own.
     */
    override fun createErrorView(): View? {
        return null
    }

}
