package torroto

import app.common.state.BaseViewModel
import app.databinding.ToolbarRecyclerBinding6
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.TorroToEntity
import com.mibevo.mall.ui.vendor.torroto.TorroToListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 67: a return address is deleted from the list (module 14), on the server too. */
@RunWith(RobolectricTestRunner::class)
class TorroToViewModelTest : SignedInTest() {

    @Test
    fun addressIsDeletedFromTheList() {
        openModule("14")
        val page = shown<TorroToListFragment>()
        val list = (page.binding as ToolbarRecyclerBinding6).recyclerView
        tap(awaitRow<TorroToEntity>(list) { it.id == "ra1" }.findViewById(R.id.item_address_list_tv_edit))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        seeToast("删除成功")
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<TorroToEntity, *>
        assertTrue(adapter.data.none { it.id == "ra1" })
        assertFalse(runBlocking { BaseViewModel.request(ApiProvider.api().getTorroToList(mapOf("pageNum" to 1))) }.data!!.list.any { it.id == "ra1" })
    }
}
