package app.config

import android.app.Application
import android.os.Looper
import app.bootstrap.AppContext
import app.interceptor.LoggingInterceptor
import app.util.KeyValueStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.loggertools.logger.LogKit
import com.solbebex.baselib.Environment
import com.tencent.mmkv.MMKV
import r8.w_2

/**
 * 全局 App 单元工具类
 */
object AppContextHolder {

    /********************* Application Context 对象 *********************/
    lateinit var context: Application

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

    /**
     * baselib 数据
     */
    var apiKey = ""
    var imageBaseUrl = ""
    var webBaseUrl = ""
    var h5Url = ""
    var uploadUrl = ""

    val debugInterceptors = mutableListOf<w_2>()
    val interceptors = mutableListOf<w_2>()

    fun storedBaseUrl(): String {
        val url = when (AppEnvironment.current()) {
            Environment.DEBUG -> debugBaseUrl
            else -> releaseBaseUrl
        }
        // A URL saved under this key overrides the environment default, which is returned when
        // nothing was saved.
        return KeyValueStore.getCommonValue("BASELIB_BASE_URL_STRING", url)
    }

    fun initialize(context: Application) {
        this.context = context
        // 支持MMKV
        MMKV.initialize(context)
        // 支持调试日志
        if (AppEnvironment.current() != Environment.RELEASE) {
            // Each call to initialize appends another logging interceptor.
            debugInterceptors.add(LoggingInterceptor())
        }
        // Off the main thread, only context, MMKV and interceptors are set up; the event bus,
        // AppContext and log level are skipped.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            configLiveEventBus()
            AppContext.init(context)
            LogKit.setLevel(
                if (AppEnvironment.current() == Environment.RELEASE)
                    LogKit.LogLevel.NONE else LogKit.LogLevel.DEBUG
            )
        }
    }

    fun configLiveEventBus() {
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
    }

    /**
     * Only DEBUG honours a saved override; every other environment uses releaseBaseUrl even if a
     * URL was saved.
     */
    fun currentBaseUrl(): String {
        return when (AppEnvironment.current()) {
            Environment.DEBUG -> storedBaseUrl()
            else -> releaseBaseUrl
        }
    }

    fun saveBaseUrl(value: String) {
        KeyValueStore.putCommonValue("BASELIB_BASE_URL_STRING", value)
    }
}
