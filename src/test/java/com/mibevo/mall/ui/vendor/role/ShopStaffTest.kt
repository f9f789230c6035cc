/*
 * Drives the role and staff screens through their fragments under Robolectric, on top of
 * SignedInTest, and checks each change twice: in the on-screen adapter and by calling the API
 * directly. Each flow waits with until for the adapter to show a change, then reads the server
 * list to learn the new record's id. That id is then followed through the edit, toggle and delete
 * steps. Both server helpers block on runBlocking and read only page 1 of 100, so a record beyond
 * that page would not be found.
 */
package com.mibevo.mall.ui.vendor.role

import android.os.Looper
import app.common.state.BaseViewModel
import app.databinding.EditorFormBinding
import app.databinding.EmojiFreeFormBinding
import app.databinding.PickerListBinding2
import app.picker.WorkersAdapter
import com.mibevo.mall.repository.entity.RoleEntity
import com.mibevo.mall.ui.vendor.workers.WorkersDetailFragment
import com.mibevo.mall.ui.vendor.workers.AddWorkersFragment
import com.mibevo.mall.ui.vendor.workers.WorkersManageFragment
import app.databinding.FilterBinding
import app.databinding.RefreshListBinding5
import app.network2.ApiProvider
import app.selection.RoleListAdapter
import com.mibevo.mall.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration

/** Jobs 70 and 71: roles and staff accounts, from the home modules 27 and 28. */
@RunWith(RobolectricTestRunner::class)
class ShopStaffTest : SignedInTest() {

    /**
     * Reads page 1 with up to 100 roles straight from the API, blocking, so the assertions see
     * what the server stored rather than what the adapter shows; a null data throws through !!.
     */
    private fun serverRoles() = runBlocking { BaseViewModel.request(ApiProvider.api().getRolePage(mapOf("pageNum" to 1, "pageSize" to 100))) }.data!!.list

    /**
     * The steps must run in this order: the add needs a permission picked first, and the rename
     * and delete reuse the id read back from the server after the add.
     */
    @Test
    fun job70_roleIsOpenedAndOneWithPermissionsAddedRenamedThenDeleted() {
        openModule("27")
        // A role's detail: its name and its menu entry (订单) under the tree's root.
        tapRow((shown<RoleManageFragment>().binding as RefreshListBinding5).itemList) { (it as RoleEntity).id == "r2" }
        val detail = shown<RoleDetailFragment>()
        // The first label is awaited because the detail fills in after the fragment shows; 客服 is
        // then checked without waiting.
        assertTrue(until { find(detail.requireView(), "订单") != null })
        assertTrue(find(detail.requireView(), "客服") != null)
        main.onBackPressedDispatcher.onBackPressed()

        tap((shown<RoleManageFragment>().binding as RefreshListBinding5).emptyText)
        val add = shown<AddRoleFragment>()
        val form = add.binding as EmojiFreeFormBinding
        form.nameInput.setText("仓管")
        form.descInput.setText("负责发货")
        // Saving before any permission is chosen is refused with a toast, and the same form is
        // used afterwards.
        tap(form.countText)
        seeToast("请选择权限")

        tap(form.hintText)
        val limits = shown<RoleLimitSelectFragment>()
        val tree = limits.binding as FilterBinding
        // Both the adapter rows and the view model's areaTree must be filled before tapping, or
        // the taps below could land before the tree exists.
        until { (tree.recyclerList.adapter?.itemCount ?: 0) > 0 && limits.viewModel.areaTree.isNotEmpty() }
        tap(tree.checkedText)
        tap(tree.textEmpty)
        val back = (shown<AddRoleFragment>().binding as EmojiFreeFormBinding)
        assertTrue(until { back.hintText.text.toString() == "已选择" })
        tap(back.countText)

        val manage = shown<RoleManageFragment>()
        val list = (manage.binding as RefreshListBinding5).itemList
        val adapter = list.adapter as RoleListAdapter
        until { adapter.data.any { it.roleName == "仓管" } }
        // first throws if the server lacks the role, so this also proves the add reached the
        // server; its id drives every later step.
        val added = serverRoles().first { it.roleName == "仓管" }

        // Listed once, with the roles that were there.
        idleFor(1000)
        // Comparing the ids with their distinct list fails on any repeat, e.g. [r1, r2, x, x]
        // against [r1, r2, x]; the one-second idle before it lets a late refresh land first.
        assertEquals(adapter.data.map { it.id }.distinct(), adapter.data.map { it.id })

        // Renamed on its edit page.
        tap(row(list, adapter.data.indexOfFirst { it.id == added.id }).findViewById(R.id.tv_item_role_edit))
        val edit = shown<AddRoleFragment>().binding as EmojiFreeFormBinding
        // The prefilled name is awaited before typing, so the load cannot land after setText.
        assertTrue(until { edit.nameInput.text.toString() == "仓管" })
        edit.nameInput.setText("仓管主管")
        tap(edit.countText)
        shown<RoleManageFragment>()
        assertTrue(until { adapter.data.any { it.roleName == "仓管主管" } })
        // single fails if the server holds no role with this id or more than one.
        assertEquals("仓管主管", serverRoles().single { it.id == added.id }.roleName)

        // The row index is looked up again, since the list may have reloaded after the rename.
        tap(row(list, adapter.data.indexOfFirst { it.id == added.id }).findViewById(R.id.tv_item_role_delete))
        tap(dialogOf(manage).findViewById(R.id.tv_confirm))
        until { adapter.data.none { it.id == added.id } }
        assertTrue(adapter.data.none { it.id == added.id })
        assertFalse(serverRoles().any { it.id == added.id })
    }

