package t6

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p6.VendorCloseViewModel
import stubserver.SignedInTest

/**
 * Job 79, closing the shop, through its view model: the wallet offers it only to an unpaid shop,
 * and the seeded shop has paid.
 */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelsTest : SignedInTest() {

    @Test
    fun job79_closingTheShopNeedsTheCode() {
        val close = VendorCloseViewModel(SavedStateHandle())
        assertFalse(call { close.closeShop() })
        close.code.value = "123456"
        assertTrue(call { close.closeShop() })
    }
}
