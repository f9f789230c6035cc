package com.mibevo.mall.ui.message.setting

import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.settings.QuickReplyAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.message.ChatStandIn
import com.mibevo.mall.ui.message.ChatStandIn.waitFor
import com.mibevo.mall.ui.message.ScreenHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quick replies (job 56) through the list and edit screens. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyListFragmentTest {

    @Test
    fun addedReplyIsSavedAndListed() {
        ChatStandIn.signIn()
        val host = ScreenHost(R.id.quickReplyListFragment)
        val list = host.screen() as QuickReplyListFragment
        waitFor { (list.binding.recyclerView.adapter as QuickReplyAdapter).data.isNotEmpty() }

        list.binding.emptyText.performClick()
        waitFor { host.screen() is EditQuickReplyFragment }
        val edit = host.screen() as EditQuickReplyFragment
        edit.binding.input.setText("今天下单明天发货")
        edit.binding.hintText.performClick()
        waitFor { host.screen() is QuickReplyListFragment }

        val saved = runBlocking { BaseViewModel.request(ApiProvider.api().getQuickReplies()) }.data!!
        assertTrue(saved.any { it.content == "今天下单明天发货" })
        val shown = host.screen() as QuickReplyListFragment
        waitFor { (shown.binding.recyclerView.adapter as QuickReplyAdapter).data.size == saved.size }
    }
}
