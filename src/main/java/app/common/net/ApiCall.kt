package app.common.net

import retrofit2.Call

/**
 * 接口请求：SellerApi 各方法返回的未执行的 Retrofit Call
 */
typealias ApiCall<T> = Call<T>
