package app.rights

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.promotion2.SellerSession
import app.promotion2.SellerSession.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 47: rights cards listed, disabled from the detail page, and the issue page's card loaded. */
@RunWith(RobolectricTestRunner::class)
class RightsCardViewModelTest {

    @Before
    fun signIn() = SellerSession.signIn()

    @Test
    fun cardIsListedDisabledAndReadyToIssue() {
        val list = RightsCardListViewModel(SavedStateHandle())
        list.refresh()
        val page = list.cardListLiveData.await()
        assertTrue(page.message, page.isSuccess)
        assertTrue(page.data!!.list.any { it.id == "rc1" })

        val detail = RightsCardDetailViewModel(SavedStateHandle())
        detail.rightsCardId = "rc1"
        detail.disable()
        assertTrue(detail.detailLiveData.await().isSuccess)
        assertEquals("2", detail.status)
        val row = runBlocking { BaseViewModel.request(ApiProvider.api().getRightsCardDetail(mapOf("id" to "rc1"))) }
        assertEquals("2", row.data!!.status)

        val issue = RightsCardViewModel(SavedStateHandle())
        issue.cardId = "rc1"
        issue.loadCard()
        // cardName never holds null (unset reads ""), so await() would return before the load: wait for it.
        val end = System.currentTimeMillis() + 10_000
        while (issue.cardName.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("年度会员卡", issue.cardName.value)
    }
}
