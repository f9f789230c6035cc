package business.refund

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 30: the seller refunds part of an order line, within what may be refunded, and sees it in the records. */
@RunWith(RobolectricTestRunner::class)
class BusinessRefundViewModelTest : SignedInTest() {
    private fun recordCount(): Int {
        val records = RefundRecordsViewModel(SavedStateHandle()).apply { orderSn = "SO20240005" }
        records.refresh()
        return await(records.recordsLiveData).data!!.list.size
    }

    @Test
    fun job30_refundAboveTheMaximumIsRefusedAndAPartRefundIsRecorded() {
        val before = recordCount()
        val refund = BusinessRefundViewModel(SavedStateHandle()).apply { orderSn = "SO20240005"; orderGoodsId = "SO20240005-1" }
        refund.loadDetail()
        assertTrue(await(refund.detailLiveData).isSuccess)
        assertEquals("59.90", refund.maxRefundPrice.value)

        refund.refundPrice.value = "60.00"
        refund.submitRefund()
        idle()
        assertEquals("不能大于最多可退金额", toast())

        refund.refundPrice.value = "10.00"
        refund.submitRefund()
        assertTrue(await(refund.resultLiveData).isSuccess)
        assertEquals(before + 1, recordCount())
    }
}
