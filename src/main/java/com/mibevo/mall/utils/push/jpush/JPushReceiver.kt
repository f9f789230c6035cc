/*
 * Handles JPush SDK callbacks. Most callbacks only build a status string. Three callbacks re-sync
 * the push alias and tags through PushHelper: registration success, vendor-token command results
 * and some failed alias operations. Tapping a notification is first tracked through Sensors
 * Analytics and then opens MainActivity with the notification extras. Each re-sync builds the
 * alias from the current UserSession user id and device id at call time, so the newest login state
 * is used. Vendor tokens from command results are stored in DeviceInfo before the offline push
 * token is refreshed.
 */
package com.mibevo.mall.utils.push.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.mibevo.mall.ui.main.MainActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.config.AppContextHolder
import link.AliasFactory
import app.push.PushHelper
import app.push2.OfflinePushManager
import session.DeviceInfo
import session.UserSession
import kotlin.concurrent.thread

/**
 * 继承 [JPushMessageReceiver] 的类，只需要重写此类[JPushMessageReceiver]内的一些方法即可
 */
class JPushReceiver : JPushMessageReceiver() {


    private val tag = JPushReceiver::class.java.canonicalName

    /**
     * 收到自定义消息的回调
     */
    override fun onMessage(context: Context?, message: CustomMessage?) {
        "JPush：收到自定义消息的回调***$message"
    }

    /**
     * 收到通知的回调
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        "JPush：收到通知的回调***$message"
    }

    /**
     * 点击通知的回调
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        context?.let {
            message?.let { notificationMessage ->
                PushAutoTrackHelper.trackJPushAppOpenNotification(
                    notificationMessage.notificationExtras,
                    notificationMessage.notificationTitle,
                    notificationMessage.notificationContent,
                    null
                )
            }
        }
        "JPush：点击通知的回调***$message"
        // When message is null, null extras are passed, so MainActivity is still launched from the
        // notification path.
        MainActivity.launchFromNotification(context, message?.notificationExtras)
    }

    /**
     * 通知的 MultiAction 回调
     */
    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        "JPush：通知的MultiAction回调***$intent"
    }

    /**
     * 清除通知的回调
     */
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        "JPush：清除通知的回调***$message"
    }

    /**
     * 注册成功的回调
     */
    override fun onRegister(context: Context?, registrationId: String?) {
        "JPush：注册成功的回调***$registrationId"
        //对别名和标签进行更新
        PushHelper.updateAliasAndTags(
            context = context,
            alias = AliasFactory.buildAlias(
                UserSession.getUserId(),
                UserSession.getDeviceId()
            ),
            isLander = AppContextHolder.instance.baseUrl()
                .contentEquals("https://seller.shop.example")
        )
    }

    /**
     * 极光长连接状态的回调
     */
    override fun onConnected(context: Context?, isConnected: Boolean) {
        "JPush：长连接状态的回调***是否连接：$isConnected"
    }

    /**
     * 注册失败的回调（相对于 onRegister 是注册成功的回调）
     */
    override fun onCommandResult(context: Context?, message: CmdMessage?) {
        // 只处理 cmd=10000 的结果，从 extra 中读取厂商 token 和 platform
        "JPush：注册失败的回调***$message"
        // A null message also returns here, because null never equals 10000.
        if (10000 != message?.cmd) {
            return
        }
        val extra = message.extra ?: return
        val token = extra.getString("token")
        val platform = extra.getInt("platform")
        // Tokens for platforms 6 and 8 are left out of DeviceInfo, so the vendor and token stored
        // earlier stay in place. A missing token string is stored as an empty string.
        if (platform != 6 && platform != 8) {
            DeviceInfo.pushVendor = platform
            DeviceInfo.pushToken = token ?: ""
        }

        // The vendor name only labels the token text below and never affects what is stored.
        val vendor = when (platform) {
            1 -> "小米"
            2 -> "华为"
            3 -> "魅族"
            4 -> "OPPO"
            5 -> "VIVO"
            6 -> "ASUS"
            8 -> "FCM"
            else -> "unknown"
        }

        "JPush：获取到 $vendor 的token:$token"

        // This runs for every cmd 10000 result, whether or not the token was stored.
        // isLander is true only when baseUrl exactly equals the seller address.
        PushHelper.updateAliasAndTags(
            context = context,
            alias = AliasFactory.buildAlias(
                UserSession.getUserId(),
                UserSession.getDeviceId()
            ),
            isLander = AppContextHolder.instance.baseUrl()
                .contentEquals("https://seller.shop.example")
        )
        // The offline push token refresh only happens for a logged-in user. The alias update above
        // still runs when no user is logged in.
        if (UserSession.isLoggedIn) {
            OfflinePushManager.INSTANCE.refreshToken()
        }
    }

    /**
     * tag 设置的结果回调
     */
    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        "JPush：tag设置结果***$message"
    }

    /**
     * tag 进行检查的结果回调
     */
    override fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) {
        "JPush：tag绑定状态查询结果***$message"
    }

    /**
     * alias 设置的结果回调
     */
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        "JPush：alias操作结果***$message"
        // A null message or error code matches no branch, so nothing is retried. Only the listed
        // codes start a retry. Every matching result starts its own background thread, so several
        // failures can queue several updates.
        when (message?.errorCode) {
            6002, 6009, 6011, 6013, 6014, 6018, 6020, 6024, -996, -994 -> {
                // 30S延迟后重试
                thread {
                    // The sleep blocks only the new thread, not the receiver callback. The alias
                    // is rebuilt after the wait, so it reflects the session at that later moment.
                    Thread.sleep(30 * 1000L)
                    //对别名和标签进行更新
                    PushHelper.updateAliasAndTags(
                        context = context,
                        alias = AliasFactory.buildAlias(
                            UserSession.getUserId(),
                            UserSession.getDeviceId()
                        ),
                        isLander = AppContextHolder.instance.baseUrl()
                            .contentEquals("https://seller.shop.example")
                    )
                }
            }
        }
    }

    /**
     * 手机号码设置的结果回调
     */
    override fun onMobileNumberOperatorResult(context: Context?, message: JPushMessage?) {
        "JPush：手机号设置结果***$message"
    }

}
