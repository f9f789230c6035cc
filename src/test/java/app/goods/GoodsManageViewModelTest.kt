package app.goods

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: the goods preview page's view model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsManageViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun previewShowsTheGoodsAndTogglesTheShelf() {
        val vm = GoodsManageViewModel(SavedStateHandle())
        vm.vendorSpuId = "spu102"
        val detail = vm.goodsDetailLiveData.next { vm.loadGoodsDetail() }
        assertTrue(detail.message, detail.isSuccess)
        assertEquals("0", detail.data!!.status)

        assertTrue(vm.loading.next { vm.onShelf() })
        assertFalse(vm.loading.next { vm.offShelf() })
        assertEquals("1", vm.goodsDetailLiveData.next { vm.loadGoodsDetail() }.data!!.status)
        assertTrue(vm.loading.next { vm.onShelf() })
    }
}
