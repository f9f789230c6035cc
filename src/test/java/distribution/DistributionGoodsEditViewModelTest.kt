package distribution

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.tabs.GoodsListViewModel
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 19: distributing a supply-market goods (EditDistributionGoodsFragment's view model) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DistributionGoodsEditViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun distributeAndPutOnSale() {
        val vm = DistributionGoodsEditViewModel(SavedStateHandle())
        vm.spuId = "dspu1"
        assertTrue(vm.detailResult.next { vm.loadDetail() }.isSuccess)
        assertEquals("高山绿茶 100g", vm.name.value)

        // Below the supply price (25.00): refused.
        vm.price.value = "20"
        vm.saveGoodsWithStatus("0")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("价格不能小于供货价", ShadowToast.getTextOfLatestToast())
        assertNull(vm.saveResult.value)

        vm.price.value = "45"
        assertTrue(vm.saveResult.next { vm.saveGoodsWithStatus("0") }.isSuccess)
        val onSale = GoodsListViewModel(SavedStateHandle()).run {
            statusLabel = 1
            keywords = "高山绿茶"
            goodsLive.next { refresh() }.data!!.list
        }
        assertEquals("2", onSale.single().type)
    }
}
