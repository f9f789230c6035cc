package app.business

import android.view.MotionEvent
import android.view.View
import app.databinding.TagSelectBinding
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.status.BusinessStatusFragment
import com.mibevo.mall.widget.picker.TimeRangeWheelPicker
import stubserver.SignedInTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 62: hours whose end comes before their start are refused on the business-status page (module 10). */
@RunWith(RobolectricTestRunner::class)
class BusinessHoursViewModelTest : SignedInTest() {

    /** Drags [v] by [dy] pixels (up when positive), as a finger on a wheel. */
    private fun drag(v: View, dy: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        val from = if (dy > 0) dy + 10f else 10f
        val to = if (dy > 0) 10f else 10f - dy
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, from, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, to, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, to, 0))
    }

    @Test
    fun anEndBeforeTheStartIsRefused() {
        openModule("10")
        val page = shown<BusinessStatusFragment>()
        val b = page.binding as TagSelectBinding
        until { page.viewModel.businessStatusResult.value != null }
        idle()
        tap(b.fourthFrame)
        tap(row(dialogOf(page).findViewById(R.id.rv_list), 1))
        until { page.viewModel.openAllDay.value == false }
        if (page.viewModel.businessDay1.value != true) { tap(b.optionOne); until { page.viewModel.businessDay1.value == true } }

        // The start hour wheel dragged to its last hour, the end hour wheel to its first.
        tap(b.footerFrame)
        val picker = dialogOf(page).findViewById<TimeRangeWheelPicker>(R.id.s6_picker)
        drag(picker.startHourWheel, 100_000f)
        drag(picker.endHourWheel, -100_000f)
        tap(dialogOf(page).findViewById(R.id.s6_picker_confirm))
        tap(b.emptyText)
        seeToast("结束时间必须大于开始时间")
    }
}
