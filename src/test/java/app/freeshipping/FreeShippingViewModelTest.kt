package app.freeshipping

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 43: a free-shipping activity is saved in the editor's view model and then listed (the screen test stops at the area picker). */
@RunWith(RobolectricTestRunner::class)
class FreeShippingViewModelTest : SignedInTest() {

    @Test
    fun savedActivityIsListed() {
        val editor = FreeShippingViewModel(SavedStateHandle())
        editor.activityName.value = "满99包邮"
        editor.updateStartTime(System.currentTimeMillis())
        editor.updateEndTime(System.currentTimeMillis() + 3 * 86_400_000L)
        editor.save()
        val saved = await(editor.saveResult)
        assertTrue(saved.message, saved.isSuccess)

        val list = FreeShippingViewModel2(SavedStateHandle())
        list.refresh()
        val page = await(list.freeShippingListLiveData)
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.activityName == "满99包邮" })
    }
}
