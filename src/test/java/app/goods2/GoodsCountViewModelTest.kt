package app.goods2

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22: the goods change page (counts, list pages) and its auto-sync setting against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsCountViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun countsListAndAutoSyncSetting() {
        val counts = GoodsCountViewModel(SavedStateHandle())
        counts.keyword.value = "咖啡"
        val stat = counts.countResult.next { counts.loadCount() }.data!!
        assertEquals(0, stat.onSaleCount)
        assertEquals(1, stat.inWarehouseCount)

        val page = GoodsViewModel(SavedStateHandle())
        page.statusLabel = 2
        page.keywords = "咖啡"
        val list = page.goodsData.next { page.refresh() }.data!!.list
        assertEquals(listOf("spu103"), list.map { it.vendorSpuId })

        val sync = SyncViewModel(SavedStateHandle())
        GoodsStandIn.idleFor(500) // its own first load of the setting
        sync.syncState.value = true
        assertTrue(sync.saveResult.next { sync.saveData() }.isSuccess)
        val reloaded = SyncViewModel(SavedStateHandle())
        assertTrue(reloaded.syncState.next { })
    }
}
