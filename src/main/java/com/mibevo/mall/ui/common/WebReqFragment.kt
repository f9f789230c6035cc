/*
 * Hosts a WebView that loads the URL and title passed as navigation arguments, and lets the page
 * call back into the app through a JavaScript bridge. The bridge's requestJSON runs a data request
 * through the view model and answers the page by loading a javascript: URL that calls the page's
 * success or failure callback. The bridge's requestPay asks the view model for WeChat payment, and
 * the parameters that arrive on the view model's messages are turned into a PayReq and sent to the
 * WeChat SDK. The WeChat result comes back on LiveEventBus: success returns to the home screen,
 * and failure shows a toast and sends a feedback email.
 */
package com.mibevo.mall.ui.common

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.common.state.UiModel
import app.databinding.FragmentWebBinding
import app.login.navigation.SellerNavDirections
import app.support.SupportViewModel
import app.support.WebArgs
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.api
import app.util.isWXAppInstalled
import app.util.showShortToast
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.WebReqEntity
import com.mibevo.mall.ui.main.MainFragment
import com.mibevo.mall.widget.webview.BaseWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.google.gson.reflect.TypeToken

/**
 * 自定义请求Url地址WebView
 */
class WebReqFragment : BaseStatusFragment<FragmentWebBinding, SupportViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_web_with_toolbar
    private val viewModelLazy by viewModels<SupportViewModel>()
    /**
     * Arguments are read only when value is first accessed, and that access throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val navArgs = NavArgsLazy(WebArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * The WebView is built on first access, so that access needs an attached context because
     * requireContext throws without one.
     */
    private val webViewLazy = lazy { BaseWebView(requireContext()) }
    //是否可以刷新
    var canLoad = false
    override fun initView() {
        //监听微信支付回调
        LiveEventBus.get("bus_tag_wx_pay_result", BaseResp::class.java)
            .observe(this) {
                // ERR_OK pops to home with 0, a user cancel is only logged, and every other code
                // shows errStr and emails the code, message and transaction.
                when (it.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        //返回首页
                        MainFragment.popToHome(navController, 0)
                        LogKit.logInfo("微信支付成功")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        LogKit.logInfo("微信支付取消")
                    }
                    else -> {
                        showShortToast(it.errStr)
                        createViewModel().sendFeedbackEmail(
                            "abc_预警邮件接口",
                            "errorCode:${it.errCode}***errorStr:${it.errStr}***transaction${it.transaction}",
                            "wx_pay"
                        )
                        LogKit.logInfo("微信支付失败***${it.errCode}***${it.errStr}")
                    }
                }
            }
    }

    override fun initLifecycle() {
        // The loading overlay stays up until the page reports it has finished loading.
        LoadingViews.showLoading(webView, -1)
        webView.onPageFinished = { _, _ ->
            LoadingViews.removeLoadingViews(webView)
        }
        webView.getTitle = {
            //只有为空的时候才动态改变标题
            if (requestParams.title.isEmpty()) {
                bindingOrNull?.toolbar?.title = it ?: ""
            }
        }
        // The page reaches the bridge methods through the global object named messageHandlers.
        webView.addJavascriptInterface(JsBridge(), "messageHandlers")
        webView.run {
            loadUrl(requestParams.url)
            JSHookAop.loadUrl(this, requestParams.url)
        }
    }

    override fun init(bundle: Bundle?) {
        webView.reparentTo(requireBinding().webContainer)
        if (requestParams.title.isNotEmpty()) {
            requireBinding().toolbar.title = requestParams.title
        }
        // Back first walks the WebView history, and leaves the screen only when there is nothing
        // left to go back to.
        addBackPressedCallback {
            handleBack()
        }
    }

    private fun handleBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            navController?.popBackStack()
        }
    }

    override fun initObserver() {
        //微信支付回调
        createViewModel().messages.observe(this) {
            // Each message from the view model is handed to sendWxPay, which decides whether it is
            // a usable payment result.
            PayRequestHandler.sendWxPay(it)
        }
    }

    override fun shouldRefreshOnResume(): Boolean = canLoad

    override fun createViewModel() = viewModelLazy


    companion object {
        fun navigateToWebReq(navController: NavController?, title: String, url: String) {
            // With a null controller the call does nothing.
            if (navController != null) {
                NavigationUtils.navigate(navController, SellerNavDirections.webReq(title, url))
            }
        }
    }

    private val requestParams
        get() = navArgs.value

    private val webView
        get() = webViewLazy.value

    /**
     * H5通过js调用的接口：数据请求与微信支付
     */
    inner class JsBridge {
        private fun WebReqFragment.handleRequestJson(json: String, fragment: WebReqFragment) {
            LogKit.logVerbose(json)
            val requestEntity = Gson().fromJson(json, WebReqEntity::class.java)
            fragment.createViewModel().requestWebData(requestEntity) {
                fragment.webView.apply {
                    // The page names its own callbacks: completion "onDone" and json {"a":1} give
                    // "javascript:onDone({"a":1})". The json is inserted raw, so it must be a
                    // valid JavaScript expression.
                    val url = if (it.isSuccess) {
                        "javascript:${it.data?.completion}(${it.data?.json})"
                    } else {
                        "javascript:${it.data?.failure}(${it.data?.json})"
                    }
                    loadUrl(url)
                    JSHookAop.loadUrl(this, url)
                }
            }
        }

        private fun WebReqFragment.handlePay(fragment: WebReqFragment) {
            // Payment is requested only when WeChat is installed.
            if (!isWXAppInstalled) {
                showShortToast("未安装微信")
            } else {
                fragment.createViewModel().requestWechatPay()
            }
        }

        @JavascriptInterface
        fun requestJSON(json: String) {
            // Bridge calls arrive off the main thread, so the work is posted to the UI thread, and
            // it is dropped if no activity is attached.
            activity?.runOnUiThread {
                handleRequestJson(json, this@WebReqFragment)
            }
        }

        @JavascriptInterface
        fun requestPay() {
            activity?.runOnUiThread {
                handlePay(this@WebReqFragment)
            }
        }
    }

    object PayRequestHandler {
        /**
         * 发起微信支付
         * @param result UiModel<String>
         */
        fun sendWxPay(result: UiModel<String>) {
            // tryConsume runs first, so a result is consumed even when it is a failure, and a
            // consumed result is never sent twice.
            if (!result.tryConsume() || !result.isSuccess) return
            val payParams = result.data ?: return
            // The payload is a flat JSON object with lowercase keys, and a missing key leaves its
            // PayReq field null.
            val params = Gson().fromJson<Map<String, String>>(
                payParams,
                PayParamsType().type
            )
            val request = PayReq().apply {
                //应用ID
                appId = params["appid"]
                //商家ID
                partnerId = params["partnerid"]
                //预支付码
                prepayId = params["prepayid"]
                // The "package" key maps onto packageValue.
                packageValue = params["package"]
                //随机字符串
                nonceStr = params["noncestr"]
                //时间戳
                timeStamp = params["timestamp"]
                //签名
                sign = params["sign"]
            }
            api.sendReq(request)
        }

        /**
         * The subclass keeps the generic Map type at runtime so Gson can parse into it.
         */
        class PayParamsType : TypeToken<Map<String?, String?>?>()
    }
}
