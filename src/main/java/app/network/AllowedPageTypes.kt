/*
 * pageTypes returns a new copy of NetworkModule's re-login codes on each read.
 */
package app.network

/**
 * 需要弹出重新登录提示的响应码，与 ApiProvider.codes 相同
 */
object AllowedPageTypes {
    val pageTypes: List<String>
        get() = NetworkModule.getCodes()
}
