/*
 * Extension helpers for scrolling, loading overlays, click throttling, dates, money text and view
 * height. Several of them only forward calls. listScrollTo uses RecyclerViewHelper.scrollToTop.
 * removeScrollBar2FlashBg, hide and showPageState go through LoadingViews.
 * setOnClickThrottleFirstListener and withDateFields delegate to onClick and setCalendar.
 */
package r7

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.LoadingViews
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 回到顶部（刷新前） */
fun View.listScrollTo() = RecyclerViewHelper.scrollToTop(this)

/** 移除加载态/错误态覆盖层，露出内容 */
fun View.removeScrollBar2FlashBg() = LoadingViews.removeLoadingViews(this)

/** 滚动到指定位置；-1 为顶部 */
fun View.scrollPositionWithOffset(position: Int) {
    // A negative position becomes 0. A RecyclerView without a LinearLayoutManager does not move.
    // For NestedScrollView the number is a pixel y offset, not an item index.
    when (this) {
        is RecyclerView -> (layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(if (position < 0) 0 else position, 0)
        is NestedScrollView -> scrollTo(0, if (position < 0) 0 else position)
        else -> scrollTo(0, 0)
    }
}

/** 代码改了文字后把光标放到末尾 */
fun EditText.filterTextChanged() = setSelection(text?.length ?: 0)

/** 年月，如 2024年05月 */
fun getFormatDate(time: Long): String =
    SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Date(time))

/** 金额文字转数字：去掉货币符号与千分位，不能解析时为 0 */
fun String.getNakedMoney(): Double =
    replace(Regex("[^0-9.\\-]"), "").toDoubleOrNull() ?: 0.0

/** 拆出日历的 年、月(1-12)、日、时、分、秒 */
fun setCalendar(calendar: Calendar, block: (Int, Int, Int, Int, Int, Int) -> Unit) {
    // Calendar.MONTH counts from zero, so 1 is added and January arrives as 1.
    block(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND)
    )
}

/** 点击，间隔不足 500 毫秒的重复点击忽略 */
fun View.onClickMinDuration(block: (View) -> Unit) {
    // The last click time lives in the closure, so every call installs a fresh listener with its
    // own timer. The first click always passes because now minus 0 exceeds 500.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The test is strictly greater. Example: after a click accepted at 1000, clicks at 1400
        // and 1500 are dropped and 1501 is accepted.
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block(it)
        }
    }
}

/** 去掉列表的条目动画（整体刷新时不闪） */
fun RecyclerView.clearAnimations() {
    // A null animator turns off add, remove, move and change animations for this list.
    itemAnimator = null
}

/** 屏幕高度（像素） */
fun screenHeight(): Int = app.util.screenHeight

/** 把结果文字提示出来 */
fun Any?.showToast() = app.util.showShortToast(this?.toString())

/** 点击，间隔不足 interval 毫秒的重复点击忽略 */
fun View.onClick(interval: Long = 500L, block: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Gaps are measured from the last accepted click, not the last tap, so steady tapping
        // still fires about once per interval.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(it)
        }
    }
}

/** 点击，500 毫秒内只响应第一次 */
fun View.setOnClickThrottleFirstListener(block: (View) -> Unit) = onClick(500L, block)

/** 拆出 年、月(1-12)、日、时、分、秒 */
fun Calendar.withDateFields(block: (Int, Int, Int, Int, Int, Int) -> Unit) = setCalendar(this, block)

/** 列表回到第一行 */
fun RecyclerView.resetPosition() = scrollToPosition(0)

/** 收起加载态覆盖层 */
fun View.hide() = LoadingViews.removeLoadingViews(this)

fun View.setHeight(height: Int) {
    // A view with no layout params yet is left unchanged.
    val params = layoutParams ?: return
    params.height = height
    // Assigning the params back triggers a new layout with the height.
    layoutParams = params
}

/** 页面状态：-1 显示加载中，其余收起覆盖层 */
fun View.showPageState(state: Int) {
    // Every state other than -1, including 0, removes the overlay.
    if (state == -1) LoadingViews.showLoading(this) else LoadingViews.removeLoadingViews(this)
}
