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
 * Jobs 79 (wallet: balance, statement and its detail, frozen and unsettled amounts, closing the
 * shop) and 82 (settlement currency) through their view models against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelsTest : SignedInTest() {

    @Test
    fun job79_balanceStatementDetailFrozenAndUnsettled() {
        val wallet = MyWalletViewModel(SavedStateHandle())
        wallet.refresh()
        assertTrue(await(wallet.walletData).isSuccess)
        assertEquals("¥1,280.50", wallet.currentBalance.value)

        val statement = BalanceDetailViewModel(SavedStateHandle())
        statement.refresh()
        val first = await(statement.listData).data!!.list.first()

        val detail = BalanceDetailViewModel2(SavedStateHandle())
        detail.setTradeNo(first.sn)
        detail.getBalanceTradeList()
        assertTrue(await(detail.dataResult).isSuccess)

        val frozen = FreezeListViewModel(SavedStateHandle())
        frozen.getBalanceList()
        assertTrue(await(frozen.dataResult).data!!.list.isNotEmpty())
        val unsettled = UnSettledListViewModel(SavedStateHandle())
        unsettled.refresh()
        assertTrue(await(unsettled.listResult).data!!.list.isNotEmpty())
    }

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
