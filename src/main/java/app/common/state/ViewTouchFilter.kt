/*
 * Decides whether a touch-down lands outside every registered view by comparing the event's raw
 * screen coordinates with each visible view's on-screen bounds. The location array and bounds Rect
 * are reused by every hit test.
 */
package app.common.state

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class ViewTouchFilter(val filterViews: MutableSet<View> = mutableSetOf()) {

    private val location: IntArray = IntArray(2)
    private val bounds: Rect = Rect()

    fun isTouchOutside(event: MotionEvent?): Boolean {
        // Null events and any action but ACTION_DOWN count as inside, so only the start of a
        // gesture can report an outside touch.
        if (event == null || event.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        // An empty set yields no hit, so every down event counts as outside.
        return filterViews.firstOrNull { view ->
            hitTest(view, event)
        } == null
    }

    fun hitTest(view: View, event: MotionEvent): Boolean {
        if (view.visibility != View.VISIBLE) {
            return false
        }

        view.getLocationOnScreen(location)

        bounds.apply {
            left = location[0]
            top = location[1]
            right = left + view.width
            bottom = top + view.height
        }

        // rawX/rawY are screen coordinates, matching getLocationOnScreen; a view at (100, 200)
        // sized 50x40 covers x 100–149 and y 200–239, since Rect.contains excludes the right and
        // bottom edges.
        return bounds.contains(event.rawX.toInt(), event.rawY.toInt())
    }

}