    /**
     * Same as serverRoles, for staff accounts.
     */
    private fun serverWorkers() = runBlocking { BaseViewModel.request(ApiProvider.api().queryWorkers(mapOf("pageNum" to 1, "pageSize" to 100))) }.data!!.list

    /**
     * The seeded account w1 is opened last, after the added one is gone, so its row index is taken
     * from the list as it stands then.
     */
    @Test
    fun job71_staffAccountIsAddedDisabledDeletedAndOneOpened() {
        openModule("28")
        val manage = shown<WorkersManageFragment>()
        tap((manage.binding as PickerListBinding2).leftText)
        val add = shown<AddWorkersFragment>()
        val form = add.binding as EditorFormBinding
        form.textInput.setText("13600136000")
        form.firstNoEmojiInput.setText("13600136000")
        form.secondNoEmojiInput.setText("店员小张")
        tap(form.secondaryText)
        seeToast("请选择角色")

        tap(form.primaryText)
        // The role picker opens as a dialog on the add fragment; row 0 is the first role offered,
        // asserted below to be r1.
        tap(row(dialogOf(add).findViewById(R.id.rv_list), 0))
        tap(form.secondaryText)

        val back = shown<WorkersManageFragment>()
        val list = (back.binding as PickerListBinding2).list
        val adapter = list.adapter as WorkersAdapter
        until { adapter.data.any { it.fullName == "店员小张" } }
        val added = serverWorkers().first { it.fullName == "店员小张" }
        // Listed with the role picked and the time it was added.
        // The first role offered: the seed's r1, 店长.
        assertEquals(listOf("r1", "店长"), listOf(added.roleId, added.roleName))
        val addedRow = row(list, adapter.data.indexOfFirst { it.id == added.id })
        assertEquals(added.roleName, addedRow.findViewById<android.widget.TextView>(R.id.tv_worker_role_name).text.toString())
        assertTrue(added.updateTime > 0)

        tap(row(list, adapter.data.indexOfFirst { it.id == added.id }).findViewById(R.id.tv_worker_on_off))
        tap(dialogOf(back).findViewById(R.id.tv_confirm))
        // The adapter's disabled flag is awaited before the server is read.
        until { adapter.data.first { it.id == added.id }.disabled }
        assertTrue(adapter.data.first { it.id == added.id }.disabled)
        assertTrue(serverWorkers().first { it.id == added.id }.disabled)

        tap(row(list, adapter.data.indexOfFirst { it.id == added.id }).findViewById(R.id.tv_worker_delete))
        tap(dialogOf(back).findViewById(R.id.tv_confirm))
        until { adapter.data.none { it.id == added.id } }
        assertFalse(serverWorkers().any { it.id == added.id })

        // A member's detail page shows the values with their role.
        tap(row(list, adapter.data.indexOfFirst { it.id == "w1" }))
        val detail = shown<WorkersDetailFragment>()
        assertTrue(until { find(detail.requireView(), "店员小李") != null && find(detail.requireView(), "客服") != null })
    }
}
