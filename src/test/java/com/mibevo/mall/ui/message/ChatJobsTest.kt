package com.mibevo.mall.ui.message

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.chat.ChatManager
import app.common.state.BaseViewModel
import app.config.AppContextHolder
import app.databinding.ListPageBaseBinding
import app.message.ChatMsgAdapter
import app.message.SystemMsgAdapter
import app.network2.ApiProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ChatMsg
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import com.mibevo.mall.ui.customer.MyCustomerListFragment
import com.mibevo.mall.ui.main.MainFragment
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SignedInTest
import ui.home.CategoryFragment
import ui.home.SortableBadgeAdapter
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Chat and notifications: the Messages tab's conversations (job 53), a chat with a buyer (job 54),
 * system notifications (job 55) and the chat engine's sign-in, receiving, unread counts and local
 * notifications (job 87), each against the server stand-in's chat service.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : SignedInTest() {

    /** A POST to the server stand-in (its chat service answers any caller); answers its data. */
    private fun post(path: String, body: String): com.google.gson.JsonElement {
        val conn = URL(AppContextHolder.releaseBaseUrl.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toByteArray()) }
        val reply = conn.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
        assertEquals(reply.toString(), "0000", reply["code"].asString)
        return reply["data"]
    }

    /** A buyer's chat message, posted to the chat service as the buyer's side would. */
    private fun buyerSays(buyerId: String, text: String) {
        post("imsdk/v2/send", """{"groupID":"v1001_$buyerId","sender":"${buyerId}_buyer","elemType":1,"text":"$text"}""")
    }

    /** The chat texts of a group as the chat service keeps them, newest first. */
    private fun savedTexts(buyerId: String) =
        post("imsdk/v2/history", """{"groupID":"v1001_$buyerId","count":50}""").asJsonArray.map { (it as JsonObject)["text"]?.asString }

    /**
     * Waits until MainActivity's chat sign-in (started on create) has come through; a chat session
     * left by an earlier test is ended first, so the wait is for this one.
     */
    private fun chatSignedIn() {
        ChatManager.logout()
        // The login screen marks the program started (App.onStart) before chat messages are told
        // of; SignedInTest starts at MainActivity, past it.
        App.onStart()
        main
        assertTrue(until { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED })
        // Messages sent in the same second as the sign-in are not told of (timestamps are seconds).
        Thread.sleep(1100)
    }

    private fun texts(chat: ConversationFragment) = chat.messageAdapter.data.filterIsInstance<ChatMsg.TextMsg>().map { it.text }

    private fun mainPage() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    private fun messagesTab(): CategoryFragment {
        mainPage().binding.bottomBar.performClick()
        assertTrue(until { mainPage().binding.pager.currentItem == 2 })
        return mainPage().childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
    }

    @Test
    fun job54_chatFromACustomer_textAndEmojiSent_buyerReplyShown_blankRefused() {
        chatSignedIn()
        openModule("45")
        tapRow(shown<MyCustomerListFragment>().binding.recyclerView) { (it as com.mibevo.mall.repository.entity.CustomerListEntity).buyerId == "b301" }
        tap(shown<CustomerDetailFragment>().binding.tvToChat)
        val chat = shown<ConversationFragment>()
        assertTrue(until { chat.viewModel.messages.value != null })

        chat.binding.etInput.setText("  ")
        tap(chat.binding.btnSend)
        assertTrue(until { toast() == "不能发送空白信息哦" })

        chat.binding.etInput.setText("你好，今天发货")
        tap(chat.binding.btnSend)
        assertEquals("", chat.binding.etInput.text.toString())
        assertTrue(texts(chat).contains("你好，今天发货"))
        assertTrue(until { savedTexts("b301").contains("你好，今天发货") })

        tap(chat.binding.btnEmotion)
        val emoji = chat.binding.rvEmotion
        assertTrue(until { emoji.findViewHolderForAdapterPosition(0) != null })
        tap(emoji.findViewHolderForAdapterPosition(0)!!.itemView)
        val code = chat.binding.etInput.text.toString()
        assertTrue(code.isNotEmpty())
        tap(chat.binding.tvSend)
        assertTrue(until { savedTexts("b301").contains(code) })
        // The sent emoji shows in its row as its picture, not as its code.
        val emojiText = awaitRow<ChatMsg>(chat.binding.rvMessage) { it is ChatMsg.TextMsg && it.text == code }
            .findViewById<android.widget.TextView>(R.id.chat_msg_tv_text).text as android.text.Spanned
        assertTrue(emojiText.getSpans(0, emojiText.length, app.emotion.EmotionSpan::class.java).isNotEmpty())

        // A quick reply, sent from the quick-reply sheet's 发送.
        tap(chat.binding.ivQuickReply)
        val sheet = dialogWith(chat, R.id.rvQuickReply)
        tap(row(sheet.findViewById(R.id.rvQuickReply), 0).findViewById(R.id.text2))
        assertTrue(until { savedTexts("b301").contains("您好，请问有什么可以帮您？") })

        // A goods card, from the function panel's goods button: the card carries the price the row shows.
        tap(chat.binding.btnFunction)
        tap(chat.binding.btnSendGoods)
        val goodsPage = shown<com.mibevo.mall.ui.message.goods.GoodsSelectForConversationFragment>()
        val goodsList = goodsPage.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.goods_select_list)
        tapRow(goodsList) { (it as com.mibevo.mall.repository.entity.GoodsEntity).name == "每日坚果 礼盒装" }
        val back = shown<ConversationFragment>()
        val card = back.messageAdapter.data.filterIsInstance<ChatMsg.GoodsMsg>().single { it.goodName == "每日坚果 礼盒装" }
        assertEquals("¥59.90", card.goodPrice)

        buyerSays("b301", "请问几天能到")
        assertTrue(until { texts(back).contains("请问几天能到") })
        assertTrue(back.messageAdapter.data.filterIsInstance<ChatMsg.TextMsg>().single { it.text == "请问几天能到" }.self == false)

        // A customer added in the app with only a phone: the chat opened from its detail is titled with the phone.
        repeat(3) { main.navController.navigateUp() }
        shown<MainFragment>()
        openModule("45")
        tap(shown<MyCustomerListFragment>().binding.emptyText)
        shown<com.mibevo.mall.ui.customer.AddCustomerFragment>().binding.phoneInput.setText("13900000099")
        tap(shown<com.mibevo.mall.ui.customer.AddCustomerFragment>().binding.textView)
        tapRow(shown<MyCustomerListFragment>().binding.recyclerView) { (it as com.mibevo.mall.repository.entity.CustomerListEntity).mobile == "13900000099" }
        tap(shown<CustomerDetailFragment>().binding.tvToChat)
        assertTrue(until { shown<ConversationFragment>().binding.actionBar.title.toString() == "13900000099" })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a file that is no picture decodes to nothing
    fun job54_aPickedFileThatIsNoPictureIsToldOf() {
        chatSignedIn()
        openModule("45")
        tapRow(shown<MyCustomerListFragment>().binding.recyclerView) { (it as com.mibevo.mall.repository.entity.CustomerListEntity).buyerId == "b301" }
        tap(shown<CustomerDetailFragment>().binding.tvToChat)
        val chat = shown<ConversationFragment>()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap(chat.binding.btnFunction)
        idleFor(2000)
        tap(chat.binding.btnSelectPhoto)
        val gallery = shadowOf(main).nextStartedActivityForResult.intent
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "notes.png").apply { writeText("not a picture") }
        shadowOf(main).receiveResult(gallery, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        seeToast("未找到文件")
    }

    @Test
    fun job53_87_buyerMessageCountsUnread_notifies_listsTheConversation_openedIsRead_searchFindsIt() {
        chatSignedIn()
        // b302's and b303's chat groups, as a chat opened from the customer makes them.
        fun chatGroup(buyerId: String, buyerName: String) = runBlocking {
            BaseViewModel.request(ApiProvider.instance.hideLoading().createConversation(mapOf(
                "buyerId" to buyerId, "groupName" to "v1001", "groupServiceType" to "Private", "vendorId" to "v1001",
                "buyerName" to buyerName, "buyerAvatar" to "", "vendorName" to "小满杂货铺", "vendorAvatar" to "")))
        }
        chatGroup("b302", "周一鸣")
        chatGroup("b303", "陈晓")
        val before = ChatManager.unreadCount.value ?: 0
        buyerSays("b302", "有货吗")
        assertTrue(until { (ChatManager.unreadCount.value ?: 0) > before })
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(until { notifications.allNotifications.any { shadowOf(it).contentText?.toString() == "有货吗" } })

        val tab = messagesTab()
        val list = tab.binding.recyclerList
        assertTrue(until { (list.adapter as SortableBadgeAdapter).data.any { it.buyerId == "b302" && it.lastMsgString == "有货吗" && it.unreadCount > 0 } })
        tapRow(list) { (it as ChatManager.ConversationEntity).buyerId == "b302" }
        val chat = shown<ConversationFragment>()
        assertTrue(until { texts(chat).contains("有货吗") })
        // Opening the chat marks it read in the chat service.
        assertTrue(until {
            post("imsdk/v2/conversations", """{"userID":"${V2TIMManager.getInstance().loginUser}","nextSeq":0,"count":50}""")
                .asJsonObject["conversationList"].asJsonArray.single { (it as JsonObject)["groupID"].asString == "v1001_b302" }.asJsonObject["unreadCount"].asInt == 0
        })
        // Back on the tab, its message types head the list once.
        main.navController.navigateUp()
        shown<MainFragment>()
        val headers = (messagesTab().binding.recyclerList.adapter as SortableBadgeAdapter).headerLayout!!
        assertTrue(until { headers.isAttachedToWindow })
        assertEquals(1, headers.childCount)

        // Conversation search, at its destination (nothing in the program opens it): a typed name
        // lists that buyer's chat, and a tap on it opens the chat.
        buyerSays("b303", "在吗")
        main.navController.navigate(R.id.searchConversationFragment)
        val search = shown<SearchConversationFragment>()
        search.binding.searchInput.setText("陈")
        val found = awaitRow<ChatManager.ConversationEntity>(search.binding.recyclerView) { it.buyerId == "b303" }
        assertEquals("陈晓", found.findViewById<android.widget.TextView>(R.id.primary).text.toString())
        tap(found)
        assertTrue(until { texts(shown<ConversationFragment>()).contains("在吗") })
    }

    @Test
    fun job55_systemNotificationsOfATypeAreListedAndAllMarkedRead() {
        val tab = messagesTab()
        val header = DataBindingUtil.getBinding<ListPageBaseBinding>((tab.binding.recyclerList.adapter as SortableBadgeAdapter).headerLayout!!.getChildAt(0))!!
        // The tile shows the type's name and its unread count, worked out from the notices.
        val tile = awaitRow<com.mibevo.mall.repository.entity.MsgTypeEntity>(header.list2) { it.name == "订单消息" && it.unReadNum == 2 }
        assertEquals("订单消息", tile.findViewById<android.widget.TextView>(R.id.msgTypeText).text.toString())
        assertEquals("2", tile.findViewById<android.widget.TextView>(R.id.msgCountText).text.toString())
        // Both type tiles show their served pictures, not the placeholder.
        val pictures = (0..1).map { row(header.list2, it).findViewById<android.widget.ImageView>(R.id.msgImage) }
        assertTrue(until { pictures.all(::picture) })
        tap(tile)
        val page = shown<SystemMsgFragment>()
        assertTrue(until { page.childFragmentManager.fragments.filterIsInstance<SystemMsgFragment2>().any { p -> p.bindingOrNull?.recyclerView?.adapter?.let { (it as SystemMsgAdapter).data.map { m -> m.title } == listOf("新订单", "订单已签收") } == true } })
        // Every notice of the type is marked read; the other type's stay unread.
        fun notices(type: String) = runBlocking { BaseViewModel.request(ApiProvider.instance.hideLoading().getMessageList(mapOf("type" to type))) }.data!!.list
        assertTrue(until { notices("1").all { it.read } })
        assertTrue(notices("2").none { it.read })
        // A tap on the new-order notice opens its order.
        val list = page.childFragmentManager.fragments.filterIsInstance<SystemMsgFragment2>().first { it.isResumed }.bindingOrNull!!.recyclerView
        tap(awaitRow<com.mibevo.mall.repository.entity.SystemMsgEntity>(list) { it.title == "新订单" })
        assertEquals("SO20240002", app.order.dialog.OrderDetailFragmentArgs.fromBundle(shown<com.mibevo.mall.ui.order.OrderDetailFragment>().requireArguments()).orderSn)
    }
}
