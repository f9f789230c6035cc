package app.network2

import app.config.AppContextHolder
import app.network.NetworkModule

object ApiProvider {
    val codes = arrayOf("9002", "9003", "9005", "6517", "6518", "4230", "4235", "1004")

    /**
     * 标准接口
     */
    val apiService: SellerApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The base URL is set once, on first access. SYNCHRONIZED stops concurrent first callers
        // from creating two instances.
        NetworkModule.setBaseUrl(AppContextHolder.getBaseUrl())
        NetworkModule.retrofit.create(SellerApi::class.java)

    }

    /**
     * 开启 mock 时按 isUnify 选择 mock 接口
     * isUnify 为 null 或未开启 mock 时使用标准接口
     */
    fun createApi(isUnify: Boolean?): SellerApi {
        // Unlike apiService, this creates a new instance on every call and never sets the base URL
        // itself.
        return if (!AppContextHolder.isMockEnabled() || isUnify == null) {
            NetworkModule.retrofit.create(SellerApi::class.java)
        } else if (isUnify) {
            NetworkModule.mockDevRetrofit.create(SellerApi::class.java)
        } else {
            NetworkModule.mockRetrofit.create(SellerApi::class.java)
        }
    }
}
