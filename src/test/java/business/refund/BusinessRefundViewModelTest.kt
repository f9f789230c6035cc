package business.refund

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SellerStandIn.await
import stubserver.SellerStandIn.signIn

/** Job 30: the seller refunds part of an order line, within what may be refunded, and sees it in the records. */
@RunWith(RobolectricTestRunner::class)
class BusinessRefundViewModelTest {
    @Before
    fun setUp() = signIn()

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
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("不能大于最多可退金额", ShadowToast.getTextOfLatestToast())

        refund.refundPrice.value = "10.00"
        refund.submitRefund()
        assertTrue(await(refund.resultLiveData).isSuccess)
        assertEquals(before + 1, recordCount())
    }
}
