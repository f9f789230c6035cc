package app.config

import android.app.Application

/**
 * baselib 使用的全局数据：Application 与微信 AppId
 */
object BaseLib {

    val context: Application
        get() = AppContextHolder.context

    /**
     * 微信开放平台 AppId；为空时不注册微信 SDK
     */
    var WX_APP_ID: String = ""
}
