/*
 * Wraps the Sentry SDK. initSentry starts it with the options from configure, and reportUserInfo
 * and resetScope set and clear the user on the global scope. captureBugReport sends a tagged
 * synthetic exception and hands its bugId and SentryId to the caller, who can later pass that id
 * to captureUserFeedback to attach a comment. initSentry has to run first for the other calls to
 * reach Sentry.
 */
package app.share

import android.content.Context
import com.solbebex.baselib.Environment
import app.config.AppContextHolder
import app.config.AppEnvironment
import io.sentry.SentryLevel
import io.sentry.UserFeedback
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.IScope
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import io.sentry.Sentry
import session.UserSession

object CrashReporter {

    /**
     * 配置 Sentry 客户端。
     * @param options Sentry Android 配置选项。
     */
    fun configure(options: SentryAndroidOptions) {
        options.apply {
            dsn = "https://public-key-placeholder@sentry.example/7"
            // 非正式环境开启调试日志。
            isDebug = (AppEnvironment.getEnvironment() != Environment.RELEASE)
            isAttachScreenshot = true
            isAttachViewHierarchy = true
            release = "1.14.0"
            dist = "294809"
            environment =
                when {
                    AppContextHolder.getServerUrl().contains("joint") -> "联调"
                    AppContextHolder.getServerUrl().contains("test1") -> "test1"
                    AppContextHolder.getServerUrl().contains("test2") -> "test2"
                    AppContextHolder.getServerUrl().contains("test3") -> "test3"
                    else -> "线上"
                }
        }
    }

    /**
     * 为事件设置 bug 相关的级别和标签。
     * @param bugId 问题追踪用的 bugId。
     */
    fun applyBugTags(bugId: String, scope: IScope) {
        scope.apply {
            setLevel(SentryLevel.WARNING)
            setTag("bug_id", bugId)
            setTag("is_tester_report", "true")
        }
    }

    /**
     * 在 Sentry 中配置用户和租户标签。
     */
    fun reportUserInfo() {
        Sentry.setTag("ql_vendorID", UserSession.getVendorId())
        Sentry.setUser(User().apply {
            id = UserSession.getUserId()
            username = UserSession.getUserName()
            data = (mapOf(
                "imID" to UserSession.getImId(),
                "account" to UserSession.getAccount(),
                "vendorName" to UserSession.getVendorName()
            ))
        })
    }

    /**
     * 捕获自定义异常（"自定义Error"）并发送到 Sentry。
     * 通过回调传出生成的 bugId 及 SentryId。
     */
    fun captureBugReport(block: ((String, SentryId) -> Unit)? = null) {
        // Takes seconds since the epoch minus a fixed offset and splits the digits into groups of
        // three from the left, so a difference of 98765432 gives "987-654-32".
        val bugId = ((System.currentTimeMillis() / 1000 - 1672531200).toString().chunked(3).joinToString("-"))
        // The callback's scope applies only to this event, so the warning level and bug tags do
        // not carry over to later events.
        val sentryId = Sentry.captureException(Throwable("自定义Error")) {
            applyBugTags(bugId, it)
        }
        // The callback runs only after the event is captured, so the SentryId it receives can be
        // used right away for captureUserFeedback.
        block?.invoke(bugId, sentryId)
    }

    /**
     * 捕获用户反馈并发送到 Sentry。
     *
     * @param sentryId 需要关联反馈的 Sentry 事件 ID。
     * @param comments 用户填写的反馈内容。
     */
    fun captureUserFeedback(sentryId: SentryId, comments: String) {
        Sentry.captureUserFeedback(UserFeedback(sentryId).apply {
            setComments(comments)
        })
    }

    /**
     * 清理当前作用域的数据。
     */
    fun clearScope(scope: IScope) {
        // Only the user is removed; tags such as ql_vendorID set in reportUserInfo stay on the
        // scope.
        scope.setUser(null)
    }

    /**
     * 更新 Scope 内容，清空其中的数据。
     */
    fun resetScope() {
        Sentry.configureScope { clearScope(it) }
    }

    /**
     * 初始化 Sentry 客户端
     * @param context  上下文对象，用于初始化 Sentry 客户端。
     */
    fun initSentry(context: Context) {
        SentryAndroid.init(context) {
            configure(it)
        }
    }

}
