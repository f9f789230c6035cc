/*
 * Wraps the Tencent IM SDK for a shop's chats with buyers. init must run before login, which
 * fetches a user signature from the backend, logs into IM with it, then hooks the new-message
 * listener and ChatMessageListener. unreadCount is the shared state: refreshUnread asks the SDK
 * for the total and posts it after login, on each new message and after clearUnread, while logout
 * resets it to 0. The conversation list keeps only groups of the current vendor.
 */
package app.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ChatMsg
import com.solbebex.baselib.net.entity.BaseEntity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession

/**
 * 聊天管理：腾讯IM的登录、会话列表、未读数
 *
 * A shop's chat with a buyer is an IM group "<vendorId>_<buyerId>"; the buyer's IM user is
 * "<buyerId>_buyer".
 */
object ChatManager {

    private const val SDK_APP_ID = 1400000000
    private const val BUYER_SUFFIX = "_buyer"

    /**
     * Both accessors return the object itself. The JvmName renames the property getter so it does
     * not clash on the JVM with the getInstance() function.
     */
    @get:JvmName("instanceValue")
    val instance: ChatManager get() = this
    fun getInstance(): ChatManager = this

    // ---------------------------------------------------------------- login (start)

    /**
     * 初始化IM
     */
    fun init(context: Context) {
        V2TIMManager.getInstance().initSDK(context.applicationContext, SDK_APP_ID, V2TIMSDKConfig())
    }

    /**
     * 登录IM：先取签名，再登录。成功后开始监听新消息，刷新未读数。
     */
    fun login(
        userId: String,
        success: () -> Unit = {},
        failure: (Int, String?) -> Unit = { _, _ -> }
    ) {
        ApiProvider.instance.getUserSig(mapOf("userId" to userId))
            .enqueue(object : Callback<BaseEntity<String>> {
                override fun onResponse(call: Call<BaseEntity<String>>, response: Response<BaseEntity<String>>) {
                    val sig = response.body()?.data
                    // A missing body or null data counts as failure with code -1 and the server's
                    // message, if any, and IM login is not attempted.
                    if (sig == null) {
                        failure(-1, response.body()?.message)
                        return
                    }
                    V2TIMManager.getInstance().login(userId, sig, object : V2TIMCallback {
                        override fun onSuccess() {
                            // Removing before adding keeps a repeated login from registering the
                            // listener twice, which would double every refresh.
                            V2TIMManager.getMessageManager().removeAdvancedMsgListener(unreadListener)
                            V2TIMManager.getMessageManager().addAdvancedMsgListener(unreadListener)
                            refreshUnread()
                            ChatMessageListener.updateListenStartTime(System.currentTimeMillis())
                            ChatMessageListener.registerListener()
                            success()
                        }

                        override fun onError(code: Int, desc: String?) {
                            failure(code, desc)
                        }
                    })
                }

                override fun onFailure(call: Call<BaseEntity<String>>, t: Throwable) {
                    failure(-1, t.message)
                }
            })
    }

    /**
     * 退出IM
     */
    fun logout() {
        // Undoes login's hooks. The count is reset locally rather than read from the SDK, and
        // postValue lets this run off the main thread.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(unreadListener)
        ChatMessageListener.unregisterListener()
        V2TIMManager.getInstance().logout(null)
        unreadCount.postValue(0)
    }

    // ---------------------------------------------------------------- conversations (messages part)

    /**
     * 会话列表项
     */
    data class ConversationEntity(
        val groupId: String,
        val buyerId: String,
        val buyerName: String,
        val buyerAvatar: String,
        val lastMsgString: String,
        val unreadCount: Int,
        val time: Long
    )

    /**
     * 群信息
     */
    data class GroupInfoEntity(
        val groupId: String,
        val buyerName: String,
        val buyerAvatar: String
    )

    /**
     * 所有会话的未读消息总数
     */
    val unreadCount = MutableLiveData(0)

