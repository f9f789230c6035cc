/*
 * Times each request through the chain and logs its method, URL, status, duration and up to 1 MB
 * of body. The log entry is marked as success or failure by the HTTP status.
 */
package app.interceptor

import com.mibevo.loggertools.logger.LogKit
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 调试环境的网络日志：请求与响应写入 LogKit（模块 http），供日志查看页使用
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Network failures are logged and then rethrown, so the caller still gets the
            // exception.
            LogKit.logFail("${request.method} ${request.url}\n${e.message}")
            throw e
        }
        // Elapsed nanoseconds are converted to milliseconds: 250,000,000 ns gives 250 ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        // peekBody leaves the body unread for the caller; at most 1 MB is logged.
        val body = response.peekBody(1024L * 1024L).string()
        val message = "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)\n$body"
        if (response.isSuccessful) LogKit.logSuccess(message) else LogKit.logFail(message)
        return response
    }
}
