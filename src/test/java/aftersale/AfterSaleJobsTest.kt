package aftersale

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** After-sale, jobs 32–34 (job 31 runs through the screens in AfterSaleScreensTest): the detail, agree/receive/refuse and the negotiation history. */
@RunWith(RobolectricTestRunner::class)
class AfterSaleJobsTest : SignedInTest() {

    private fun <T> await(data: androidx.lifecycle.LiveData<T>, ready: (T) -> Boolean): T {
        if (!until { data.value?.let(ready) == true }) throw AssertionError("no value")
        return data.value!!
    }
    private fun list(status: String? = null, refundSn: String? = null): List<com.mibevo.mall.repository.entity.AfterSaleEntity> {
        val vm = AfterSaleListViewModel(SavedStateHandle()).apply { this.status = status }
        if (refundSn == null) vm.refresh() else vm.fetchDetail(refundSn)
        return if (refundSn == null) await(vm.afterSaleList).data!!.list.filterNotNull() else listOf(await(vm.afterSaleDetail).data!!)
    }

    @Test
    fun job32_detailLoads() {
        val detail = AfterSaleDetailViewModel(SavedStateHandle()).apply { refundSn = "RF20240001" }
        detail.fetchDetail()
        assertTrue(await(detail.detailResult).isSuccess)
        assertEquals("SO20240005", detail.detail.value!!.orderSn)
    }

    @Test
    fun job33_agreeWithTheDefaultAddressThenReceiveAndRefuseAnother() {
        val agree = TorroToViewModel(SavedStateHandle())
        agree.bindAfterSale(list(refundSn = "RF20240001").first())
        agree.loadAddresses()
        await(agree.addressList)
        assertEquals("ra1", agree.addressId)
        assertTrue(call { agree.submitAddress() })
        assertEquals("2", list(refundSn = "RF20240001").first().status)

        val receive = RefundApplyViewModel(SavedStateHandle())
        receive.fillFromEntity(list(refundSn = "RF20240001").first())
        assertTrue(call { receive.submitRefund() })
        assertEquals("4", list(refundSn = "RF20240001").first().status)

        val refuse = AfterSaleRefundViewModel(SavedStateHandle())
        refuse.fillFrom(list(refundSn = "RF20240002").first())
        refuse.reason.value = "商品已签收且无质量问题"
        assertTrue(call { refuse.submitRefund() })
        assertEquals("5", list(refundSn = "RF20240002").first().status)
    }

    @Test
    fun job34_negotiationHistoryIsListed() {
        val consult = ConsultDetailViewModel(SavedStateHandle()).apply { refundSn = "RF20240001" }
        consult.loadConsultDetail()
        assertTrue(await(consult.consultDetail).data!!.isNotEmpty())
    }
}
