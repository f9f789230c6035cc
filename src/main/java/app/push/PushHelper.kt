/*
 * Sets up JPush and manages the device's alias and tags. initialize should run first. It installs
 * a notification builder with the status-bar icon, sets debug mode and channel, starts OPPO push,
 * and registers a token whose result goes to the caller's callback. The alias and tag methods pass
 * the application context and a fixed sequence number per operation, which JPush returns with its
 * asynchronous result.
 */
package app.push

import android.content.Context
import androidx.annotation.DrawableRes
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import cn.jpush.android.ups.TokenResult
import com.heytap.msp.push.HeytapPushManager

@Suppress("unused")
object PushHelper {

    /**
     * 初始化推送模块
     * 元素说明 statusBarDrawable：消息通知的logo， appKey：推送平台注册的 appKey， debug：是否开启调试模式
     */
    fun initialize(
        context: Context,
        @DrawableRes statusBarDrawable: Int,
        debug: Boolean ,
        channel: String,
        appKey: String,
        registerResult: (TokenResult) -> Unit,
    ) {
        val builder = BasicPushNotificationBuilder(context).apply {
            this.statusBarDrawable = statusBarDrawable
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder)
        JPushInterface.setDebugMode(debug)
        JPushInterface.setChannel(context, channel)
        //注册OPPO推送
        HeytapPushManager.init(context, false)

        // The TokenResult from registration is forwarded unchanged to registerResult.
        JPushUPSManager.registerToken(context, appKey, null, null) { registerToken ->
            registerResult(registerToken)
        }
    }

    /**
     * 绑定alias（用户）
     */
    fun setAlias(context: Context?, alias: String) {
        val rid = JPushInterface.getRegistrationID(context?.applicationContext)
        // An empty registration ID means the device has not registered yet. In that case no alias
        // is set, and nothing here retries later.
        if (rid.isNotEmpty()) {
            //上传到了服务器才给极光推送绑定别名
            val sequence=100
            JPushInterface.setAlias(
                context?.applicationContext,
                sequence,
                alias
            )
        }
    }

    /**
     * 更新标签
     */
    fun updateTags(context: Context?, isLander: Boolean) {
        // When isLander is true, all tags are cleared. Otherwise the tag set becomes exactly
        // {"test"}.
        if (isLander) {
            val sequence=97
            //删除旧标签
            JPushInterface.cleanTags(context?.applicationContext, sequence)
        } else {
            val sequence=98
            //添加新标签
            JPushInterface.setTags(context?.applicationContext, sequence, setOf("test"))
        }
    }

    /**
     * 更新极光推送别名和标签
     */
    fun updateAliasAndTags(context: Context?, alias: String, isLander: Boolean) {
        // An empty alias removes any existing binding instead of setting one.
        if (alias.isNotEmpty()) {
            setAlias(context, alias)
        } else {
            // 别名为空, 去除别名
            deleteAlias(context)
        }
        //更新标签
        updateTags(context, isLander)
    }

    fun clearBadge(context: Context?) {
        // Resets the launcher badge count to zero.
        JPushInterface.setBadgeNumber(context, 0)
    }

    fun deleteAlias(context: Context?) {
        val sequence=99
        // Sequence 99 marks alias deletion, separate from the sequence numbers used to set aliases
        // and tags.
        JPushInterface.deleteAlias(context?.applicationContext, sequence)
    }
}
