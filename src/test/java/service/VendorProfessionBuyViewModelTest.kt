package service

import androidx.lifecycle.SavedStateHandle
import b6.MoneyTransferViewModel
import org.junit.Assert.assertEquals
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
        // The period asked for is the one to pay (not the preselected one).
        val period = buy.periodList.first { !it.checked }
        buy.requestPayWay(period)
        val payWay = await(buy.payWayResult).data!!
        assertEquals(period.discountPrice, payWay.amount)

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
