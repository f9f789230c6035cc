/*
 * Shows a settings icon that the user can long-press and then drag around its parent by changing
 * its margins, and that snaps to the nearer side when released. Touch events go first to a
 * GestureDetector, and onLongPress calls startDrag, which vibrates and sets the dragging flag.
 * While that flag is set, onTouchEvent sends each move to drag and the final up or cancel to
 * snapToEdge, which clears the flag. The snapped margins are written into companion fields that
 * every instance shares.
 */
package com.solbebex.baselib.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import app.config.AppContextHolder
import com.mibevo.mall.R

class DeveloperSettingFloatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatImageView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {
    private var lastTouchX: Float = 0f // 最后触摸位置的x
    private var lastTouchY: Float = 0f // 最后触摸位置的y

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator // 震动器

    private val gestureDetector = GestureDetector(context, this)// 手势检测
    /**
     * Set only by startDrag and cleared only by snapToEdge; drag and the snap run only while it is
     * true.
     */
    private var dragging: Boolean = false

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.baselib_setting)

    }

    /**
     * 贴边
     */
    private fun snapToEdge() {
        // Returning early when no drag is in progress means a repeated up or cancel changes
        // nothing.
        if (!dragging) {
            return
        }
        dragging = false
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // The view's horizontal centre is compared with half the screen width, so this expects
        // layoutParams.width to hold a pixel size. Example: width 1080, view 100, marginStart 600
        // gives a centre at 650, and 650/1080 ≈ 0.60 > 0.5, so marginStart becomes 980.
        if ((layoutParams.marginStart + layoutParams.width / 2).toFloat() / resources.displayMetrics.widthPixels > 0.5f) {
            layoutParams.marginStart = resources.displayMetrics.widthPixels - layoutParams.width
        } else {
            layoutParams.marginStart = 0
        }

        setLayoutParams(layoutParams)// 设置布局属性
        val currentParams = getLayoutParams()
        // The margins that result from the snap are copied into the companion, so they hold the
        // resting spot of whichever instance was dragged last.
        lastMarginStart =
            if (currentParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(currentParams) else 0
        lastMarginTop = (currentParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * 拖动
     */
    private fun drag(event: MotionEvent) {
        val x = event.rawX
        val y = event.rawY
        val dx = x - lastTouchX
        val dy = y - lastTouchY
        // This cast holds because startDrag sets dragging only after confirming
        // MarginLayoutParams.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Raw screen coordinates are used because event.x is relative to this view, which moves
        // under the finger.
        layoutParams.marginStart += dx.toInt()
        layoutParams.topMargin += dy.toInt()
        setLayoutParams(layoutParams)
        lastTouchX = x
        lastTouchY = y
    }

    /**
     * 开始拖动
     */
    private fun startDrag(event: MotionEvent) {
        val layoutParams = layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        // Haptic feedback plays only when VIBRATE is granted: a 100 ms one-shot effect on API 26+,
        // and the older 15 ms call below that.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.VIBRATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(15)
            }
        }
        lastTouchX = event.rawX
        lastTouchY = event.rawY
        dragging = true
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first so it can time the long press. Its other callbacks
        // return false, so moves, ups and cancels fall through to the checks below.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE && dragging) {
            drag(event)
            return true
        }
        if ((event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) && dragging) {
            snapToEdge()
            return true
        }
        return super.onTouchEvent(event)
    }


    override fun onDown(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {


    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) = false

    override fun onLongPress(e: MotionEvent) {
        startDrag(e)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) = false


    companion object {
        var lastMarginStart: Int = 0
        /**
         * Starts 200 dp from the top. It is converted with the app-wide context's display metrics
         * because the companion has no view context.
         */
        var lastMarginTop: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.getContext().resources.displayMetrics
        ).toInt()
    }
}
