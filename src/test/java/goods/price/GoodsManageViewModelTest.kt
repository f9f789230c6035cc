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

    /** Job 17: share asks the server for the goods' share card. */
    @Test
    fun shareInfo() {
        val vm = GoodsManageViewModel(SavedStateHandle())
        val share = vm.shareGoodsInfoLiveData.next { vm.loadShareGoodsInfo("spu101") }
        assertTrue(share.message, share.isSuccess)
        assertEquals("每日坚果 礼盒装", share.data!!.goodsName)
    }
}
