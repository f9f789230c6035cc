package app.tabs

import androidx.lifecycle.SavedStateHandle
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsForUploadEntity
import goods.price.GoodsManageViewModel
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: batch management (GoodsBatchFragment pages, GoodsBatchManageFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsListViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun ids(statusLabel: Int, keywords: String? = null): List<String> {
        val vm = GoodsListViewModel(SavedStateHandle())
        vm.statusLabel = statusLabel
        vm.keywords = keywords
        return vm.goodsLive.next { vm.refresh() }.data!!.list.map { it.vendorSpuId }
    }

    @Test
    fun batchShelfGroupAndDelete() {
        runBlocking { BaseViewModel.request(ApiProvider.api().addGoods(GoodsForUploadEntity(name = "批量测试商品"))) }
        val added = ids(2, "批量测试商品").single()

        val vm = GoodsListViewModel(SavedStateHandle())
        assertEquals(listOf(added, "spu102"), vm.idListLive.next { vm.onShelf(listOf(added, "spu102")) }.data)
        assertTrue(ids(1).containsAll(listOf(added, "spu102")))
        vm.idListLive.next { vm.offShelf(listOf(added)) }
        assertEquals(listOf(added), ids(2, "批量测试商品"))

        val groups = GoodsGroupViewModel(SavedStateHandle())
        assertTrue(groups.resultLive.next { groups.updateGroup(listOf(added), listOf("gg2")) }.isSuccess)
        val inGroup = GoodsManageViewModel(SavedStateHandle())
        inGroup.status = 2
        inGroup.groupId = "gg2"
        assertTrue(inGroup.goodsListLiveData.next { inGroup.refresh() }.data!!.list.any { it.vendorSpuId == added })

        vm.idListLive.next { vm.deleteGoods(listOf(added)) }
        assertEquals(emptyList<String>(), ids(2, "批量测试商品"))
    }
}
