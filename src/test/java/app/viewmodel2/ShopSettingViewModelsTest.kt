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
 * Jobs 63, 64 and 72 against the server stand-in: transaction settings (TransactionSettingFragment),
 * the new-product notice (AddGoodsNotifyFragment) and the shop's share card (ShareVendorFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ShopSettingViewModelsTest : SignedInTest() {

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(done: () -> Boolean) = assertTrue(until(done))

    @Test
    fun orderCancelTimeIsSavedAndLoadedBack() {
        val vm = TransSettingViewModel(SavedStateHandle())
        assertTrue(vm.loadResult.next { vm.loadSetting() }.isSuccess)
        vm.orderTimeoutLimit.value = "45"
        assertTrue(vm.saveResult.next { vm.saveSetting() }.isSuccess)

        val again = TransSettingViewModel(SavedStateHandle())
        assertEquals("45", again.loadResult.next { again.loadSetting() }.data!!.orderTimeoutLimit)
    }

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

    @Test
    fun shareCardCarriesTheShopName() {
        val vm = ShareInfoViewModel(SavedStateHandle())
        val card = vm.shareInfoResult.next { vm.loadShareInfo() }
        assertTrue(card.isSuccess)
        assertTrue(card.data!!.vendorName.isNotEmpty())
    }
}
