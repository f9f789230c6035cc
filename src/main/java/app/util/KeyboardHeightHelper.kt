package app.util

import android.graphics.Rect
import android.view.View

/**
 * Keyboard height is inferred from how much the window's visible frame has shrunk compared with
 * its first measured height.
 */
class KeyboardHeightHelper {
    private var fullHeight = -1
    private var lastViewHeight = -1
    private var lastFrameHeight = 0
    private val visibleFrame = Rect()

    fun observeLayoutHeight(view: View, layoutHeightChange: (keyboardHeight: Int) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener {
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // Skip if the visible frame height has not changed since the last notification.
            if (visibleFrame.height() == lastFrameHeight) {
                return@addOnGlobalLayoutListener
            }
            if (lastViewHeight < 0) {
                lastViewHeight = view.height
            }
            if (fullHeight < 0) {
                // The first visible frame height is taken as the full height with no keyboard
                // shown.
                fullHeight = visibleFrame.height()
            }
            // When the view's own height changes, shift the recorded full height by the same delta.
            if (view.height != lastViewHeight) {
                fullHeight += (view.height - lastViewHeight)
                lastViewHeight = view.height
            }

            // For example, a full height of 2000 and a visible frame of 1200 give 800. Values
            // below zero are clamped to 0.
            var keyboardHeight = fullHeight - visibleFrame.height()
            if (keyboardHeight < 0) {
                keyboardHeight = 0
            }
            layoutHeightChange(keyboardHeight)
            lastFrameHeight = visibleFrame.height()
        }
    }
}
