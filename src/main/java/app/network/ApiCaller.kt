package app.network

import app.common.state.BaseViewModel
import app.common.state.UiModel
import com.solbebex.baselib.net.entity.BaseEntity
import retrofit2.Call

/**
 * 在 ViewModel 之外执行接口请求
 */
class ApiCaller {
    companion object {
        /**
         * Runs the call through BaseViewModel's request runner: every outcome becomes a UiModel,
         * code "9001" is retried once and a returned token is stored.
         */
        suspend fun <T> request(call: Call<BaseEntity<T>>): UiModel<T> = BaseViewModel.request(call)
    }
}
