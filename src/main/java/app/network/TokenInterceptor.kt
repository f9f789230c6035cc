package app.network

import app.util.KeyValueStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头携带登录 token
 *
 * The token is the one BaseViewModel stores from each response under "sp_key_token"; before
 * login it is empty and the header is left out.
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String = KeyValueStore.getUserValue("sp_key_token", "")
        val request = if (token.isEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", token).build()
        }
        return chain.proceed(request)
    }
}
