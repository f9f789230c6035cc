package torroto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 67: return addresses (EditTorroToFragment's and TorroToListFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TorroToViewModelTest : SignedInTest() {

    private fun listed(): List<com.mibevo.mall.repository.entity.TorroToEntity> {
        val list = TorroToListViewModel(SavedStateHandle())
        return list.listResultLive.next { list.refresh() }.data!!.list
    }

    @Test
    fun addedAddressIsListedAndDeleted() {
        val edit = EditTorroToViewModel(SavedStateHandle())
        edit.nameInput.value = "王仓管"
        edit.phoneInput.value = "13700137000"
        edit.areaInput.value = "浙江省杭州市西湖区"
        edit.addressInput.value = "文三路100号仓库"
        assertTrue(edit.saveResultLive.next { edit.saveAddress() }.isSuccess)

        val added = listed().first { it.name == "王仓管" }
        val list = TorroToListViewModel(SavedStateHandle())
        assertTrue(runBlocking { list.deleteAddress(added.id) })
        assertFalse(listed().any { it.name == "王仓管" })
    }
}
