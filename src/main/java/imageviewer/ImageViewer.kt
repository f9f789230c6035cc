/*
 * Shows images full screen by laying a black FrameLayout over a caller-supplied parent, with one
 * ImageView reused for every page. The configuration setters are called first, then show builds
 * the overlay and a gesture detector. A horizontal fling moves current by one step and reloads the
 * image through Glide, while a confirmed tap or handleBackPressed removes the overlay. isShowing
 * depends only on whether overlay is non-null; show sets it and dismiss clears it.
 */
package imageviewer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.imageload.ImageScale
import app.view.ImageViewHolder
import com.bumptech.glide.Glide
import kotlin.math.abs

/**
 * 看图：在给定的父布局上铺一层黑底全屏视图，显示一组图片中的一张，左右滑动翻页，点击或返回键关闭
 */
class ImageViewer {

    /**
     * 页码指示，getView 为显示页码的 TextView
     */
    class Indicator(private val view: View) {
        fun getView(): View = view
    }

    private var context: Context? = null
    private var imageScale: ImageScale = ImageScale.DEFAULT
    private var placeholderView: ImageViewHolder? = null
    /**
     * The drawable of the returned view becomes the loading placeholder for the same index.
     */
    private var sourceViewProvider: ((Int) -> ImageView?)? = null
    private var pageChangeListener: ((Int) -> Unit)? = null
    private var indicator: Indicator? = null

    private var overlay: FrameLayout? = null
    private var images: List<Any?> = emptyList()
    private var current = 0

    fun setContext(context: Context) {
        // A new white 16sp TextView replaces any earlier indicator each time the context is set.
        this.context = context
        indicator = Indicator(TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        })
    }

    fun setImageScale(scale: ImageScale) {
        imageScale = scale
    }

    fun setPlaceholderView(holder: ImageViewHolder) {
        placeholderView = holder
    }

    /**
     * 第 index 张图在页面上的缩略图
     */
    fun setSourceViewProvider(provider: (Int) -> ImageView?) {
        sourceViewProvider = provider
    }

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        pageChangeListener = listener
    }

    fun getIndicator(): Indicator? = indicator

    fun isShowing(): Boolean = overlay != null

    @SuppressLint("ClickableViewAccessibility")
    fun show(parent: ViewGroup, images: List<Any?>, position: Int) {
        // Any previous overlay is removed first, so calling show twice never stacks two layers.
        dismiss()
        // An empty list leaves nothing showing.
        if (images.isEmpty()) return
        // Without an explicit context the parent's context is used, and the indicator is created
        // from it on the first show.
        val ctx = context ?: parent.context
        if (indicator == null) setContext(ctx)
        this.images = images
        // Clamped into range: with 3 images, position 7 opens index 2 and -1 opens index 0.
        current = position.coerceIn(0, images.size - 1)

        val imageView = ImageView(ctx).apply {
            // FIT_WIDTH aligns the image to the top start edge; every other scale setting centers
            // it.
            scaleType = when (imageScale) {
                ImageScale.FIT_WIDTH -> ImageView.ScaleType.FIT_START
                else -> ImageView.ScaleType.FIT_CENTER
            }
        }
        val layout = FrameLayout(ctx).apply {
            setBackgroundColor(Color.BLACK)
            // Being clickable makes the overlay consume touches even when the gesture detector
            // returns false, so those touches do not reach views underneath.
            isClickable = true
            addView(imageView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            placeholderView?.createLayout()?.let {
                // The holder's placeholder layout is added centered but hidden.
                it.visibility = View.GONE
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            indicator?.getView()?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = 60 })
            }
        }
        val detector = GestureDetector(ctx, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector receive the rest of the gesture, so flings
            // and single taps are recognized.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                dismiss()
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A mostly vertical fling is not handled here.
                if (abs(velocityX) < abs(velocityY)) return false
                // A leftward fling (negative velocity) moves forward: from index 1, a left fling
                // loads 2 and a right fling loads 0.
                val next = if (velocityX < 0) current + 1 else current - 1
                // At either end the fling is still consumed, but nothing changes and the listener
                // is not called.
                if (next in images.indices) {
                    current = next
                    load(imageView)
                    pageChangeListener?.invoke(current)
                }
                return true
            }
        })
        layout.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        parent.addView(layout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layout
        load(imageView)
    }

    private fun load(imageView: ImageView) {
        // getOrNull hands Glide a null source instead of throwing if the index is out of range.
        val source = images.getOrNull(current)
        // With no provider, or no view for this index, Glide loads without a placeholder.
        val thumbnail = sourceViewProvider?.invoke(current)?.drawable
        Glide.with(imageView).load(source).placeholder(thumbnail).into(imageView)
    }

    fun dismiss() {
        // Removes the overlay from whatever parent it currently has, and does nothing when no
        // overlay is showing.
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    /**
     * 看图打开时关闭它并消费返回键
     */
    fun handleBackPressed(): Boolean {
        if (!isShowing()) return false
        dismiss()
        return true
    }
}

/**
 * 建一个看图器并在其上执行配置
 */
fun kdImageViewer(block: ImageViewer.() -> Unit): ImageViewer = ImageViewer().apply(block)
