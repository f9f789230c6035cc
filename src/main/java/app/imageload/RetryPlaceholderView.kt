/*
 * Builds the same centred retry label as RetryOverlayView and, unlike it, also supplies an error
 * view: a bottom-aligned white text view created once and reused.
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

class RetryPlaceholderView(private val context: Context) : ImageViewHolder(context) {

    /**
     * Matches RetryOverlayView's layout exactly: 16sp white text, 22dp and 15dp padding from the
     * application context's metrics, and a rounded background centred in a wrap-content
     * FrameLayout.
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
     * Created on first access, so its gravity, padding and text settings are applied once and
     * every later access returns the same instance.
     */
    private val textView by lazy {
        TextView(context).apply {
            // Text sits at the bottom centre, lifted 46dp above the bottom edge by the padding; no
            // text is set here, so it starts empty.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setPadding(
                0,
                0,
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, AppContextHolder.context.resources.displayMetrics).toInt()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.WHITE)
        }
    }

    /**
     * Returns the same view on every call, and Android lets a view have only one parent, so it
     * must not be attached to two parents at once.
     */
    override fun createErrorView(): View {
        return textView
    }
}
