/*
 * Turns incoming chat messages from the IM SDK into system notifications for vendor messages in
 * buyer conversations. onRecvNewMessage passes each message to handleMessage, which filters it by
 * login state and by listenStartTime. It then asks ChatManager.myLoadConversations for the group,
 * and NewMessageCallback hands the first group found to showNotification. That method builds the
 * preview text and loads the avatar through Glide, and AvatarLoadListener posts the notification
 * with the loaded bitmap or a placeholder. listenStartTime is the one shared state:
 * updateListenStartTime sets it, and registerListener acts only once it is nonzero.
 */
package app.chat

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.config.AppContextHolder
import com.bumptech.glide.Glide
import app.imageload.buildResizeUrl
import app.share.NotificationHelper
import session.UserSession
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.ChatMsg
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 聊天消息监听器
 */
object ChatMessageListener : V2TIMAdvancedMsgListener() {
    // Messages sent at or before this time (ms) are ignored
    private var listenStartTime: Long = 0

    fun handleMessage(timMsg: V2TIMMessage) {
        // The SDK timestamp is in seconds and is scaled to milliseconds: timestamp 5 becomes 5000,
        // which is rejected when listenStartTime is 5000 because the test is strict. With
        // listenStartTime 0, every positive timestamp passes.
        val isValid = UserSession.isLoggedIn() && timMsg.timestamp * 1000 > listenStartTime
        if (isValid) {
            if (ChatManager.isVendorMessage(timMsg)) {
                if (ChatManager.isBuyerConversation(timMsg.sender)) {
                    // The notification waits for the conversation lookup, so the message rides
                    // along inside NewMessageCallback until ChatManager returns group info.
                    ChatManager.myLoadConversations(listOf(timMsg.groupID), NewMessageCallback(timMsg))
                }
            }
        }
    }

    override fun onRecvNewMessage(message: V2TIMMessage?) {
        // Messages that arrive before App reports ready are dropped, not queued for later.
        if (!App.isReady()) return
        message?.let { handleMessage(it) }
    }

    private fun showNotification(
        message: V2TIMMessage,
        buyerName: String,
        groupId: String
    ) {
        val msg = ChatMsg.convertTIMMessage(
            message,
            false,
            groupId,
            buyerName,
            message.timestamp * 1000
        )
        msg?.let {
            // Only text and question messages show their own words; images and goods get fixed
            // labels, and any other type gets an empty string.
            val content = when (it) {
                is ChatMsg.TextMsg -> it.text
                is ChatMsg.ImageMsg -> "[图片]"
                is ChatMsg.GoodsMsg -> "[商品]"
                is ChatMsg.QuestionMsg -> it.question
                else -> ""
            }
            // The 60 dp size is converted to pixels for the current density, so at density 2 it
            // becomes 120 px. submit() has no view target, so the notification is posted only from
            // the listener callbacks.
            Glide.with(App.context)
                .load(buildResizeUrl(it.avatar, 60f, 60f))
                .override(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 60f, AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
                .listener(AvatarLoadListener(buyerName, content, message))
                .submit()
        }
    }

    fun registerListener() {
        // Nothing is registered while listenStartTime is still 0, so updateListenStartTime must
        // run before this call.
        if (listenStartTime != 0L) {
            // 先移除在重新注册
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
            V2TIMManager.getMessageManager().addAdvancedMsgListener(this)
        }
    }

    private class AvatarLoadListener(
        private val buyerName: String,
        private val text: String,
        private val message: V2TIMMessage,
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // A failed avatar load still produces a notification, using the bundled placeholder
            // image; returning true marks the failure as handled.
            val defaultBitmap = BitmapFactory.decodeResource(App.context.resources, R.drawable.avatar_placeholder)
            NotificationHelper.showMessageNotification(buyerName, text, defaultBitmap, message.groupID)
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // A drawable that is not a BitmapDrawable yields a null bitmap, and the notification
            // is still posted.
            NotificationHelper.showMessageNotification(
                buyerName, text, (resource as? BitmapDrawable)?.bitmap, message.groupID
            )
            return true
        }
    }

    private class NewMessageCallback(private val message: V2TIMMessage) :
        (List<ChatManager.GroupInfoEntity>) -> Unit {
        override fun invoke(groupInfoList: List<ChatManager.GroupInfoEntity>) {
            // Only the first group info is used; an empty list means no notification.
            groupInfoList.firstOrNull()?.let { groupInfo ->
                showNotification(message, groupInfo.buyerName, groupInfo.groupId)
            }
        }
    }

    fun updateListenStartTime(time: Long) {
        // Any nonzero value here lets registerListener attach the listener and moves the cutoff
        // used by handleMessage.
        listenStartTime = time
    }

    fun unregisterListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this)
    }
}
