package app.order.dialog

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.OrderItemEntity
import delivery.OrderAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.SellerStandIn.api
import stubserver.SellerStandIn.await
import stubserver.SellerStandIn.call
import stubserver.SellerStandIn.signIn

/** Orders, jobs 23–27: the order list and search, export, detail, the order actions and the address. */
// Job 26 cancels SO20240001, the one unpaid order job 23 lists: the jobs run in name order.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OrderJobsTest {
    @Before
    fun setUp() = signIn()

    private fun order(sn: String) = api(ApiProvider.api().getOrderDetailForRefresh(mapOf("orderSn" to sn))).data!!

    @Test
    fun job23_statusTabListsItsOrdersWithTheirCountAndSearchFindsOne() {
        val list = OrderListViewModel(SavedStateHandle()).apply { status = "10" }
        list.refresh()
        val rows = await(list.orderListLiveData).data!!.list
        val sns = rows.filterIsInstance<OrderItemEntity.InfoEntity>().map { it.orderSn }
        assertTrue(sns.contains("SO20240001"))
        assertTrue(sns.all { order(it).status == "10" })

        val counts = OrderCountViewModel(SavedStateHandle())
        counts.loadOrderCount()
        assertEquals(sns.size, await(counts.pendingPaymentLiveData) { it == sns.size })

        val search = OrderSearchViewModel(SavedStateHandle())
        search.searchByOrderSn("SO20240003")
        assertEquals("SO20240003", (await(search.listResult).data!!.first() as OrderItemEntity.InfoEntity).orderSn)
    }

    @Test
    fun job24_exportIsMailedAndABadAddressIsRefused() {
        val export = OrderExportViewModel(SavedStateHandle())
        export.email.value = "not-an-address"
        assertFalse(export.isValid())
        export.email.value = "owner@example.com"
        assertTrue(export.isValid())
        assertTrue(call { export.submitExport() })
    }

    @Test
    fun job25_detailLoadsTheOrder() {
        val detail = OrderDetailViewModel(SavedStateHandle()).apply { orderSn = "SO20240004" }
        detail.loadOrderDetail()
        val order = await(detail.orderLiveData)
        assertEquals("SO20240004", order.orderSn)
        assertEquals("林小满", order.receiverName)
    }

    @Test
    fun job26_priceMemoAndCancelChangeTheOrderAndAWrongPickupCodeIsRefused() {
        val actions = OrderActionViewModel(SavedStateHandle())
        assertTrue(call { actions.modifyOrderPrice("SO20240001", "50.00", "5.00", "") })
        assertEquals("50.00", order("SO20240001").goodsPayAmount)
        assertTrue(call { actions.updateMemo("SO20240001", "周末发") })
        assertEquals("周末发", order("SO20240001").sellerMemo)
        assertTrue(call { actions.cancelOrder("SO20240001", "买家不想要了") })
        assertEquals("50", order("SO20240001").status)

        assertFalse(call { actions.requestPickupConfirm("SO20240003", "WRONG") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("提货码无效", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job27_addressIsChangedAndAnEmptyNameIsRefused() {
        val address = OrderAddressViewModel(SavedStateHandle()).apply { orderSn = "SO20240003" }
        address.loadOrderDetail()
        await(address.receiverName) { it.isNotEmpty() }
        address.receiverName.value = ""
        address.submitAddress()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast())

        address.receiverName.value = "陈晓明"
        address.receiverDetailAddress.value = "西湖区文三路 100 号"
        address.submitAddress()
        assertTrue(await(address.saveResult).isSuccess)
        assertEquals("陈晓明", order("SO20240003").receiverName)
    }
}
