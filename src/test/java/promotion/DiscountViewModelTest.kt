package promotion

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import com.mibevo.mall.repository.entity.PromotionEntity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38: a limited-time discount is created in the editor's view model and then listed. */
@RunWith(RobolectricTestRunner::class)
class DiscountViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun createdDiscountIsListed() {
        val editor = PromotionEditViewModel(SavedStateHandle())
        editor.activityName = "周末九折"
        editor.startTime = System.currentTimeMillis()
        editor.endTime = System.currentTimeMillis() + 3 * 86_400_000L
        editor.addPromotion(PromotionEntity().apply {
            vendorSpuId = "spu101"
            name = "每日坚果 礼盒装"
            inputDiscount.set("9")
        })
        editor.updateDiscountAction()
        val saved = editor.discountDetailStatus.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = DiscountViewModel(SavedStateHandle())
        list.refresh()
        val page = list.discountList.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "周末九折" })
    }
}
