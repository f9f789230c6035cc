package app.promotion

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import com.mibevo.mall.repository.entity.ReductionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 39: a full reduction without its threshold is refused; a complete one is saved and listed. */
@RunWith(RobolectricTestRunner::class)
class ReductionViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun tierWithoutThresholdIsRefusedAndCompleteReductionIsListed() {
        val editor = ReductionEditViewModel(SavedStateHandle())
        editor.activityName.value = "满100减10"
        editor.startTime = System.currentTimeMillis()
        editor.endTime = System.currentTimeMillis() + 3 * 86_400_000L
        val tier = ReductionEntity.DiscountListEntity().apply { discountType = "1"; reduceAmount = "10" }
        editor.discountList.add(tier)
        assertFalse(editor.validate())
        assertEquals("请填写门槛金额", SellerSession.lastToast())

        tier.consumeAmount = "100"
        assertTrue(editor.validate())
        editor.saveReduction()
        val saved = editor.saveLiveData.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = ReductionViewModel(SavedStateHandle())
        list.refresh()
        val page = list.reductionListData.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "满100减10" })
    }
}
