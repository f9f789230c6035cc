package app.selection

import app.common.state.BaseViewModel
import app.databinding.EmojiFreeFormBinding
import app.databinding.RefreshListBinding5
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.RoleEntity
import com.mibevo.mall.ui.vendor.role.AddRoleFragment
import com.mibevo.mall.ui.vendor.role.RoleDetailFragment
import com.mibevo.mall.ui.vendor.role.RoleManageFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 70: a role's detail shows its permissions from the menu tree; back on the list, the role is renamed. */
@RunWith(RobolectricTestRunner::class)
class RoleViewModelTest : SignedInTest() {

    @Test
    fun roleIsOpenedThenRenamed() {
        openModule("27")
        var list = (shown<RoleManageFragment>().binding as RefreshListBinding5).itemList
        tapRow(list) { (it as RoleEntity).id == "r2" }
        val detail = shown<RoleDetailFragment>()
        // The permission list holds the role's menu entry (订单) under the tree's root.
        assertTrue(until { find(detail.requireView(), "订单") != null })
        assertTrue(find(detail.requireView(), "客服") != null)

        main.onBackPressedDispatcher.onBackPressed()
        val manage = shown<RoleManageFragment>()
        list = (manage.binding as RefreshListBinding5).itemList
        val adapter = list.adapter as RoleListAdapter
        until { adapter.data.isNotEmpty() }
        idleFor(1000)
        assertEquals(adapter.data.map { it.id }.distinct(), adapter.data.map { it.id })

        tap(row(list, adapter.data.indexOfFirst { it.id == "r2" }).findViewById(R.id.tv_item_role_edit))
        val form = shown<AddRoleFragment>().binding as EmojiFreeFormBinding
        assertTrue(until { form.nameInput.text.toString() == "客服" })
        form.nameInput.setText("客服主管")
        tap(form.countText)
        shown<RoleManageFragment>()
        assertTrue(until { adapter.data.any { it.roleName == "客服主管" } })
        assertEquals(adapter.data.map { it.id }.distinct(), adapter.data.map { it.id })
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getRolePage(mapOf("pageNum" to 1, "pageSize" to 100))) }.data!!.list
        assertEquals("客服主管", saved.single { it.id == "r2" }.roleName)
    }
}
