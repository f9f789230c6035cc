/*
 * Shows a web page in a full-screen activity, taking its title and URL from the launching intent.
 * start packs both extras, and init reads them back and sets the toolbar. It then shows a white
 * loading overlay until the page finishes and loads the URL with headers that carry device, app
 * and login-token values. The toolbar falls back to the page's own title only when none was
 * passed, and the back key walks the web history before closing.
 */
package com.mibevo.mall.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.mibevo.mall.R
import com.mibevo.mall.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import app.databinding.WebViewBinding
import session.DeviceInfo
import session.UserSession
import app.util.LoadingViews
import app.util.withExtras
import app.common.state.BaseViewModel
import app.base.ui.UiModelViewModel

class WebActivity : BaseActivity<WebViewBinding, BaseViewModel>() {

    companion object {
        fun start(activity: Activity?, title: String, url: String) {
            activity?.startActivity(
                Intent(activity, WebActivity::class.java).withExtras("TAG_TITLE" to title, "TAG_URL" to url)
            )
        }
    }

    private var title: String = ""
    private var url: String = ""

    override val layoutId: Int = R.layout.app_activity_web
    override val viewModel: BaseViewModel by viewModels<UiModelViewModel>()

    /**
     * A new map is built on each call, so the Authorization value is the session token at the time
     * of loading.
     */
    fun buildHeaders(): HashMap<String, String> {
        return hashMapOf(
            "os" to "Android",
            "systemId" to "seller",
            "deviceId" to DeviceInfo.deviceId,
            "versionCode" to "294809",
            "versionName" to "1.14.0",
            "Authorization" to UserSession.getToken()
        )
    }
    override fun init(savedInstanceState: Bundle?) {
        title = intent?.getStringExtra("TAG_TITLE") ?: ""
        url = intent?.getStringExtra("TAG_URL") ?: ""

        if (title.isNotEmpty()) {
            binding.toolbar.title = title
        }

        binding.webView.bindLifecycle(this)
        LoadingViews.showLoading(binding.webView, Color.WHITE)
        binding.webView.onPageFinished = { _, _ ->
            LoadingViews.removeLoadingViews(binding.webView)
        }
        binding.webView.getTitle = {
            if (title.isEmpty()) {
                binding.toolbar.title = it ?: ""
            }
        }
        val headers = buildHeaders()
        binding.webView.loadUrl(url, headers)
        // Hands the same URL and headers to the analytics SDK's JS bridge hook after the web view
        // has started loading.
        JSHookAop.loadUrl(binding.webView, url, headers)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
