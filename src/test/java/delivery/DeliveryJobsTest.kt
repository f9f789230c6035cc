package delivery

import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Shipping, jobs 27–29: change the address, ship one order or several, edit a package's logistics and track it. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest : SignedInTest() {

    private fun <T> api(call: retrofit2.Call<com.solbebex.baselib.net.entity.BaseEntity<T>>) = kotlinx.coroutines.runBlocking { app.common.state.BaseViewModel.request(call) }
    private fun status(sn: String) = api(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!!.status

    @Test
    fun job28_shipsAnOrderAfterRefusingABadWaybillAndShipsAnotherCombined() {
        val one = DeliveryViewModel(SavedStateHandle()).apply { orderSn = "SO20240002" }
        one.loadData()
        assertTrue(await(one.getDetail()).isSuccess)
        one.expressId = "e1"
        one.trackNo.value = "SF-1"
        assertFalse(call { one.submitDelivery() })
        idle()
        assertEquals("物流单号不合法，请重新输入", toast())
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

    // Job 27: the address screen's form fields are not in its layout yet, so the view model is driven directly.
    @Test
    fun job27_addressIsChangedAndAnEmptyNameIsRefused() {
        val address = OrderAddressViewModel(SavedStateHandle()).apply { orderSn = "SO20240003" }
        address.loadOrderDetail()
        until { address.receiverName.value.isNotEmpty() }
        address.receiverName.value = ""
        address.submitAddress()
        idle()
        assertEquals("请输入收货人姓名", toast())

        address.receiverName.value = "陈晓明"
        address.receiverDetailAddress.value = "西湖区文三路 100 号"
        address.submitAddress()
        assertTrue(await(address.saveResult).isSuccess)
        assertEquals("陈晓明", api(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to "SO20240003"))).data!!.receiverName)
    }
}
