package torroto

import app.common.state.BaseViewModel
import app.databinding.ToolbarRecyclerBinding6
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.TorroToEntity
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 67: on the return address list (module 14) another address is made the default and one is deleted, on the server too. */
@RunWith(RobolectricTestRunner::class)
class TorroToViewModelTest : SignedInTest() {

    @Test
    fun addressIsDeletedFromTheList() {
        openModule("14")
        val page = shown<TorroToListFragment>()
        val list = (page.binding as ToolbarRecyclerBinding6).recyclerView
        // Making another address the default clears the earlier default, on the server too.
        tap(awaitRow<TorroToEntity>(list) { it.id == "ra2" }.findViewById(R.id.item_address_list_ctv_default))
        seeToast("设置成功")
        assertEquals(listOf("ra2"), runBlocking { BaseViewModel.request(ApiProvider.api().getTorroToList(mapOf("pageNum" to 1))) }.data!!.list.filter { it.default }.map { it.id })
        tap(awaitRow<TorroToEntity>(list) { it.id == "ra1" }.findViewById(R.id.item_address_list_tv_edit))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<TorroToEntity, *>
        assertTrue(adapter.data.none { it.id == "ra1" })
        assertFalse(runBlocking { BaseViewModel.request(ApiProvider.api().getTorroToList(mapOf("pageNum" to 1))) }.data!!.list.any { it.id == "ra1" })
    }
}
