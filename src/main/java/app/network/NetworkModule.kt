package app.network

import app.config.AppContextHolder
import app.network2.ApiProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络模块：OkHttp 客户端与各 Retrofit 实例
 *
 * retrofit talks to the base URL set through setBaseUrl (until then the one AppContextHolder
 * gives). mockRetrofit and mockDevRetrofit talk to the mock servers; with no mock address set they
 * fall back to that same base URL. Every base URL must end with '/'.
 */
object NetworkModule {

    private const val TIMEOUT_SECONDS = 30L

    val gson: Gson = GsonBuilder().create()

    private var baseUrl: String = ""

    /** mock 服务地址（普通 / 统一接口） */
    var mockBaseUrl: String = ""
        set(value) {
            field = value
            mockRetrofitCache = null
        }
    var mockDevBaseUrl: String = ""
        set(value) {
            field = value
            mockDevRetrofitCache = null
        }

    private var retrofitCache: Retrofit? = null
    private var mockRetrofitCache: Retrofit? = null
    private var mockDevRetrofitCache: Retrofit? = null

    /**
     * The token header goes first, then the interceptors the app registers in AppContextHolder;
     * the debug ones (logging) come last so they see the request as sent.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .apply {
                AppContextHolder.interceptors.forEach { addInterceptor(it) }
                AppContextHolder.debugInterceptors.forEach { addInterceptor(it) }
            }
            .build()
    }

    /**
     * A new address drops the cached instances built on it, so the next read builds new ones for it.
     */
    @Synchronized
    fun setBaseUrl(url: String) {
        if (url != baseUrl) {
            baseUrl = url
            retrofitCache = null
            if (mockBaseUrl.isEmpty()) mockRetrofitCache = null
            if (mockDevBaseUrl.isEmpty()) mockDevRetrofitCache = null
        }
    }

    fun getBaseUrl(): String = baseUrl.ifEmpty { AppContextHolder.getBaseUrl() }

    val retrofit: Retrofit
        @Synchronized get() = retrofitCache ?: create(getBaseUrl()).also { retrofitCache = it }

    val mockRetrofit: Retrofit
        @Synchronized get() = mockRetrofitCache
            ?: create(mockBaseUrl.ifEmpty { getBaseUrl() }).also { mockRetrofitCache = it }

    val mockDevRetrofit: Retrofit
        @Synchronized get() = mockDevRetrofitCache
            ?: create(mockDevBaseUrl.ifEmpty { getBaseUrl() }).also { mockDevRetrofitCache = it }

    /**
     * 需要重新登录的响应码
     */
    fun getCodes(): List<String> = ApiProvider.codes.toList()

    private fun create(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
