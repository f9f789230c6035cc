package service

import androidx.lifecycle.SavedStateHandle
import b6.MoneyTransferViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/**
 * Job 85, paying a service package: WeChat Pay answers unpaid, and the bank-transfer voucher needs
 * its transfer date (WalletTest's screen test stops at the pay ways: the WeChat SDK can't load on the JVM).
 */
@RunWith(RobolectricTestRunner::class)
class VendorProfessionBuyViewModelTest : SignedInTest() {

    @Test
    fun job85_weChatPayIsUnpaidAndTheTransferVoucherNeedsItsDate() {
        val buy = VendorProfessionBuyViewModel(SavedStateHandle())
        assertTrue(await(buy.featuresResult).isSuccess)
        buy.requestPayWay(buy.periodList.first { it.checked })
        val payWay = await(buy.payWayResult).data!!
        // WeChat Pay: the server records the order unpaid and hands back the request for WeChat.
        buy.wxPay(payWay.periodId)
        assertTrue(await(buy.wxPayResult).data!!.contains("\"sign\":\"unpaid\""))

        val transfer = MoneyTransferViewModel(SavedStateHandle())
        transfer.setPeriodId(payWay.periodId)
        transfer.payerName.value = "王店长"
        transfer.payerAccount.value = "6222020012349876"
        transfer.submit()
        idle()
        assertNull(transfer.getSubmitResult().value)
        transfer.setTransferDate(System.currentTimeMillis())
        transfer.submit()
        assertTrue(await(transfer.getSubmitResult()).isSuccess)
    }
}
