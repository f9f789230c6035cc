package app.promotion2

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: the promotion hub's tools and the goods picker of a promotion editor, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun hubListsToolsAndPickerSelectsAllGoodsOnSale() {
        val hub = PromotionListViewModel(SavedStateHandle())
        hub.loadPromotions()
        val tools = hub.promotions.await()
        assertTrue(tools.message, tools.isSuccess)
        assertTrue(tools.data!!.isNotEmpty())

        val picker = PromotionViewModel(SavedStateHandle())
        picker.applyPageType(4)
        picker.refresh()
        val page = picker.result.await()
        assertTrue(page.message, page.isSuccess)
        val goods = page.data!!.list
        assertTrue(goods.isNotEmpty())
        picker.toggleSelection(goods)
        assertEquals(goods.map { it.vendorSpuId }, picker.selectedItems.map { it.vendorSpuId })
        assertTrue(picker.allSelected.value)
    }
}
