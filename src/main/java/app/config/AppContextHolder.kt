/*
 * Keeps the process-wide Application and app configuration in one singleton. Startup must call
 * initialize before anything reads context, because the lateinit property throws until it is set.
 * The many aliases return the same holder or the same Application. Base URLs resolve through
 * AppEnvironment.current(): only DEBUG consults the address saved under BASELIB_BASE_URL_STRING,
 * and every other environment returns releaseBaseUrl. The mock flag is persisted through
 * KeyValueStore, so it survives restarts.
 */
package app.config

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import androidx.core.content.pm.PackageInfoCompat
import app.bootstrap.AppContext
import app.interceptor.LoggingInterceptor
import app.util.KeyValueStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.loggertools.logger.LogKit
import com.solbebex.baselib.Environment
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor

/**
 * 全局 App 单元工具类
 */
object AppContextHolder {

    /********************* Application Context 对象 *********************/
    @get:JvmName("contextValue")
    lateinit var context: Application

    /** Callers reach the holder as instance / appInstance / AppInstance as well. */
    val instance: AppContextHolder get() = this
    @get:JvmName("appInstanceValue")
    val appInstance: AppContextHolder get() = this
    @get:JvmName("AppInstanceValue")
    val AppInstance: AppContextHolder get() = this
    /**
     * Renamed for the JVM because the instance property's getter already compiles to
     * getInstance().
     */
    @JvmName("instanceValue")
    fun getInstance(): AppContextHolder = this

    // The same Application under the names callers use.
    fun getContext(): Application = context
    /**
     * The property's getter is renamed to contextValue, which frees getContext() for the function
     * above.
     */
    fun context(): Application = context
    @get:JvmName("appContextValue")
    val appContext: Application get() = context
    fun appContext(): Application = context
    fun getAppContext(): Application = context
    @get:JvmName("applicationValue")
    val application: Application get() = context
    fun application(): Application = context
    fun getApplication(): Application = context
    @get:JvmName("appValue")
    val app: Application get() = context
    fun app(): Application = context
    fun getApp(): Application = context
    val applicationContext: Application get() = context
    val currentApplication: Application get() = context
    val resources: Resources get() = context.resources

    /**
     * Queries the package manager on each call, and a null versionName becomes "".
     */
    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * PackageInfoCompat returns the full long version code, including the major part on newer
     * platforms.
     */
    fun versionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /******************* AppConfig ********************/
    var isDebug: Boolean = false

    /**
     * 应用信息
     */
    var clientId = ""
    var appKey = ""

    /**
     * 服务器地址
     */
    var debugBaseUrl = ""
    var releaseBaseUrl = ""
    var jointBaseUrl = ""
    var test1BaseUrl = ""
    var test2BaseUrl = ""
    var test3BaseUrl = ""

    fun releaseBaseUrl(): String = releaseBaseUrl
    fun jointBaseUrl(): String = jointBaseUrl
    fun test1BaseUrl(): String = test1BaseUrl
    fun test2BaseUrl(): String = test2BaseUrl
    fun test3BaseUrl(): String = test3BaseUrl

    /**
     * 是否使用 Mock 数据（保存在本地，重启后仍生效）
     */
    @get:JvmName("mockEnabled")
    var isMockEnabled: Boolean
        get() = KeyValueStore.getCommonValue("BASELIB_MOCK_ENABLED", false)
        set(value) {
            KeyValueStore.putCommonValue("BASELIB_MOCK_ENABLED", value)
        }

    /**
     * The property getter is renamed to mockEnabled because a Boolean property named isMockEnabled
     * would otherwise compile to the same isMockEnabled() as this function.
     */
    fun isMockEnabled(): Boolean = isMockEnabled

    /**
     * baselib 数据
     */
    var apiKey = ""
    var imageBaseUrl = ""
    var webBaseUrl = ""
    var h5Url = ""
    var uploadUrl = ""

    /**
     * initialize fills this list only outside RELEASE, and calling initialize twice adds a second
     * LoggingInterceptor; interceptors below is never filled here.
     */
    val debugInterceptors = mutableListOf<Interceptor>()
    val interceptors = mutableListOf<Interceptor>()

    /**
     * Reads the saved override and falls back to the environment's preset, so in DEBUG with
     * nothing saved it returns debugBaseUrl. It still reads the saved value outside DEBUG, unlike
     * currentBaseUrl.
     */
    fun storedBaseUrl(): String {
        val url = when (AppEnvironment.current()) {
            Environment.DEBUG -> debugBaseUrl
            else -> releaseBaseUrl
        }
        return KeyValueStore.getCommonValue("BASELIB_BASE_URL_STRING", url)
    }

    fun initialize(context: Application) {
        // Assigned first so that anything reading the holder during the steps below finds the
        // Application.
        this.context = context
        // 支持MMKV
        MMKV.initialize(context)
        // 支持调试日志
        if (AppEnvironment.current() != Environment.RELEASE) {
            debugInterceptors.add(LoggingInterceptor())
        }
        // On a background thread these steps are skipped entirely rather than deferred, leaving
        // the event bus, AppContext and log level unset.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            configLiveEventBus()
            AppContext.init(context)
            // Silences logging in RELEASE and uses DEBUG level in every other environment.
            LogKit.level =
                if (AppEnvironment.current() == Environment.RELEASE)
                    LogKit.LogLevel.NONE else LogKit.LogLevel.DEBUG
        }
    }

    fun configLiveEventBus() {
        // Configures observers to stay active, so they receive events regardless of their
        // lifecycle state.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
    }

    fun currentBaseUrl(): String {
        // Example: in DEBUG after saveBaseUrl(x) this returns x. In any other environment it
        // returns releaseBaseUrl even if x was saved.
        return when (AppEnvironment.current()) {
            Environment.DEBUG -> storedBaseUrl()
            else -> releaseBaseUrl
        }
    }

    /**
     * Only persists the value, so callers reading currentBaseUrl see it on their next call.
     */
    fun saveBaseUrl(value: String) {
        KeyValueStore.putCommonValue("BASELIB_BASE_URL_STRING", value)
    }

    fun setBaseUrl(value: String) = saveBaseUrl(value)

    /** The environment's own address, before any saved override. */
    fun presetBaseUrl(): String = when (AppEnvironment.current()) {
        Environment.DEBUG -> debugBaseUrl
        else -> releaseBaseUrl
    }

    /**
     * All four return currentBaseUrl(), so they follow the DEBUG-only override.
     */
    fun actualBaseUrl(): String = currentBaseUrl()
    fun getBaseUrl(): String = currentBaseUrl()
    fun baseUrl(): String = currentBaseUrl()
    fun getServerUrl(): String = currentBaseUrl()
}
