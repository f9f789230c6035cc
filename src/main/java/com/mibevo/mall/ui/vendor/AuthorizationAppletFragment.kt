/*
 * Shows an authorization page in a web view, with an authorize button that opens a confirm dialog.
 * AuthorizeEntity results from the view model reach onAuthorizeResult, which stores the entity's
 * dialog message back in the view model and loads its webUrl. The button reads that stored message
 * at click time, so clicking before a successful result shows whatever getDialogMessage returns
 * then. Clicks are debounced, and the dialog's single button only dismisses it.
 */
package com.mibevo.mall.ui.vendor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import authorization.AuthorizationViewModel
import i4.BaseVmFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AuthorizeEntity
import com.mibevo.mall.widget.webview.BaseWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.FragmentAuthorizationAppletBinding
import app.share.DialogHelper
import app.util.safeNavigate
import app.common.state.UiModel as Resource
import h4.AppRoutes

class AuthorizationAppletFragment : BaseVmFragment<FragmentAuthorizationAppletBinding, AuthorizationViewModel>() {
    override val viewModel: AuthorizationViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_authorization_applet

    /**
     * The first access builds the view with requireContext(), so it must not be read before the
     * fragment is attached to a context.
     */
    val webView: BaseWebView by lazy { BaseWebView(requireContext()) }

    override fun observeViewModel() {
        viewModel.result.observe(this) { onAuthorizeResult(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Places the web view in the layout before the button listener is set.
        webView.reparentTo(binding.webContainer)
        binding.tvAuthorize.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // Ignores clicks that come within 500 ms of the last handled one.
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // A new dialog is built on each handled click, so it always shows the message
                    // stored at that moment.
                    val dialog = DialogHelper.createConfirmDialog(
                        confirmText = "我知道了",
                        content = viewModel.getDialogMessage(),
                        onConfirm = { _, dlg -> dlg.dismiss() }
                    )
                    // Shown through childFragmentManager, so the dialog belongs to this fragment.
                    dialog.show(childFragmentManager)
                }
                // Runs for every click, including the ones the debounce ignores.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    private fun onAuthorizeResult(res: Resource<AuthorizeEntity?>) {
        // A failed result or null data changes neither the stored message nor the page.
        if (res.isSuccess && res.data != null) {
            res.data?.let { data ->
                viewModel.setDialogMessage(data.dialogMsg)
                val webUrl = data.webUrl
                // The served Sensors SDK (0.1.4) has no loadUrl2 page-load hook, so only the page loads.
                webView.loadUrl(webUrl)
            }
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            // With a null controller nothing happens.
            navController?.safeNavigate(AppRoutes.authorizationRoute())
        }
    }
}
