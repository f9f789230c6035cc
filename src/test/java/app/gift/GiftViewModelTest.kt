package app.gift

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 42: a gift without goods is refused; a complete gift is saved and listed. */
@RunWith(RobolectricTestRunner::class)
class GiftViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun giftWithoutGoodsIsRefusedAndCompleteGiftIsListed() {
        val editor = EditGiftViewModel(SavedStateHandle())
        editor.activityName.value = "坚果试吃装"
        editor.receiveTimeLimit.value = "7"
        assertFalse(editor.validate())
        assertEquals("未选择商品", SellerSession.lastToast())

        editor.vendorSpuId = "spu101"
        editor.save()
        val saved = editor.saveResult.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = GiftViewModel(SavedStateHandle())
        list.refresh()
        val page = list.listLiveData.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "坚果试吃装" })
    }
}
