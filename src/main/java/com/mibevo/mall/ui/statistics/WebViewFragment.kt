/*
 * Hosts a web page inside a fragment and bridges it to native code. The URL arrives through the
 * "tag_url" argument and is read in onCreate. initLifecycle shows a loading overlay, removes it
 * when the page finishes, and then loads the URL. init moves the lazily built web view into the
 * layout container and sends back presses to the page history before leaving the screen. Page
 * scripts call JsBridge off the main thread. Its methods switch to the UI thread and then either
 * forward a parsed request to the view model and answer through a script callback, or record a
 * click.
 */
package com.mibevo.mall.ui.statistics

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.fragment.app.viewModels
import app.base.ui.BaseStatusFragment
import com.google.gson.Gson
import com.mibevo.loggertools.logger.LogKit
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.WebReqEntity
import com.mibevo.mall.widget.webview.BaseWebView
import app.databinding.FragmentWebWithoutToolbarBinding
import app.tracking.EventTracker
import app.util.LoadingViews
import app.support.SupportViewModel

// h5页面跳转，传入url加载页面
class WebViewFragment : BaseStatusFragment<FragmentWebWithoutToolbarBinding, SupportViewModel>() {

    companion object {
        /**
         * Stores the URL under the same key that onCreate reads, so the two must change together.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("tag_url", url)
            }
        }
    }

    override val viewModel: SupportViewModel by viewModels()

    override val layoutId = R.layout.app_fragment_web_without_toolbar

    /**
     * Stays empty when no argument was supplied.
     */
    private var url = ""

    /**
     * The lazy instance is shared by initLifecycle, init and the bridge. It needs requireContext,
     * so it must not be touched before the fragment is attached.
     */
    private val webView by lazy {
        BaseWebView(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            url = getString("tag_url", "")
        }
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(webView, -1)
        webView.onPageFinished = { _, _ -> LoadingViews.removeLoadingViews(webView) }
        // Pages reach the bridge methods through the script object named messageHandlers.
        webView.addJavascriptInterface(JsBridge(), "messageHandlers")
        webView.loadUrl(url)
    }

    override fun init(savedInstanceState: Bundle?) {
        webView.reparentTo(binding.webContainer)
        addBackPressedCallback {
            // Back first steps through the page history. Only when there is no history does the
            // fragment pop itself.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                navController?.popBackStack()
            }
        }
    }

    override fun createViewModel() = viewModel


    // 以下是webView的js交互业务
    inner class JsBridge {

        // 需要原生通过json字符串解析得到completion方法名，从而在原生端调用js方法完成h5和原生的交互
        @JavascriptInterface
        fun requestJSON(json: String) {
            // Bridge calls arrive on a background thread, so the work is posted to the UI thread.
            // If no activity is attached, the call is dropped.
            activity?.runOnUiThread {
                handleRequest(json, this@WebViewFragment)
            }
        }

        @JavascriptInterface
        fun setSensors(button_name: String) {
            activity?.runOnUiThread {
                trackClick(this@WebViewFragment, button_name)
            }
        }

        private fun handleRequest(json: String, fragment: WebViewFragment) {
            LogKit.i(json)
            fragment.run {
                val req = Gson().fromJson(json, WebReqEntity::class.java)
                val vm = createViewModel()
                vm.requestWebData(req) {
                    if (it.isSuccess) {
                        webView.run {
                            // On success, the response's completion name is invoked with its json
                            // as the argument. For example, completion "cb" with json {"a":1} runs
                            // javascript:cb({"a":1}).
                            val url = "javascript:${it.data?.completion}(${it.data?.json})"
                            loadUrl(url)
                        }
                    } else {
                        webView.run {
                            // On failure, the failure callback name is invoked with the same json
                            // payload.
                            val url = "javascript:${it.data?.failure}(${it.data?.json})"
                            loadUrl(url)
                        }
                    }
                }
            }
        }

        private fun trackClick(fragment: WebViewFragment, buttonName: String) {
            fragment.run {
                EventTracker.trackButtonClick(webView, buttonName)
            }
        }
    }
}
