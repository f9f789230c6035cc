package service

import androidx.lifecycle.SavedStateHandle
import b6.MoneyTransferViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 85, buying a service package: periods, pay ways, WeChat sign (answered unpaid), bank transfer. */
@RunWith(RobolectricTestRunner::class)
class VendorProfessionBuyViewModelTest : SignedInTest() {

    @Test
    fun job85_periodPayWayWxSignAndBankTransfer() {
        val buy = VendorProfessionBuyViewModel(SavedStateHandle())
        assertTrue(await(buy.featuresResult).isSuccess)
        val period = buy.periodList.first { it.checked }

        buy.requestPayWay(period)
        val payWay = await(buy.payWayResult).data!!
        assertTrue(payWay.paymentList.any { it.code == "bank_card" })

        buy.wxPay(payWay.periodId)
        assertTrue(await(buy.wxPayResult).data!!.isNotEmpty())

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
