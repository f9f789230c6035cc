package app.goods3

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 21: renaming and deleting a group (GoodsGroupManageFragment's view model); adding is tested through the screen. */
@RunWith(RobolectricTestRunner::class)
class GoodsGroupViewModelTest : SignedInTest() {

    private fun names(vm: GoodsGroupViewModel) = vm.groupList.next { vm.loadExpandedGroups() }.data!!.map { it.name }

    @Test
    fun renameAndDeleteAGroup() {
        val vm = GoodsGroupViewModel(SavedStateHandle())
        assertTrue(vm.searchResult.next { vm.searchGroups("花茶") }.isSuccess)
        val added = vm.groupList.next { vm.loadExpandedGroups() }.data!!.first { it.name == "花茶" }
        assertEquals("红茶", vm.renameResult.next { vm.renameGroup(added, "红茶") }.data!!.name)
        assertTrue(names(vm).contains("红茶"))

        assertTrue(vm.deleteResult.next { vm.deleteGroup(added) }.isSuccess)
        assertFalse(names(vm).contains("红茶"))
    }
}
