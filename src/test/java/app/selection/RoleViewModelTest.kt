package app.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import stubserver.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: roles (AddRoleFragment's and RoleManageFragment's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoleViewModelTest : SignedInTest() {

    private fun roles(): List<com.mibevo.mall.repository.entity.RoleEntity> {
        val list = RoleViewModel(SavedStateHandle())
        return list.pageData.next { list.refresh() }.data!!.list
    }

    @Test
    fun addedRoleIsListedAndRenamed() {
        val add = RoleEditViewModel(SavedStateHandle())
        add.roleName.value = "质检"
        add.description.value = "负责发货"
        add.menuIdList = listOf("m1")
        assertTrue(add.result.next { add.save() }.isSuccess)
        val added = roles().first { it.roleName == "质检" }

        val edit = RoleEditViewModel(SavedStateHandle())
        edit.roleId = added.id
        edit.roleName.value = "质检主管"
        edit.description.value = "负责发货"
        edit.menuIdList = listOf("m1")
        assertTrue(edit.result.next { edit.save() }.isSuccess)
        assertEquals("质检主管", roles().first { it.id == added.id }.roleName)
    }

}
