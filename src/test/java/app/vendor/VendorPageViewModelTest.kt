package app.vendor

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 69: the shop's pages (VendorPageFragment's view model) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VendorPageViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun shopPagesAreListed() {
        val vm = VendorPageViewModel(SavedStateHandle())
        val pages = vm.pages.next { vm.refresh() }
        assertTrue(pages.isSuccess)
        assertTrue(pages.data!!.list.any { it.name == "店铺首页" })
    }
}
