package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 64 against the server stand-in: the new-product notice (AddGoodsNotifyFragment), whose switch
 * its binding lacks.
 */
@RunWith(RobolectricTestRunner::class)
class ShopSettingViewModelsTest : SignedInTest() {

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(done: () -> Boolean) = assertTrue(until(done))

    @Test
    fun newProductNoticeIsSwitchedOnAtItsTime() {
        val vm = GoodsNotifyViewModel(SavedStateHandle())
        waitFor { vm.remindTime.value.isNotEmpty() }
        vm.switchState.value = true
        vm.remindTime.value = "20:15"
        assertTrue(vm.saveResult.next { vm.saveNotify() }.isSuccess)

        val again = GoodsNotifyViewModel(SavedStateHandle())
        waitFor { again.remindTime.value == "20:15" }
        assertTrue(again.switchState.value)
    }
}
