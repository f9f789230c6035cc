/*
 * Backs a vendor-to-buyer chat screen. History pages come from the Tencent IM SDK, are turned into
 * ChatMsg items with time separators, and are posted to LiveData. Text, image and goods messages
 * are sent with offline push info. Quick replies, auto-reply text and buyer info come through
 * ApiProvider. buyerId must be set first, because its setter derives the conversationId that every
 * SDK call uses. Successive loadHistory calls share the paging state in lastMessage, lastMsgId,
 * pageNumber and hasMoreHistory.
 */
package com.mibevo.mall.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.chat.ChatManager
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.DateUtils
import com.google.gson.Gson
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.repository.entity.BuyerEntity
import com.mibevo.mall.repository.entity.ChatMsg
import com.mibevo.mall.repository.entity.QuickReplyEntity
import com.solbebex.baselib.ui.UiStatus
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.DeviceInfo
import session.UserSession

class ConversationViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Paging cursor passed to getGroupHistoryMessageList. It is null for the first page and only
     * moves forward when a non-empty page arrives.
     */
    var lastMessage: V2TIMMessage? = null //上次拉取的最后一条消息
    var keyboardHeight = DeviceInfo.instance.keyboardHeight //键盘高度
        set(value) {
            field = value
            DeviceInfo.instance.keyboardHeight = value
        }
    var conversationId = "" //会话ID
        /**
         * Only the buyerId setter assigns this.
         */
        private set
    val vendorId = UserSession.instance.vendorId //商家id
    var buyerId = "" //买家id
        set(value) {
            field = value
            // Any change to buyerId recomputes the group id, so set it before loading history,
            // loading buyer info or sending.
            conversationId = ChatManager.instance.buildGroupId(value)
        }
    val buyerNickname = StringLiveData() //买家昵称
    /**
     * Empty until loadBuyerInfo succeeds, so buyer messages converted earlier get an empty avatar.
     */
    var buyerAvatar = "" //买家头像地址
    val vendorName = UserSession.instance.vendorName //商家名称
    val vendorAvatar = UserSession.instance.vendorAvatar //商家头像地址
    val quickReplies: MutableList<QuickReplyEntity> = ArrayList() //快捷回复列表
    var panelStatus = PanelStatus.NONE //面板状态
    var lastPanelStatus = PanelStatus.NONE //面板上一次的状态
    private val _messages = MutableLiveData<UiModel<List<ChatMsg>>>() //聊天消息
    val messages: LiveData<UiModel<List<ChatMsg>>> get() = _messages
    private val _quickReplyStatus = MutableLiveData<UiModel<Any>>() //快捷消息
    val quickReplyStatus: LiveData<UiModel<Any>> get() = _quickReplyStatus
    private val _buyerInfoStatus = MutableLiveData<UiModel<Any>>() //买家信息
    val buyerInfoStatus: LiveData<UiModel<Any>> get() = _buyerInfoStatus
    /**
     * Starts at 1 and rises after every successful history callback, even an empty one. It is only
     * used to decide whether to fetch an auto-reply.
     */
    var pageNumber = 1
    val pageSize = 20 //每页加载消息数
    /**
     * Turned false by a short, non-empty page and never reset in this class.
     */
    var hasMoreHistory = true //是否还有更多历史聊天记录
        private set
    /**
     * Starts at "-1" so the first call is not skipped: null (the initial cursor) never equals
     * "-1".
     */
    var lastMsgId: String? = "-1" //上次请求消息使用的最后一个消息id，用于判断消息列表是否有变化

    enum class PanelStatus {
        NONE,//默认
        KEYBOARD,//键盘
        EMOTION,//表情
        FUNCTION//功能面板
    }

    /**
     * 拉取历史消息
     */
    fun loadHistory() {
        // Skips the request when the cursor has not moved since the last one. For example, after
        // an empty first page both values are null and later calls return at once.
        if (lastMsgId == lastMessage?.msgID) {
            return//最后一条消息没变化，则不用再次请求
        }
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(
                conversationId,
                pageSize,
                lastMessage,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onError(code: Int, desc: String?) {
                        // Cursor and pageNumber are left untouched, so the same page can be
                        // requested again.
                        _messages.postValue(UiModel(UiStatus.FAILED))
                        LogKit.logDebug("拉取消息错误：$code***$desc")
                    }

                    override fun onSuccess(list: List<V2TIMMessage>) {
                        LogKit.logDebug("拉取消息：${list.size}")
                        launch {
                            val data = withContext(Dispatchers.IO) {
                                val chatList = ArrayList<ChatMsg>()
                                list.forEach {
                                    // Messages whose sender is not the buyer's suffixed account
                                    // are converted with flag true and the vendor's avatar and
                                    // name. All others get the buyer's.
                                    val isReceived =
                                        (it.sender != ChatManager.instance.withBuyerSuffix(buyerId))
                                    //当前消息来自于买家还是商家
                                    val message = if (isReceived) {
                                        ChatMsg.convertTIMMessage(
                                            it,
                                            true,
                                            vendorAvatar,
                                            vendorName,
                                            it.timestamp * 1000
                                        )
                                    } else ChatMsg.convertTIMMessage(
                                        it,
                                        false,
                                        buyerAvatar,
                                        buyerNickname.value,
                                        it.timestamp * 1000
                                    )
                                    // Messages that convertTIMMessage cannot map are dropped.
                                    if (message != null) {
                                        chatList.add(message)
                                    }
                                }
                                // asReversed is a live view, so inserts through it also change
                                // chatList. The last SDK item, which becomes the next cursor, ends
                                // up first.
                                val reversedList = chatList.asReversed()
                                // Walks from the end toward index 0, so inserting at i+1 never
                                // shifts an index still to be visited.
                                for (i in reversedList.size - 1 downTo 0) {
                                    if (i == reversedList.size - 1) {//顶部时间
                                        // topTime is the previous cursor's time, that is, the
                                        // message shown just below this page. On the first page it
                                        // is 0, so the difference is negative and no separator is
                                        // added.
                                        val topTime = (lastMessage?.timestamp ?: 0) * 1000
                                        // 180000 ms is three minutes. Example: topTime 1,000,000
                                        // and the newest item 800,000 give a gap of 200,000, so a
                                        // label for topTime is appended after the page.
                                        if (topTime - reversedList[i].time > 180000) {
                                            reversedList.add(i + 1, ChatMsg.MiddleTimeMsg(DateUtils.formatTime(topTime)))
                                        }
                                    } else {
                                        // Example: neighbours at 10:00:00 and 10:04:00 differ by
                                        // 240000 ms, so a label with the newer time goes between
                                        // them.
                                        if (reversedList[i + 1].time - reversedList[i].time > 180000) {
                                            reversedList.add(
                                                i + 1,
                                                ChatMsg.MiddleTimeMsg(DateUtils.formatTime(reversedList[i + 1].time))
                                            )
                                        }
                                    }
                                }
                                //加载的消息数不够一页，说明已经到最顶端
                                if (list.isNotEmpty() && list.size < pageSize) {
                                    // A non-empty page shorter than pageSize marks the top. A
                                    // separator with the oldest time is prepended. An empty page
                                    // does not clear hasMoreHistory.
                                    reversedList.add(
                                        0,
                                        ChatMsg.MiddleTimeMsg(
                                            DateUtils.formatTime(
                                                reversedList.firstOrNull()?.time ?: 0L
                                            )
                                        )
                                    )
                                    hasMoreHistory = false
                                }
                                reversedList
                            }

                            // Records the cursor this request used, so the guard at the top can
                            // detect that nothing moved.
                            lastMsgId = lastMessage?.msgID //上次请求消息使用的最后一个消息id，用于判断消息列表是否有变化
                            if (list.isNotEmpty()) {
                                // The last SDK item becomes the cursor for the next, older page.
                                lastMessage = list.lastOrNull()
                            }
                            //消息数不足一页时追加自动回复消息（第一页且没有消息时除外）
                            if (!(pageNumber == 1 && data.isEmpty() || list.size >= pageSize)) {
                                // Suspends until the request finishes. The text is placed at index
                                // 0, above the top separator, and stamped with the current time.
                                val autoReplyMsg = fetchAutoReply()
                                if (!autoReplyMsg.isNullOrEmpty()) {
                                    data.add(
                                        0,
                                        ChatMsg.TextMsg(
                                            self = true,
                                            avatar = vendorAvatar,
                                            nickName = vendorName,
                                            time = System.currentTimeMillis(),
                                            text = autoReplyMsg
                                        )
                                    )
                                }
                            }
                            pageNumber++
                            _messages.postValue(UiModel(UiStatus.SUCCESS, data = data))
                        }
                    }
                })
    }

    /**
     * 发送商品消息
     */
    fun sendGoodsMessage(goods: ChatMsg.GoodsMsg) {
        // The goods entity is serialized by Gson into the data field next to customType "good".
        // toByteArray uses UTF-8 by default.
        val json = """
                {"customType": "good","data": ${Gson().toJson(goods)}}
            """.trimIndent()
        val message = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray())
        sendMessage(
            message, ChatManager.instance.createOfflinePushInfo(conversationId, vendorName, "[商品]")
        )
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(imagePath: String, result: ((Boolean) -> Unit)) {
        // Built from a local file path. result receives true or false once the SDK reports back.
        val message = V2TIMManager.getMessageManager().createImageMessage(imagePath)
        sendMessage(
            message, ChatManager.instance.createOfflinePushInfo(conversationId, vendorName, "[图片]"),
            result
        )
    }

    /**
     * 发送消息
     * @param offlinePushInfo 离线推送消息体
     * @param function 发送结果回调
     */
    private fun sendMessage(
        message: V2TIMMessage,
        offlinePushInfo: V2TIMOfflinePushInfo,
        function: ((Boolean) -> Unit)? = null
    ) {
        // A null receiver with conversationId as the group id sends to the group. False for
        // online-only lets offline members receive the push info.
        V2TIMManager.getMessageManager().sendMessage(
            message,
            null,
            conversationId,
            2, //消息优先级
            false,
            offlinePushInfo,
            object : V2TIMSendCallback<V2TIMMessage?> {
                // Upload progress is ignored.
                override fun onProgress(progress: Int) {

                }

                override fun onError(code: Int, desc: String?) {
                    // Only sendImageMessage passes a callback. Text and goods sends report nothing
                    // to their callers.
                    function?.invoke(false)
                }

                override fun onSuccess(t: V2TIMMessage?) {
                    function?.invoke(true)
                }
            })
    }

    /**
     * 发送文字消息
     */
    fun sendTextMessage(text: String) {
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        val offlinePushInfo: V2TIMOfflinePushInfo =
            ChatManager.instance.createOfflinePushInfo(conversationId, vendorName, text)
        sendMessage(message, offlinePushInfo)
    }

    /**
     * 获取快捷回复列表
     */
    fun loadQuickReplies() {
        launch {
            // hideLoading is chained before the call. On failure nothing is posted, and the
            // existing quickReplies stay as they were.
            val response = loadData(ApiProvider.instance.hideLoading().quickReplyList())
            if (response.isSuccess()) {
                // The list is refilled in place, and null data leaves it empty. Observers read
                // quickReplies itself; the status only carries a placeholder.
                quickReplies.clear()
                quickReplies.addAll(response.data ?: emptyList())
                _quickReplyStatus.postValue(response.withData(Any()))
            }
        }
    }

    /**
     * 获取自动回复消息
     */
    private suspend fun fetchAutoReply(): String? {
        // Returns the data even when the response is not successful. The caller treats null or
        // empty as no auto-reply.
        return withContext(Dispatchers.IO) {
            val response = loadData(ApiProvider.instance.hideLoading().autoReply())
            response.data
        }
    }

    /**
     * 获取会话相关信息
     */
    fun loadBuyerInfo() {
        // Runs two requests in sequence: buyer info, then conversation creation. Either failure
        // stops with a FAILED status.
        launch {
            val response = loadData(
                ApiProvider.instance.hideLoading()
                    .buyerInfo(mapOf("id" to buyerId))
            )
            if (!response.isSuccess()) {
                _buyerInfoStatus.postValue(UiModel(UiStatus.FAILED))
                return@launch
            }
            // Null data is treated the same as a failed response.
            val data = (response.data as BuyerEntity?) ?: run {
                _buyerInfoStatus.postValue(UiModel(UiStatus.FAILED))
                return@launch
            }
            // Stored for history converted after this point. The nickname goes to observers
            // through its LiveData.
            buyerAvatar = data.avatar
            buyerNickname.postValue(data.nickname)
            //创建会话
            val params = mapOf(
                "buyerId" to buyerId,
                "groupName" to vendorId,
                "groupServiceType" to "Private",
                "vendorName" to vendorName,
                "vendorAvatar" to vendorAvatar,
                "buyerName" to data.nickname,
                "buyerAvatar" to data.avatar,
                "vendorId" to vendorId
            )
            val conversationResponse = loadData(ApiProvider.instance.hideLoading().createConversation(params))
            // The posted status reflects only the conversation creation result.
            _buyerInfoStatus.postValue(conversationResponse.withData(Any()))
        }
    }
}
