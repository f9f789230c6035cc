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
 * Job 85, paying a service package by bank transfer: the voucher needs its transfer date (WeChat Pay
 * from the screen: app.share.ShareJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class VendorProfessionBuyViewModelTest : SignedInTest() {

    @Test
    fun job85_theTransferVoucherNeedsItsDate() {
        val buy = VendorProfessionBuyViewModel(SavedStateHandle())
        assertTrue(await(buy.featuresResult).isSuccess)
        buy.requestPayWay(buy.periodList.first { it.checked })
        val payWay = await(buy.payWayResult).data!!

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