    /**
     * Each received message triggers a full recount from the SDK rather than an increment.
     */
    private val unreadListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            refreshUnread()
        }
    }

    /**
     * The SDK's Long total is narrowed with toInt; on error the last posted value stays.
     */
    fun refreshUnread() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) {
                unreadCount.postValue(t.toInt())
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * 清空会话未读数
     */
    fun clearUnread(groupId: String) {
        // An empty id is ignored. After marking read, the total is recounted rather than lowered
        // by this group's count.
        if (groupId.isEmpty()) return
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, object : V2TIMCallback {
            override fun onSuccess() {
                refreshUnread()
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * 分页获取当前店铺的会话
     * @param page 游标，从0开始
     * @param success (下一页游标, 是否还有更多, 本页会话)
     */
    fun fetchConversations(
        page: Long,
        success: (Long, Boolean, List<ConversationEntity>) -> Unit,
        failure: (Int, String?) -> Unit
    ) {
        // Pages 20 conversations at a time. page is the SDK cursor, so start at 0 and pass back
        // the first value that success returns.
        V2TIMManager.getConversationManager().getConversationList(page, 20,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(t: V2TIMConversationResult) {
                    // Filtering runs after paging, so a page can hold fewer than 20 entries, even
                    // none, while hasMore is still true.
                    val list = t.conversationList
                        .filter { isValidGroup(it.groupID ?: "") }
                        .map {
                            // The SDK timestamp is in seconds and is multiplied by 1000 into
                            // milliseconds. With no last message, time is 0 and the text is empty.
                            val last = it.lastMessage
                            ConversationEntity(
                                it.groupID,
                                extractBuyerId(it.groupID),
                                it.showName ?: "",
                                it.faceUrl ?: "",
                                last?.let { m -> messageText(m) } ?: "",
                                it.unreadCount,
                                (last?.timestamp ?: 0L) * 1000
                            )
                        }
                    success(t.nextSeq, !t.isFinished, list)
                }

                override fun onError(code: Int, desc: String?) {
                    failure(code, desc)
                }
            })
    }

    /**
     * 获取群信息（买家昵称）
     */
    fun myLoadConversations(groupIds: List<String>, callback: (List<GroupInfoEntity>) -> Unit) {
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<V2TIMGroupInfoResult>) {
                // Results with a non-zero resultCode or no group info are dropped, so the list can
                // be shorter than groupIds. Absent buyer_name or buyer_avatar bytes become empty
                // strings, and an SDK error gives an empty list instead of a failure.
                callback(t.filter { it.resultCode == 0 && it.groupInfo != null }.map {
                    val custom = it.groupInfo.customInfo
                    GroupInfoEntity(
                        it.groupInfo.groupID,
                        String(custom["buyer_name"] ?: byteArrayOf()),
                        String(custom["buyer_avatar"] ?: byteArrayOf())
                    )
                })
            }

            override fun onError(code: Int, desc: String?) {
                callback(emptyList())
            }
        })
    }

    /**
     * 离线推送内容
     */
    fun createOfflinePushInfo(conversationId: String, title: String, desc: String): V2TIMOfflinePushInfo {
        return V2TIMOfflinePushInfo().apply {
            setTitle(title)
            setDesc(desc)
            // The conversation id travels as JSON in the push ext bytes, e.g.
            // {"conversationId":"12_34"}.
            setExt(JSONObject().put("conversationId", conversationId).toString().toByteArray())
        }
    }

    /**
     * Uses the session's vendorId at call time: vendor 12 and buyer 34 give "12_34".
     */
    fun buildGroupId(buyerId: String): String = "${UserSession.instance.vendorId}_$buyerId"

    /**
     * Takes everything after the first underscore, or "" if there is none: "12_34" gives "34", and
     * "1234" gives "".
     */
    fun extractBuyerId(groupId: String): String = groupId.substringAfter("_", "")

    fun withBuyerSuffix(buyerId: String): String = buyerId + BUYER_SUFFIX

    fun getImUserId(buyerId: String): String = withBuyerSuffix(buyerId)

    /**
     * 是否为当前店铺与某个买家的会话
     */
    fun isValidGroup(groupId: String): Boolean =
        groupId.startsWith("${UserSession.instance.vendorId}_") && extractBuyerId(groupId).isNotEmpty()

    /**
     * 消息是否属于当前店铺的会话
     */
    fun isVendorMessage(msg: V2TIMMessage): Boolean = isValidGroup(msg.groupID ?: "")

    /**
     * 发送者是否为买家
     */
    fun isBuyerConversation(sender: String?): Boolean = sender?.endsWith(BUYER_SUFFIX) == true

    /**
     * ChatMsg converts the message with empty extra fields and a millisecond time. Text and
     * question messages give their text, images and goods give a fixed label, and other kinds give
     * an empty string.
     */
    private fun messageText(msg: V2TIMMessage): String {
        return when (val it = ChatMsg.convertTIMMessage(msg, false, "", "", msg.timestamp * 1000)) {
            is ChatMsg.TextMsg -> it.text
            is ChatMsg.ImageMsg -> "[图片]"
            is ChatMsg.GoodsMsg -> "[商品]"
            is ChatMsg.QuestionMsg -> it.question
            else -> ""
        }
    }
}
