package delivery

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SellerStandIn.api
import stubserver.SellerStandIn.await
import stubserver.SellerStandIn.call
import stubserver.SellerStandIn.signIn

/** Shipping, jobs 28–29: ship one order or several, edit a package's logistics and track it. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {
    @Before
    fun setUp() = signIn()

    private fun status(sn: String) = api(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!!.status

    @Test
    fun job28_shipsAnOrderAfterRefusingABadWaybillAndShipsAnotherCombined() {
        val one = DeliveryViewModel(SavedStateHandle()).apply { orderSn = "SO20240002" }
        one.loadData()
        assertTrue(await(one.getDetail()).isSuccess)
        one.expressId = "e1"
        one.trackNo.value = "SF-1"
        assertFalse(call { one.submitDelivery() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("物流单号不合法，请重新输入", ShadowToast.getTextOfLatestToast())
        one.trackNo.value = "SF200001"
        assertTrue(call { one.submitDelivery() })
        assertEquals("30", status("SO20240002"))

        val combined = CombineDeliveryViewModel(SavedStateHandle()).apply { orderSns = "SO20240003"; expressId = "e2"; trackNo.value = "ZT300001" }
        assertTrue(call { combined.submitDelivery() })
        assertEquals("30", status("SO20240003"))
    }

    @Test
    fun job29_changedWaybillIsKeptAndTracked() {
        val modify = ModifyLogisticsViewModel(SavedStateHandle()).apply { orderSn = "SO20240004" }
        modify.loadData()
        assertTrue(await(modify.logisticsResult).isSuccess)
        modify.logisticsInfos.first().trackNoStr.set("SF999001")
        assertTrue(call { modify.submitModifyLogistics() })

        val track = DeliveryDetailListViewModel(SavedStateHandle()).apply { orderSn = "SO20240004" }
        track.loadDetails()
        assertTrue(await(track.result).isSuccess)
        assertEquals("SF999001", track.details.first().trackNo)
        assertTrue(track.details.first().transportTrack.isNotEmpty())
    }
}
