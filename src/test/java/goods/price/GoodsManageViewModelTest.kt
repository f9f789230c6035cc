package goods.price

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Goods list pages (jobs 13-15, 17) through their view models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsManageViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun listIds(status: Int, keywords: String? = null): List<String> {
        val vm = GoodsManageViewModel(SavedStateHandle())
        vm.status = status
        vm.keywords = keywords
        val page = vm.goodsListLiveData.next { vm.refresh() }
        assertTrue(page.message, page.isSuccess)
        return page.data!!.list.map { it.vendorSpuId }
    }

    /** Job 13: each tab lists its own status; the search box narrows it. */
    @Test
    fun tabsAndSearchFilterTheList() {
        val onSale = listIds(1)
        assertTrue(onSale.containsAll(listOf("spu101", "spu102")))
        assertFalse(onSale.contains("spu103"))
        assertEquals(listOf("spu103"), listIds(2, "咖啡"))
        assertEquals(listOf("spu104"), listIds(3))
    }

    /** Job 14: off shelf moves the goods to the warehouse tab, on shelf back; pinning puts it first. */
    @Test
    fun shelfAndPin() {
        val vm = GoodsManageViewModel(SavedStateHandle())
        assertEquals("1", vm.goodsLiveData.next { vm.takeDown("spu102") }.data!!.status)
        assertTrue(listIds(2).contains("spu102"))
        assertEquals("0", vm.goodsLiveData.next { vm.putOnShelf("spu102") }.data!!.status)
        assertTrue(listIds(1).contains("spu102"))

        vm.status = 1
        val pinned = vm.goodsListLiveData.next { vm.topGoods("spu102") }
        assertEquals("spu102", pinned.data!!.list.first().vendorSpuId)
    }

    /** Job 15: the single-spec price dialog and the multi-spec price and stock pages. */
    @Test
    fun priceAndStock() {
        val vm = GoodsManageViewModel(SavedStateHandle())
        val single = vm.goodsLiveData.next { vm.updatePrice("spu102", "spu102-1", "spu102-1", "12.5") }
        assertEquals("12.50", single.data!!.price)

        val priceVm = GoodsPriceViewModel(SavedStateHandle())
        val skus = priceVm.goodsList.next { priceVm.vendorSpuId = "spu101" }.data!!
        assertEquals(2, skus.size)
        skus[1].priceInEdit.set("88")
        assertTrue(priceVm.saveStatus.next { priceVm.savePrices(skus) }.isSuccess)

        val stockVm = GoodsModifyStoreCountViewModel(SavedStateHandle())
        val stock = stockVm.goodsList.next { stockVm.spuId = "spu101" }.data!!
        assertEquals("88.00", stock[1].currentPriceWithoutTax.get())
        stock[0].newStoreCount.set("5")
        assertTrue(stockVm.submitStatus.next { stockVm.saveStoreCounts(stock) }.isSuccess)
        assertEquals("13", vm.goodsLiveData.next { vm.reloadGoodsInfo("spu101") }.data!!.storeCount)
    }

    /** Job 17: share asks the server for the goods' share card. */
    @Test
    fun shareInfo() {
        val vm = GoodsManageViewModel(SavedStateHandle())
        val share = vm.shareGoodsInfoLiveData.next { vm.loadShareGoodsInfo("spu101") }
        assertTrue(share.message, share.isSuccess)
        assertEquals("每日坚果 礼盒装", share.data!!.goodsName)
    }
}
