package app.selection

import androidx.lifecycle.SavedStateHandle
import goods.price.GoodsStandIn
import goods.price.GoodsStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: roles (AddRoleFragment's and RoleManageFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoleViewModelTest {

    @Before
    fun signIn() = GoodsStandIn.signIn()

    private fun roles(): List<com.mibevo.mall.repository.entity.RoleEntity> {
        val list = RoleViewModel(SavedStateHandle())
        return list.pageData.next { list.refresh() }.data!!.list
    }

    @Test
    fun addedRoleIsListedAndRenamed() {
        val add = RoleEditViewModel(SavedStateHandle())
        add.roleName.value = "仓管"
        add.description.value = "负责发货"
        add.menuIdList = listOf("m1")
        assertTrue(add.result.next { add.save() }.isSuccess)
        val added = roles().first { it.roleName == "仓管" }

        val edit = RoleEditViewModel(SavedStateHandle())
        edit.roleId = added.id
        edit.roleName.value = "仓库主管"
        edit.description.value = "负责发货"
        edit.menuIdList = listOf("m1")
        assertTrue(edit.result.next { edit.save() }.isSuccess)
        assertEquals("仓库主管", roles().first { it.id == added.id }.roleName)
    }

    @Test
    fun aRoleWithoutPermissionsIsRefused() {
        val add = RoleEditViewModel(SavedStateHandle())
        add.roleName.value = "临时工"
        add.description.value = "临时帮忙"
        add.save()
        GoodsStandIn.idleFor(300)
        assertNull(add.result.value)
    }
}
