package app.freeshipping

import androidx.lifecycle.SavedStateHandle
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: a free-shipping activity is saved in the editor's view model and then listed. */
@RunWith(RobolectricTestRunner::class)
class FreeShippingViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun savedActivityIsListed() {
        val editor = FreeShippingViewModel(SavedStateHandle())
        editor.activityName.value = "满99包邮"
        editor.updateStartTime(System.currentTimeMillis())
        editor.updateEndTime(System.currentTimeMillis() + 3 * 86_400_000L)
        editor.save()
        val saved = editor.saveResult.await()
        assertTrue(saved.message, saved.isSuccess)

        val list = FreeShippingViewModel2(SavedStateHandle())
        list.refresh()
        val page = list.freeShippingListLiveData.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "满99包邮" })
    }
}
