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
 * Jobs 79 (closing the shop: the wallet offers it only to an unpaid shop, and the seeded shop has
 * paid) and 82 (settlement currency) through their view models against the server stand-in.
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

    @Test
    fun job82_settlementCurrencyIsSaved_emptyCodeIsRefused() {
        val settlement = SettlementSettingViewModel(SavedStateHandle())
        settlement.refresh()
        assertTrue(await(settlement.contentState).isSuccess)
        assertEquals(2, settlement.currencyList.size)
        assertTrue(call { settlement.checkCurrency("USD") })
        assertFalse(call { settlement.checkCurrency("") })
    }
}
