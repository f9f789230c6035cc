/*
 * Keeps app-wide flags and the latest account and shop info in companion state; refreshUserInfo
 * fills the two LiveData from two async requests, and any screen can observe them.
 */
package helper

import androidx.lifecycle.MutableLiveData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.UserEntity
import com.mibevo.mall.repository.entity.VendorInfoEntity
import com.solbebex.baselib.net.entity.BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 应用级的页面活跃状态：可在恢复时刷新的页面回到前台时置为活跃
 */
class AppLifecycleHelper private constructor() {

    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean = active

    companion object {
        /**
         * The lazy singleton is created on first access; Kotlin's default lazy is synchronized.
         */
        val instance: AppLifecycleHelper by lazy { AppLifecycleHelper() }

        /** 当前账号与店铺的信息，由 refreshUserInfo() 从服务器取来 */
        val userInfoLiveData = MutableLiveData<UserEntity>()
        val vendorInfoLiveData = MutableLiveData<VendorInfoEntity>()

        /** 店铺或账号有变化，接下来显示的页面（BaseStatusFragment.onResume）刷新用户与店铺信息 */
        var isNeedRefresh = false

        /** 用户在选择店铺后进入首页 */
        var appStartedByUser = false

        fun refreshUserInfo() {
            // The two requests are independent, so either LiveData may update first or alone.
            ApiProvider.service.getUserInfo().enqueue(ResultCallback(userInfoLiveData))
            ApiProvider.service.getVendorInfo().enqueue(ResultCallback(vendorInfoLiveData))
        }
    }

    /** 请求成功时把 data 交给 target，失败时不改动 */
    private class ResultCallback<T>(private val target: MutableLiveData<T>) : Callback<BaseEntity<T>> {
        override fun onResponse(call: Call<BaseEntity<T>>, response: Response<BaseEntity<T>>) {
            // A missing body, as for an error HTTP status, is ignored.
            val body = response.body() ?: return
            // Only code "0000" with non-null data posts; postValue works from whatever thread the
            // callback runs on.
            if (body.code == "0000") body.data?.let { target.postValue(it) }
        }

        override fun onFailure(call: Call<BaseEntity<T>>, t: Throwable) {}
    }
}
