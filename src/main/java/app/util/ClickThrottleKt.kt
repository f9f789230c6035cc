/*
 * Drops repeated taps on a view. setOnSingleClickListener installs a listener that runs block only
 * when more than interval milliseconds have passed since the last accepted tap. Every other
 * function here passes its arguments straight to it.
 */
package app.util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一个 View 在 [interval] 毫秒内只响应第一次点击。
 * The names below are the forms the screens call; all share one throttle.
 */
fun <T : View> T.setOnSingleClickListener(interval: Long = 500L, block: (T) -> Unit) {
    // Captured by the listener lambda, so each installed listener keeps its own time; starting at
    // 0 lets the first tap through once uptime exceeds interval.
    var lastClickTime = 0L
    setOnClickListener {
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so setting
        // the clock cannot block or release taps.
        val now = SystemClock.elapsedRealtime()
        // The comparison is strictly greater: with interval 500, a tap exactly 500 ms after the
        // last accepted one is dropped, and one at 501 ms runs.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            // The listener receives a plain View, which is the same receiver of type T this was
            // set on, so the cast back holds.
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun <T : View> T.setOnMultiClickListener(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.singleClick(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.clickSingle(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.debounceClick(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.onClick(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.clickNoRepeat(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.clickThrottle(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.throttleClickListener(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.setSingleClickListener(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.setActionSingleClick(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.onClickDebounce(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.click(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.debouncedClick(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.setOnThrottleClickListener(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)

fun <T : View> T.setOnSafeClickListener(interval: Long = 500L, block: (T) -> Unit) =
    setOnSingleClickListener(interval, block)
