/*
 * Registers the app's notification channels and posts, cancels and clears notifications through
 * one NotificationManager taken from the application. Every message notification uses id 102 with
 * the conversation id as its tag. So each conversation has at most one entry, a new message
 * replaces it, and cancelNotification or cancelMessageNotifications can remove one or all of them.
 * showMessageNotification posts to channel 106291, which createChannels registers on Android 8.0
 * and later, so createChannels should run before messages arrive.
 */
package app.share

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.ui.main.MainActivity
import com.xiaomi.mipush.sdk.MiPushClient
import app.config.AppContextHolder
import app.util.openAppSettingsSafely

/**
 * 通知帮助类
 */
object NotificationHelper {

    /**
     * Looked up once, when the object is first used, so App.instance must already be set by then.
     */
    private val notificationManager = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val channels = mutableSetOf<String>()

    /**
     * 取消消息通知
     */
    fun cancelMessageNotifications() {
        // Cancels every message notification whatever its conversation tag, and leaves
        // notifications with other ids in place.
        notificationManager.activeNotifications.forEach {
            if (it.id == 102) {
                notificationManager.cancel(it.tag, 102)
            }
        }
    }

    /**
     * 清空所有通知
     */
    fun clearAllNotifications() {
        // OPPO推送取消所有通知
        HeytapPushManager.clearNotifications()
        // 魅族推送取消所有通知
        PushManager.clearNotification(App.instance)
        // 小米推送取消所有通知
        MiPushClient.clearNotification(App.instance)
        // 移除所有通知栏通知
        JPushInterface.clearAllNotifications(App.instance)
        // SDK内部消息通知
        notificationManager.cancelAll()
    }


    fun createChannels() {
        // The values alternate between waiting and vibrating, in milliseconds: no delay, 180 on,
        // 80 off, 120 on.
        val vibration = longArrayOf(0, 180, 80, 120)
        // Channels exist only from Android 8.0. Below that nothing is registered, and the channel
        // ids given to notification builders are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "106292", // channel的id
                "服务提醒通知", // channel的名字
                NotificationManager.IMPORTANCE_HIGH // channel的重要性级别
            )
            channel.enableLights(true) // 开启指示灯
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC// 设置通知出现时的锁屏可见行为
            channel.setLightColor(Color.argb(255, 220, 75, 51)) // 设置指示灯颜色
            channel.setShowBadge(true)
            channel.description = "订单、退款等相关服务提醒通知"
            channel.vibrationPattern = vibration
            // The download channel uses default importance, no lights and no vibration pattern of
            // its own.
            val channelDownload = NotificationChannel(
                "ql_download",
                "下载通知",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channelDownload.enableLights(false)
            channelDownload.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channelDownload.setLightColor(Color.argb(255, 220, 75, 51))
            channelDownload.setShowBadge(true)
            channelDownload.description = "下载进度通知"
            val channelMessage =
                NotificationChannel(
                    "106291",
                    "消息通知",
                    NotificationManager.IMPORTANCE_HIGH
                )
            channelMessage.enableLights(true)
            channelMessage.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channelMessage.setLightColor(Color.argb(255, 220, 75, 51))
            channelMessage.setShowBadge(true)
            channelMessage.description = "新消息通知"
            channelMessage.vibrationPattern = vibration
            // 注册通道
            notificationManager.createNotificationChannels(
                mutableListOf(
                    channel,
                    channelDownload,
                    channelMessage
                )
            )
            // 删除旧的私信及IM通道
            notificationManager.deleteNotificationChannel("ql_private_msg")
            notificationManager.deleteNotificationChannel("ql_im")
        }
    }

    /**
     * 跳转到通知设置页面
     */
    fun openNotificationSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            // From 8.0 on, this opens the app's own notification page, found by package name, and
            // the app_uid extra is passed along too; earlier versions fall back to the general app
            // settings page.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS //android8.0引导
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid) //8.0引导
            activity.startActivity(intent)
        } else {
            activity.openAppSettingsSafely()
        }
    }

    /**
     * 向厂商客户端申请推送权限
     */
    fun requestPushPermission() {
        // Any exception from the OPPO SDK is printed and swallowed, so a missing or failing push
        // service does not stop the caller.
        try {
            // OPPO推送申请通知权限
            if (HeytapPushManager.isSupportPush(App.instance)) {
                HeytapPushManager.requestNotificationPermission()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示新消息通知
     */
    fun showMessageNotification(title: String, content: String, icon: Bitmap?, conversationId: String) {
            // 点击跳转主页
            val intent = Intent().apply {
                setClass(App.instance, MainActivity::class.java)
                // The new-task flag is needed because the activity is started from the application
                // context, not from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("tag_notification_conversation_id", conversationId)
            }
            // Using the hash of the conversation id as request code gives each conversation its
            // own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras. Two ids with the
            // same hash would share one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                App.instance,
                conversationId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(App.instance, "106291")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_notification) // 状态栏以及通知栏用的小图标
                .setColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.primary))
                .setLargeIcon(icon) // 通知栏大图标
                .setTicker("您有一条新消息") // 设置状态的信息
                .setWhen(System.currentTimeMillis()) // 设置显示的时间
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)// 点击打开
                .build()
            // The tag and id 102 together identify the entry, so a second message in the same
            // conversation replaces the first instead of stacking.
            notificationManager.notify(conversationId, 102, notification)
    }

    /**
     * 通过会话id取消某个通知
     * @param conversationId 会话id
     */
    fun cancelNotification(conversationId: String) {
        // Removes only this conversation's message entry; an id with no posted notification leaves
        // everything as it was.
        notificationManager.cancel(conversationId, 102)
    }

    /**
     * 判断通知是否开启
     * @return true-通知打开，false-通知关闭
     */
    val isNotificationEnabled
        get() = NotificationManagerCompat.from(App.instance).areNotificationsEnabled()

}
