package announcement

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 61: announcements (AddAnnouncementFragment's and VendorAnnouncementListFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    @Test
    fun publishedAnnouncementIsListed() {
        val publish = AnnouncementPublishViewModel(SavedStateHandle())
        publish.dateTime = System.currentTimeMillis() + 3_600_000
        publish.content.value = "周日店休一天，周一照常营业"
        assertTrue(publish.resultData.next { publish.publish() }.isSuccess)

        val list = AnnouncementListViewModel(SavedStateHandle())
        val page = list.announcementList.next { list.refresh() }.data!!
        assertTrue(page.list.any { it.content == "周日店休一天，周一照常营业" })
    }
}
