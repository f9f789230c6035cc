package app.leavemsg

import app.common.state.BaseViewModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity
import com.mibevo.mall.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.SignedInTest

/** Job 68: a template is deleted from the list, on the server too. */
@RunWith(RobolectricTestRunner::class)
class LeaveMsgTemplateViewModelTest : SignedInTest() {

    @Test
    fun templateIsDeletedFromTheList() {
        openModule("22")
        val page = shown<LeaveMsgTemplateListFragment>()
        val list = page.binding.recyclerView
        tap(awaitRow<LeaveMsgTemplateEntity>(list) { it.id == "lm1" }.findViewById(R.id.itemDelete))
        tap(dialogOf(page).findViewById(R.id.tv_confirm))
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<LeaveMsgTemplateEntity, *>
        assertTrue(until { adapter.data.none { it.id == "lm1" } })
        assertFalse(runBlocking { BaseViewModel.request(ApiProvider.api().leaveMsgTemplates()) }.data!!.any { it.id == "lm1" })
    }
}
