/*
 * Hosts a web page in a fragment with a toolbar, loading the entry URL from navigation arguments
 * with custom request headers and wiring a JavaScript bridge back to native actions. initLifecycle
 * prepares the lazily built BaseWebView (loading overlay, title callback, bridge callbacks) and
 * starts the first load, while init places that same view in the layout and installs back
 * handling. Bridge calls are posted to the UI thread, where they load further pages, open a bottom
 * save-image dialog, or launch or find another app. Follow-up loads drop the Authorization header
 * when the target host differs from the entry URL's host.
 */
package com.mibevo.mall.ui.common

import session.DeviceInfo
import session.UserSession
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import com.mibevo.mall.widget.webview.BaseWebView
import app.config.AppContextHolder
import app.databinding.FragmentWebBinding
import app.databinding.TwoLineBaseBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.share.AppUtils
import app.support.WebArgs
import app.util.ImageUtils.loadUrlAndSave
import app.util.LoadingViews
import app.util.navigate2
import app.util.showShortToast

/**
 * @des 内嵌 Web 页面
 */
class WebFragment : BaseStatusFragment<FragmentWebBinding, UiModelViewModel>() {

    companion object {
        /**
         * 打开 H5 网页
         */
        fun openWebPage(controller: NavController?, title: String, url: String) {
            // A null controller makes this a no-op.
            controller?.navigate2(SellerNavDirections.webPage(title, url))
        }

    }

    private var isInitialized = false
    override fun shouldRefreshOnResume(): Boolean {
        return isInitialized
    }

    override val layoutId: Int = R.layout.app_fragment_web_with_toolbar

    override val viewModel: UiModelViewModel by viewModels()

    private val navArgs by navArgs<WebArgs>()

    /**
     * One bridge per fragment. Its callbacks stay null until initLifecycle assigns them, so script
     * calls made before then do nothing.
     */
    private val jsBridge = JsBridge()

    inner class JsBridge {
        var onUrlNavigate: ((String) -> Unit)? = null
        var onImageClick: ((String) -> Unit)? = null
        var onAppDownload: ((String) -> Unit)? = null

        @JavascriptInterface
        fun clickImage(imgPath: String) {
            // JavascriptInterface methods are not called on the main thread, so each call hops to
            // the UI thread. If the fragment has no activity, the call is dropped.
            activity?.runOnUiThread { onImageClick?.invoke(imgPath) }
        }

        @JavascriptInterface
        fun nativeActionTo(url: String) {
            activity?.runOnUiThread { onUrlNavigate?.invoke(url) }
        }

        @JavascriptInterface
        fun downloadApp(appType: String) {
            activity?.runOnUiThread { onAppDownload?.invoke(appType) }
        }
    }

    /**
     * Lazy, so requireContext runs only on first access. init and initLifecycle share this one
     * instance.
     */
    private val webView by lazy {
        BaseWebView(requireContext())
    }


    override fun initLifecycle() {
        // The overlay stays until onPageFinished removes it.
        LoadingViews.showLoading(this.webView, -1)
        webView.onPageFinished = { _, _->
            LoadingViews.removeLoadingViews(this.webView)
        }
        webView.getTitle = {
            if (navArgs.title.isEmpty()) {
                // Applies only when no title was passed. A null page title becomes an empty
                // string.
                bindingOrNull?.toolbar?.title = it ?: ""
            }
        }

        // Page scripts reach the bridge under this name.
        webView.addJavascriptInterface(jsBridge, "messageHandlers")

        jsBridge.onUrlNavigate = { url ->
            handleUrlJump(url)
        }

        jsBridge.onImageClick = {
            showImageDialog(it)
        }

        // Only "0" selects the first package. Any other value, including an empty string, selects
        // the second.
        jsBridge.onAppDownload = { appType ->
            if (appType == "0") {
                openAppMarket("com.youtongyun.android.live")
            } else {
                openAppMarket("com.youtongyun.android.consumer")
            }
        }

        // The entry load always carries the token, because it defines the trusted host.
        webView.loadUrl(navArgs.url, buildHeaders())
    }

    /**
     * 构造HTTP请求头
     */

    private fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["os"] = "Android"
        headers["systemId"] = "seller"
        headers["deviceId"] = DeviceInfo.deviceId()
        headers["versionCode"] = "294809"
        headers["versionName"] ="1.14.0"
        headers["Authorization"] = UserSession.token()
        return headers
    }

    private fun loadUrlWithHeaders(url: String) {
        val headers   = buildHeaders()
        // A jump to any other host, or to a URL with no host such as a relative path, is loaded
        // without the token.
        if (!isSameHostAsEntry(url)) {
            headers.remove("Authorization")
        }
        webView.loadUrl(url,headers)
    }

    private fun isSameHostAsEntry(url: String): Boolean {
        // Hosts are compared ignoring case. A missing host on either side counts as a mismatch.
        val host = Uri.parse(url).host ?: return false
        val entryHost = Uri.parse(navArgs.url).host ?: return false
        return host.equals(entryHost, ignoreCase = true)
    }

    override fun init(bundle: Bundle?) {
        webView.reparentTo(binding.webContainer)
        if (navArgs.title.isNotEmpty()) {
            binding.toolbar.title = navArgs.title
        }
        // Back first walks the web history and pops the fragment only when there is nothing left
        // to go back to.
        addBackPressedCallback {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                navController?.popBackStack()
            }
        }
    }

    /**
     * 检测并打开应用市场
     */
    private fun openAppMarket(packageName: String) {
        // An installed app is launched directly. Otherwise the market is tried, and a toast
        // appears if it cannot be opened.
        if (AppUtils.isAppInstalled(activity, packageName)) {
            AppUtils.launchApp(activity, packageName)
        } else {
            val result = AppUtils.openAppMarket(activity, packageName)
            if (!result) {
                showShortToast("未找到应用市场")
            }
        }
    }

    private fun handleUrlJump(jumpUrl: String) {
        val uri: Uri = Uri.parse(jumpUrl)
        // A missing or empty type parameter loads the URL in place right away.
        val type = uri.getQueryParameter("type")
        if (type.isNullOrEmpty()) {
            loadUrlWithHeaders(jumpUrl)
            return
        }
        // 无论 type 为何值，均在当前页面加载
        if (type == "0") {
            loadUrlWithHeaders(jumpUrl)
        } else {
            loadUrlWithHeaders(jumpUrl)
        }
    }

    private fun showImageDialog(imgPath: String) {
        // Runs in lifecycleScope, so it is cancelled once the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            // 15dp in pixels, e.g. 45 px at a density of 3.
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            BaseDialogFragment(
                layoutId = R.layout.app_dialog_save_photo,
                viewConverter = SaveImageDialog(this@WebFragment, imgPath),
                margin = margin,
                gravity = Gravity.BOTTOM
            ).show(childFragmentManager)
        }
    }

    /**
     * The title row closes the dialog. The subtitle row downloads and saves the image.
     */
    class SaveImageDialog(
        private val fragment: WebFragment,
        private val imgPath: String
    ) : BindingViewConverter<TwoLineBaseBinding>() {

        override fun convert(
            dialogView: View,
            dialogBinding: TwoLineBaseBinding,
            dialog: DialogFragment
        ) {
            dialogBinding.titleText.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.subtitleText.setOnClickListener {
                val cxt = fragment.hostActivity
                if (cxt != null) {
                    // The dialog closes only when the callback gets a non-null result. A null
                    // result leaves it open, and a missing host activity does nothing.
                    cxt.loadUrlAndSave(imgPath) {
                        if (it != null) {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }
}
