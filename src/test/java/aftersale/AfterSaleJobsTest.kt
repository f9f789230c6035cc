package aftersale

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** After-sale, job 33's agreement with the default return address (jobs 31–34 otherwise run through the screens in AfterSaleScreensTest). */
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
    fun job33_agreeWithTheDefaultAddress() {
        val agree = TorroToViewModel(SavedStateHandle())
        agree.bindAfterSale(list(refundSn = "RF20240001").first())
        agree.loadAddresses()
        await(agree.addressList)
        assertEquals("ra1", agree.addressId)
        assertTrue(call { agree.submitAddress() })
        assertEquals("2", list(refundSn = "RF20240001").first().status)
    }
}
