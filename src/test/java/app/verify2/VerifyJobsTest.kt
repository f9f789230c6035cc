package app.verify2

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.ui.verify.VerifyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SellerStandIn.await
import stubserver.SellerStandIn.signIn

/** Verification, jobs 73–74: check a typed code and verify it (pickup order, rights), and the records. */
@RunWith(RobolectricTestRunner::class)
class VerifyJobsTest {
    @Before
    fun setUp() = signIn()

    private fun check(code: String) = VerifyCodeViewModel2(SavedStateHandle()).let { it.verifyCode(code); await(it.verifyResult) }

    @Test
    fun job73_unknownCodeIsRefusedAPickupOrderIsVerifiedAndRightsSpendTheirTimes() {
        val unknown = check("NOPE01")
        assertFalse(unknown.isSuccess)
        assertEquals("核销码无效", unknown.message)

        val found = check("PK0002").data!!
        val order = VerifyOrderDetailViewModel(SavedStateHandle()).apply { orderId = found.id }
        order.loadVerifyDetail()
        assertEquals("SO20240002", await(order.detailResult).data!!.order.orderSn)
        order.verifyWriteOff()
        assertTrue(await(order.actionResultData).isSuccess)
        assertEquals("1", check("PK0002").data!!.status)

        val rights = VerifyViewModel(SavedStateHandle()).apply { verifyId = check("RT0001").data!!.id }
        rights.loadVerifyInfo()
        assertEquals(3, await(rights.verifyResult).data!!.rightsList.first().remainTimes)
        rights.cancelRights(listOf(mapOf("id" to "rt1", "verifyTimes" to 2)))
        assertTrue(await(rights.verifySuccess) { it })
        assertEquals(1, check("RT0001").data!!.rightsList.first().remainTimes)
    }

    @Test
    fun job74_recordsListByTypeAndOpenTheirDetail() {
        val types = VerifyTypeViewModel(SavedStateHandle())
        types.loadVerifyTypes()
        assertTrue(await(types.typesResult).isSuccess)

        val records = VerifyListViewModel(SavedStateHandle()).apply { type = "1" }
        records.refresh()
        assertTrue(await(records.listData).data!!.list.any { it.id == "vf1" })

        val detail = VerifyRecordDetailViewModel(SavedStateHandle()).apply { recordId = "vf1" }
        detail.loadRecord()
        assertEquals("SO20240002", await(detail.recordResult).data!!.order.orderSn)
    }
}
