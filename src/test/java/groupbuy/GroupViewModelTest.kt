package groupbuy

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

/** Job 41: a group buy of one person is refused; a complete one is saved and listed. */
@RunWith(RobolectricTestRunner::class)
class GroupViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun groupOfOneIsRefusedAndCompleteGroupIsListed() {
        val editor = GroupEditViewModel(SavedStateHandle())
        editor.spuName.value = "每日坚果 礼盒装"
        editor.spuId = "spu101"
        editor.activityName.value = "两人拼团"
        editor.groupPrice.value = "59"
        editor.groupSize.value = "1"
        editor.startTime = System.currentTimeMillis()
        editor.endTime = System.currentTimeMillis() + 3 * 86_400_000L
        editor.validityDays.value = "1"
        assertFalse(editor.validateInput())
        assertEquals("成团人数仅支持2-100之间的整数", SellerSession.lastToast())

        editor.groupSize.value = "2"
        editor.saveGroup()
        val saved = editor.saveResult.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = GroupListViewModel2(SavedStateHandle())
        list.refresh()
        val page = list.groupList.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "两人拼团" })
    }
}
