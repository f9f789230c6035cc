package app.network2

import app.config.AppContextHolder
import app.network.NetworkModule

object ApiProvider {
    /**
     * 需要重新登录的响应码
     */
    @JvmField
    val codes = arrayOf("9002", "9003", "9005", "6517", "6518", "4230", "4235", "1004")

    /**
     * 标准接口
     */
    @get:JvmName("apiServiceInstance")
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

    // The standard service under the other names callers reach it by. Each is apiService itself.
    @get:JvmName("instanceValue")
    val instance: SellerApi get() = apiService
    fun getInstance(): SellerApi = apiService
    fun get(): SellerApi = apiService
    fun apiService(): SellerApi = apiService
    fun getApiService(): SellerApi = apiService
    @get:JvmName("apiValue")
    val api: SellerApi get() = apiService
    fun api(): SellerApi = apiService
    fun getApi(): SellerApi = apiService
    @get:JvmName("serviceValue")
    val service: SellerApi get() = apiService
    fun service(): SellerApi = apiService
    fun getService(): SellerApi = apiService
    @get:JvmName("sellerApiValue")
    val sellerApi: SellerApi get() = apiService
    fun sellerApi(): SellerApi = apiService
    val labelApi: SellerApi get() = apiService
    val dataService: SellerApi get() = apiService
    fun provideService(): SellerApi = apiService
    fun getDefaultApi(): SellerApi = apiService

    /**
     * Only returns the service; it does not touch any loading indicator.
     */
    fun hideLoading(): SellerApi = apiService

    // The mock-aware service under the names callers use; see createApi.
    fun createApiService(isUnify: Boolean?): SellerApi = createApi(isUnify)
    fun getApiService(isUnify: Boolean?): SellerApi = createApi(isUnify)
}
