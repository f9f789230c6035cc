/*
 * Provides a WebView preset with zoom, JavaScript and DOM storage. Its WebViewClient and
 * WebChromeClient pass page-finished, error, navigation and title callbacks to optional lambda
 * properties. Network images are blocked until a page finishes loading. After bindLifecycle,
 * lifecycle events resume or pause the view, and on destroy they stop loading and destroy it. A
 * counter shared by all instances goes up on each attach to a window and down on each detach.
 */
package com.mibevo.mall.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.config.AppEnvironment
import com.mibevo.loggertools.logger.LogKit
import com.solbebex.baselib.Environment

open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * 页面加载完成
     */
    var onPageFinished: ((webView: WebView, url: String?) -> Unit)? = null

    /**
     * Called after the error has been logged with its code and description.
     */
    var onReceivedError: ((webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) -> Unit)? = null

    /**
     * Only notified: its result is ignored, and navigation always goes on in this WebView.
     */
    var shouldOverrideUrlLoading: ((webView: WebView?, request: WebResourceRequest?) -> Unit)? = null

    /**
     * 获取页面标题
     */
    var getTitle: ((String) -> Unit)? = null

    init {
        // This is a static setting, so it applies to every WebView in the process, and it is on in
        // any environment except RELEASE.
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.current() != Environment.RELEASE)
        settings.apply {
            loadWithOverviewMode = false
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
            javaScriptEnabled = true
            blockNetworkImage = true//网页加载结束再显示图片
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            mixedContentMode = 0//允许加载http的图片
        }
        webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // This is the only place the image block is lifted; if a page never finishes, its
                // images stay blocked.
                settings.blockNetworkImage = false
                onPageFinished?.invoke(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                LogKit.d("web加载错误：" + error?.errorCode + error?.description)
                onReceivedError?.invoke(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                shouldOverrideUrlLoading?.invoke(view, request)
                return false
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Takes the title from the current back-forward entry instead of the title
                // argument, and skips the callback when there is no view or current entry.
                view?.copyBackForwardList()?.currentItem?.let {
                    getTitle?.invoke(it.title)
                }
            }
        }
    }

    /**
     * 重设父容器
     */
    fun reparentTo(container: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        // The view is removed from its old parent first, because addView throws when the child
        // already has a parent.
        container.addView(
            this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun refreshCount() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The counter lives in the companion object, so it counts attaches over all instances, not
        // this one.
        attachedCount++
        refreshCount()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedCount--
        refreshCount()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> {
                stopLoading()
                // Destroying here ends the view's use; it must not be loaded or reattached
                // afterwards.
                destroy()
            }
            else -> {}
        }
    }

    companion object {
        private var attachedCount = 0
    }

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // A newly added observer is brought up to the owner's current state, so binding while
        // resumed delivers ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
