package app.leavemsg

import androidx.lifecycle.SavedStateHandle
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 68: leave-message templates (EditLeaveMsgTemplateFragment's and the list's view models) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaveMsgTemplateViewModelTest : SignedInTest() {

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun field(title: String, type: Int) = LeaveMsgFieldItem().apply {
        content.set(title)
        this.type.set(type)
    }

    @Test
    fun addedTemplateIsListed() {
        val edit = LeaveMsgTemplateViewModel(SavedStateHandle())
        edit.templateName.value = "刻字模板"
        assertTrue(edit.saveResultLiveData.next { edit.submit(listOf(field("刻字内容", 1), field("联系电话", 3))) }.isSuccess)

        val list = LeaveMsgTemplateViewModel2(SavedStateHandle())
        assertTrue(list.listLiveData.next { list.refresh() }.data!!.list.any { it.name == "刻字模板" })
    }

    @Test
    fun aFieldWithoutFormatIsRefused() {
        val edit = LeaveMsgTemplateViewModel(SavedStateHandle())
        edit.templateName.value = "无格式模板"
        edit.submit(listOf(field("备注", 0)))
        idleFor(300)
        assertNull(edit.saveResultLiveData.value)
    }
}
