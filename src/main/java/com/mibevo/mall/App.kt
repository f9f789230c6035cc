/*
 * Application entry point that holds the process-wide instance, tracks live activities and starts
 * the consent-gated SDKs. onCreate sets instance first, so the companion's accessors work from
 * then on. Push, WeChat registration, analytics and Sentry start only through startConsentedSdks,
 * whose flag makes repeated calls in one process do nothing. A companion ready flag is set by
 * onStart or onMainRestarted and read through isReady.
 */
package com.mibevo.mall

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.AppContextHolder
import app.config.AppEnvironment
import app.config.BaseLib
import app.push.PushHelper
import app.share.CrashReporter
import app.util.registerWeChatApp
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solbebex.baselib.Environment

/**
 * 应用入口
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so any accessor that reads it before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        AppContextHolder.initialize(this)
        // The WeChat id is set at creation, before consent, while the actual registration waits
        // for startConsentedSdks.
        BaseLib.WX_APP_ID = getString(R.string.wx_app_id)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Activities are appended as they are created, so activities() lists them oldest
                // first; each one is removed again when it is destroyed.
                liveActivities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                liveActivities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * This is a per-instance field, so it resets only when the process restarts.
     */
    private var consentedSdksStarted = false

    /**
     * 推送、微信注册、统计和 Sentry：用户同意隐私政策后启动，首次同意时（权限说明页）或之后每次启动时（启动页），
     * 每个进程只启动一次。
     */
    fun startConsentedSdks(activity: Activity) {
        if (consentedSdksStarted) return
        // The flag is set before any initializer runs, so a later call in the same process returns
        // early even if one of the initializers below threw.
        consentedSdksStarted = true
        initPush()
        registerWeChatApp()
        initAnalytics(activity)
        CrashReporter.initSentry(activity)
    }

    /**
     * 推送（极光及厂商通道）注册；只在用户同意隐私政策后调用。注册结果经推送的 receiver（onRegister）绑定别名和标签。
     */
    fun initPush() {
        // Debug mode is on in every environment except RELEASE. The trailing lambda is empty.
        PushHelper.initialize(
            context = this,
            statusBarDrawable = R.drawable.ic_notification,
            debug = AppEnvironment.current() != Environment.RELEASE,
            channel = "default",
            appKey = AppContextHolder.appKey,
        ) { }
    }

    /**
     * 神策统计 SDK 启动；只在用户同意隐私政策后调用
     */
    fun initAnalytics(activity: Activity) {
        SensorsDataAPI.startWithConfigOptions(
            activity.applicationContext,
            SAConfigOptions("").enableLog(AppEnvironment.current() != Environment.RELEASE)
        )
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        /** 界面流程（登录页或主页）已启动；之前收到的 IM 消息不提醒 */
        private var ready = false

        @JvmStatic
        fun isReady(): Boolean = ready

        /** 登录页已启动 */
        @JvmStatic
        fun onStart() {
            ready = true
        }

        /** 主页已重新打开 */
        @JvmStatic
        fun onMainRestarted() {
            ready = true
        }

        /**
         * activities() returns a copy of this list, so callers can iterate while activities are
         * still being created or destroyed.
         */
        private val liveActivities = mutableListOf<Activity>()

        @get:JvmName("contextValue")
        val context: App get() = instance

        @JvmStatic
        fun getContext(): App = instance

        fun context(): App = instance

        /** The activities created and not yet destroyed, oldest first. */
        fun activities(): List<Activity> = liveActivities.toList()
    }
}
