/*
 * Drives the chat-settings screens in the signed-in program and checks each change twice: in the
 * list the screen shows, and in what the server answers when asked directly. Each test opens its
 * screen by module or destination, edits it through typed text and taps, then polls with until so
 * the screen and the server can catch up. rowView finds a row by its item and scrolls it into
 * place so a tap reaches a real view.
 */
package com.mibevo.mall.ui.message.setting

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.state.BaseViewModel
import app.databinding.FragmentEditUsualQuestionBinding
import app.databinding.ItemCountBaseBinding
import app.network2.ApiProvider
import app.settings.QuickReplyAdapter
import app.settings.UsualQuestionAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** Chat settings: quick replies (job 56, module "13"), common questions and welcome (job 57, module "44"), push switches (job 58, at their destination). */
@RunWith(RobolectricTestRunner::class)
class MessageSettingsTest : SignedInTest() {

    /** A view of the row whose item matches, once it is laid out. */
    private fun rowView(list: RecyclerView, id: Int, match: (Any?) -> Boolean): View {
        // Cast to BaseQuickAdapter so the items and the header count can be read whatever the item
        // type is.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(until { adapter.data.any(match) })
        // Adapter positions count header views before the items, so the item index is shifted:
        // with one header and the match at index 2, the row sits at position 3. The wait above
        // ensures a match exists, so indexOfFirst never gives -1 here.
        val position = adapter.data.indexOfFirst(match) + adapter.headerLayoutCount
        // A view holder is found only for rows that are laid out, so the list is scrolled first
        // and the next line waits for the row to be bound.
        list.scrollToPosition(position)
        assertTrue(until { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * The replies as the list screen currently holds them.
     */
    private fun replies(list: QuickReplyListFragment) = (list.binding.recyclerView.adapter as QuickReplyAdapter).data.map { it.content }

    /**
     * The replies as the server answers them, fetched outside the screens, so a change seen on
     * screen is also shown to be saved.
     */
    private fun savedReplies() = runBlocking { BaseViewModel.request(ApiProvider.api.getQuickReplies()) }.data!!.map { it.content }

    @Test
    fun job56_quickReplyAddedEditedAndDeleted() {
        openModule("13")
        val list = shown<QuickReplyListFragment>()
        // The seeded replies must have loaded before adding, so later checks do not race the first
        // load.
        assertTrue(until { replies(list).isNotEmpty() })
        // In this screen the emptyText view opens the add editor, even while replies are listed.
        tap(list.binding.emptyText)
        val add = shown<EditQuickReplyFragment>()
        add.binding.input.setText("今天下单明天发货")
        // hintText saves the editor and returns to the list, which is looked up again as a new
        // fragment.
        tap(add.binding.hintText)
        val added = shown<QuickReplyListFragment>()
        assertTrue(until { replies(added).contains("今天下单明天发货") })
        assertTrue(savedReplies().contains("今天下单明天发货"))

        tap(rowView(added.binding.recyclerView, R.id.iv_edit) { (it as com.mibevo.mall.repository.entity.QuickReplyEntity).content == "今天下单明天发货" })
        val edit = shown<EditQuickReplyFragment>()
        assertTrue(until { edit.binding.input.text.toString() == "今天下单明天发货" })
        edit.binding.input.setText("今天下单后天发货")
        tap(edit.binding.hintText)
        val edited = shown<QuickReplyListFragment>()
        // An edit replaces the reply rather than adding one, so the old text must be gone.
        assertTrue(until { replies(edited).contains("今天下单后天发货") && !replies(edited).contains("今天下单明天发货") })
        assertTrue(savedReplies().contains("今天下单后天发货"))

        tap(rowView(edited.binding.recyclerView, R.id.iv_delete) { (it as com.mibevo.mall.repository.entity.QuickReplyEntity).content == "今天下单后天发货" })
        // Deleting asks for confirmation in a dialog held among the list's child fragments; its
        // view must exist before confirm can be tapped.
        assertTrue(until { edited.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } })
        tap(edited.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().findViewById(R.id.tv_confirm))
        assertTrue(until { toast() == "删除成功" })
        assertFalse(replies(edited).contains("今天下单后天发货"))
        assertFalse(savedReplies().contains("今天下单后天发货"))
    }

    @Test
    fun job57_shortQuestionRefused_questionAndWelcomeSaved() {
        openModule("44")
        val settings = shown<UsualQuestionSettingFragment>()
        val rv = settings.binding.rv
        assertTrue(until { (rv.adapter as UsualQuestionAdapter).data.isNotEmpty() })
        // The header row is data-bound, so its binding is read from its first child; toggleText
        // opens a new-question editor.
        val header = DataBindingUtil.getBinding<ItemCountBaseBinding>((rv.adapter as UsualQuestionAdapter).headerLayout!!.getChildAt(0))!!
        tap(header.toggleText)
        val edit = shown<EditUsualQuestionFragment>()
        val form = edit.binding as FragmentEditUsualQuestionBinding
        // "票" is one character, below the two-to-ten range the toast names, so saving is refused.
        form.questionInput.setText("票")
        form.answerInput.setText("可以开电子发票")
        tap(form.contentText)
        assertTrue(until { toast() == "咨询问题长度需要在2-10个字符之间" })
        // Five characters fall within the range, so this save goes through.
        form.questionInput.setText("能开发票吗")
        tap(form.contentText)
        val back = shown<UsualQuestionSettingFragment>()
        assertTrue(until { (back.binding.rv.adapter as UsualQuestionAdapter).data.any { it.question == "能开发票吗" } })
        val saved = runBlocking { BaseViewModel.request(ApiProvider.api.getUsualQuestions()) }.data!!
        assertTrue(saved.any { it.question == "能开发票吗" && it.answer == "可以开电子发票" })

        // Editing a question keeps its switch as the server has it; the switch turns it off on the server.
        tap(rowView(back.binding.rv, R.id.iv_edit) { (it as com.mibevo.mall.repository.entity.UsualQuestionEntity).question == "多久发货？" })
        val editOld = shown<EditUsualQuestionFragment>().binding as FragmentEditUsualQuestionBinding
        // The editor must open filled with the server's answer before it is changed.
        assertTrue(until { editOld.answerInput.text.toString() == "下单后48小时内发货" })
        editOld.answerInput.setText("下单后24小时内发货")
        tap(editOld.contentText)
        val edited = shown<UsualQuestionSettingFragment>()
        assertTrue(until { (edited.binding.rv.adapter as UsualQuestionAdapter).data.any { it.answer == "下单后24小时内发货" } })
        val switch = rowView(edited.binding.rv, R.id.cb_usual_question_use) { (it as com.mibevo.mall.repository.entity.UsualQuestionEntity).question == "多久发货？" } as AppCompatCheckBox
        assertTrue(switch.isChecked)
        // Turning the switch off should reach the server without a separate save.
        tap(switch)
        assertTrue(until { runBlocking { BaseViewModel.request(ApiProvider.api.getUsualQuestions()) }.data!!.single { it.question == "多久发货？" }.use.not() })

        // The header shows the saved welcome text, which the editor opens with.
        val backHeader = DataBindingUtil.getBinding<ItemCountBaseBinding>((edited.binding.rv.adapter as UsualQuestionAdapter).headerLayout!!.getChildAt(0))!!
        assertTrue(until { backHeader.hintText.text.toString() == "欢迎光临小满杂货铺" })
        // The header's progressBar view opens the welcome editor.
        tap(backHeader.progressBar)
        val welcome = shown<EditWelcomeFragment>()
        assertTrue(until { welcome.binding.searchInput.text.toString() == "欢迎光临小满杂货铺" })
        welcome.binding.searchInput.setText("欢迎光临，有事请留言")
        tap(welcome.binding.submitText)
        shown<UsualQuestionSettingFragment>()
        assertEquals("欢迎光临，有事请留言", runBlocking { BaseViewModel.request(ApiProvider.api().autoReply()) }.data)
    }

    /** Job 58: the push settings (no entry from the program's start; opened at their destination): a switch turned off is saved on leaving. */
    @Test
    fun job58_pushSwitchTurnedOffIsSavedOnLeaving() {
        // Navigated to directly, as the program offers no way in.
        main.navController.navigate(R.id.msgSettingFragment)
        val page = shown<MsgSettingFragment>()
        val switch = rowView(page.binding.itemList, R.id.cb_switch) { (it as com.mibevo.mall.repository.entity.MsgSettingEntity).type == "1" } as AppCompatCheckBox
        assertTrue(switch.isChecked)
        tap(switch)
        // The switch alone is not checked: the value is only expected on the server after leaving
        // the page.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { screen() !is MsgSettingFragment })
        assertTrue(until {
            runBlocking { BaseViewModel.request(ApiProvider.api.getMsgSettings()) }.data!!.first { it.type == "1" }.open.not()
        })
    }
}
