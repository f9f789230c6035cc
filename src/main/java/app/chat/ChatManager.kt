package app.chat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network2.ApiProvider
import com.solbebex.baselib.net.entity.BaseEntity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 腾讯 IM 的初始化、登录与未读数
 */
object ChatManager {

    val instance: ChatManager get() = this
    fun getInstance(): ChatManager = this

    /** IM 应用 SDKAppID */
    var sdkAppId: Int = 0

    /** 全部会话的未读消息数 */
    val unreadCount = MutableLiveData(0)

    fun init(context: Context) {
        V2TIMManager.getInstance().initSDK(context.applicationContext, sdkAppId, V2TIMSDKConfig())
    }

    /**
     * 先向服务器取 userSig，再登录 IM；成功后开始监听消息并刷新未读数
     */
    fun login(
        userId: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((Int, String) -> Unit)? = null
    ) {
        ApiProvider.service.getUserSig(mapOf("userId" to userId))
            .enqueue(object : Callback<BaseEntity<String>> {
                override fun onResponse(call: Call<BaseEntity<String>>, response: Response<BaseEntity<String>>) {
                    val body = response.body()
                    val userSig = body?.data
                    if (body?.code != "0000" || userSig.isNullOrEmpty()) {
                        onError?.invoke(response.code(), body?.message.orEmpty())
                        return
                    }
                    V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
                        override fun onSuccess() {
                            ChatMessageListener.updateListenStartTime(System.currentTimeMillis())
                            ChatMessageListener.registerListener()
                            loadUnreadCount()
                            onSuccess?.invoke()
                        }

                        override fun onError(code: Int, desc: String) {
                            onError?.invoke(code, desc)
                        }
                    })
                }

                override fun onFailure(call: Call<BaseEntity<String>>, t: Throwable) {
                    onError?.invoke(-1, t.message.orEmpty())
                }
            })
    }

    fun logout() {
        ChatMessageListener.unregisterListener()
        V2TIMManager.getInstance().logout(null)
        unreadCount.postValue(0)
    }

    fun loadUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                unreadCount.postValue(count.toInt())
            }

            override fun onError(code: Int, desc: String) {}
        })
    }
}
