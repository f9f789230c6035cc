package com.mibevo.mall.ui.message.setting

import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatCheckBox
import android.view.View
import app.common.state.BaseViewModel
import app.network2.ApiProvider
import app.settings.EditQuickReplyViewModel
import app.settings.EditUsualQuestionViewModel
import app.settings.EditWelcomeViewModel
import app.settings.MsgSettingAdapter
import app.settings.MsgSettingViewModel
import app.settings.QuickReplyViewModel
import app.settings.UsualQuestionViewModel
import com.mibevo.mall.R
import com.mibevo.mall.ui.message.ChatStandIn
import com.mibevo.mall.ui.message.ChatStandIn.next
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Chat settings: quick replies (job 56), common questions and welcome (job 57), push switches (job 58). */
@RunWith(RobolectricTestRunner::class)
class MessageSettingsTest {

    @Before
    fun signIn() = ChatStandIn.signIn()

    private fun replies(): List<Pair<String?, String?>> {
        val list = QuickReplyViewModel(SavedStateHandle())
        val page = list.getQuickRepliesLiveData().next { list.loadQuickReplies() }
        assertTrue(page.isSuccess)
        return page.data!!.map { it.id to it.content }
    }

    /** Job 56: add a quick reply, edit it, delete it. */
    @Test
    fun quickReplyAddEditDelete() {
        val add = EditQuickReplyViewModel(SavedStateHandle())
        add.content.value = "今天下单明天发货"
        assertTrue(add.result.next { add.save() }.isSuccess)
        val id = replies().first { it.second == "今天下单明天发货" }.first!!

        val edit = EditQuickReplyViewModel(SavedStateHandle())
        edit.entityId = id
        edit.content.value = "今天下单后天发货"
        assertTrue(edit.result.next { edit.save() }.isSuccess)
        assertTrue(replies().contains(id to "今天下单后天发货"))

        assertTrue(runBlocking { QuickReplyViewModel(SavedStateHandle()).deleteQuickReply(id) })
        assertFalse(replies().any { it.first == id })
    }

    /** Job 57: a too short question is refused without a request; a full one is saved and listed; the welcome text is saved. */
    @Test
    fun usualQuestionAndWelcome() {
        val vm = EditUsualQuestionViewModel(SavedStateHandle())
        vm.question.value = "票"
        vm.answer.value = "可以开电子发票"
        vm.save()
        ShadowLooper.idleMainLooper()
        assertNull(vm.result.value)

        vm.question.value = "能开发票吗"
        assertTrue(vm.result.next { vm.save() }.isSuccess)
        val list = UsualQuestionViewModel(SavedStateHandle())
        val questions = list.getUsualQuestionsLiveData().next { list.loadUsualQuestions() }.data!!
        assertTrue(questions.any { it.question == "能开发票吗" && it.answer == "可以开电子发票" })

        val welcome = EditWelcomeViewModel(SavedStateHandle())
        welcome.content.value = "欢迎光临，有事请留言"
        assertTrue(welcome.result.next { welcome.save() }.isSuccess)
        assertEquals("欢迎光临，有事请留言", runBlocking { BaseViewModel.request(ApiProvider.api().autoReply()) }.data)
    }

    /** Job 58: turning a push switch off in the list is saved when the screen is left. */
    @Test
    fun pushSwitchIsSaved() {
        val vm = MsgSettingViewModel(SavedStateHandle())
        val settings = vm.getSettingsLiveData().next { vm.loadSettings() }.data!!
        assertTrue(settings.first { it.type == "1" }.open)

        val adapter = MsgSettingAdapter()
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.setList(settings.toMutableList())
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.getChildAt(0).findViewById<AppCompatCheckBox>(R.id.cb_switch).isChecked = false

        vm.savePushStatus(list)
        val reloaded = MsgSettingViewModel(SavedStateHandle())
        ChatStandIn.waitFor {
            reloaded.getSettingsLiveData().next { reloaded.loadSettings() }.data!!.first { it.type == "1" }.open.not()
        }
    }
}
