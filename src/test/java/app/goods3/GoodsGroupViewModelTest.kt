package app.goods3

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: goods groups (GoodsGroupManageFragment's view model) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsGroupViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun names(vm: GoodsGroupViewModel) = vm.groupList.next { vm.loadExpandedGroups() }.data!!.map { it.name }

    @Test
    fun addRenameAndDeleteAGroup() {
        val vm = GoodsGroupViewModel(SavedStateHandle())
        assertTrue(names(vm).containsAll(listOf("零食", "饮品")))

        assertTrue(vm.searchResult.next { vm.searchGroups("茶叶") }.isSuccess)
        val added = vm.groupList.next { vm.loadExpandedGroups() }.data!!.first { it.name == "茶叶" }
        assertEquals("红茶", vm.renameResult.next { vm.renameGroup(added, "红茶") }.data!!.name)
        assertTrue(names(vm).contains("红茶"))

        assertTrue(vm.deleteResult.next { vm.deleteGroup(added) }.isSuccess)
        assertFalse(names(vm).contains("红茶"))
    }
}
