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
 * Job 85, paying a service package by bank transfer: the voucher needs its transfer date, a rule
 * the screen test (WeChat Pay, app.share.ShareJobsTest) doesn't reach.
 */
@RunWith(RobolectricTestRunner::class)
class VendorProfessionBuyViewModelTest : SignedInTest() {

    @Test
    fun job85_theTransferVoucherNeedsItsDate() {
        val transfer = MoneyTransferViewModel(SavedStateHandle())
        transfer.setPeriodId("p1")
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
