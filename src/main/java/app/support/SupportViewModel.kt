/*
 * Runs the support screen's network calls inside launch blocks provided by UiModelViewModel. Web
 * requests report back through a callback, with the response data re-serialized to JSON. The
 * WeChat prepay result is published through the messages LiveData, and feedback mail is sent
 * without reporting any result.
 */
package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.google.gson.Gson
import com.mibevo.mall.repository.entity.WebReqEntity

class SupportViewModel(states: SavedStateHandle) : UiModelViewModel(states) {
    private val messageLiveData  = MutableLiveData<UiModel<String>>()

    val messages: LiveData<UiModel<String>> get() = messageLiveData

    /**
     * completion and failure are copied from the incoming entity so the caller can route the
     * reply. ret.data is turned into JSON with Gson whatever its type.
     */
    fun requestWebData(e: WebReqEntity, result: (reqData: UiModel<WebReqEntity>) -> Unit) {
        launch {
            val ret = ApiProvider.instance.service().webRequest(e.path, e.arguments).loadData()
            val webData = WebReqEntity().apply {
                json = Gson().toJson(ret.data)
                completion = e.completion
                failure = e.failure
            }
            result.invoke(withData(ret, webData))
        }
    }

    /**
     * Nothing is posted or returned, so the caller never sees whether the mail was sent.
     */
    fun sendFeedbackEmail(title: String, content: String, payType: String) {
        launch {
            ApiProvider.instance.service().sendMail(
                    mapOf(
                            "mailContent" to content,
                            "subject" to "${title}https://seller.shop.example",
                            "serviceType" to payType
                    )
            ).loadData()
        }
    }

    fun requestWechatPay() {
        launch {
            showLoadingDialog("正在打开微信")
            val ret = ApiProvider.instance.service().prepay(
                mapOf(
                    "tradeType" to "APP"
                )
            ).loadData()
            // The loading dialog shown before the request is hidden only after the result has been
            // posted to observers.
            messageLiveData.postValue(ret)
            hideLoading()
        }
    }
}
