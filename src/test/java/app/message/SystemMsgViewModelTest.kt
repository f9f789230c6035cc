package app.message

import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.MsgTypeEntity
import com.mibevo.mall.ui.message.ChatStandIn
import com.mibevo.mall.ui.message.ChatStandIn.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** System notifications by type, marked read when the type's tab is shown (job 55). */
@RunWith(RobolectricTestRunner::class)
class SystemMsgViewModelTest {

    @Test
    fun typeListsItsMessagesAndIsMarkedRead() {
        ChatStandIn.signIn()
        val page = SystemMsgViewModel(SavedStateHandle())
        page.type = 1
        val list = page.results.next { page.refresh() }
        assertTrue(list.isSuccess)
        assertEquals(listOf("新订单"), list.data!!.list.map { it.title })

        val tabs = MsgTypeViewModel(SavedStateHandle())
        tabs.msgTypes.add(MsgTypeEntity(name = "订单消息", type = 1, unReadNum = 1))
        assertTrue(tabs.results.next { tabs.markTypeRead(1) }.isSuccess)
        assertEquals(0, tabs.msgTypes[0].unReadNum)
    }
}
