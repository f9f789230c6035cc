package app.leavemsg

import androidx.lifecycle.SavedStateHandle
import stubserver.SignedInTest
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 68: the template editor's view model refuses a field without a format (the screen test saves fields with one). */
@RunWith(RobolectricTestRunner::class)
class LeaveMsgTemplateViewModelTest : SignedInTest() {

    private fun field(title: String, type: Int) = LeaveMsgFieldItem().apply {
        content.set(title)
        this.type.set(type)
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
