/*
 * Shows a vendor features page in a web view and a buy button that leads to the profession buy
 * screen. Each result from the view model goes to onUrlLoaded, which loads the URL into a lazily
 * built BaseWebView that initViews places in the layout's container. Button clicks are debounced,
 * then tracked and turned into navigation.
 */
package com.mibevo.mall.ui.service

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import i4.BaseVmFragment
import com.mibevo.mall.R
import com.mibevo.mall.widget.webview.BaseWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import k4.FragmentVendorFeaturesBinding
import app.util.safeNavigate
import app.common.state.UiModel as Resource
import h4.AppRoutes
import app.tracking.EventTracker as AnalyticsTracker
import vendorfeatures.VendorFeaturesViewModel

class VendorFeaturesFragment : BaseVmFragment<FragmentVendorFeaturesBinding, VendorFeaturesViewModel>() {
    override val viewModel: VendorFeaturesViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_vendor_features

    /**
     * The first access builds the view with requireContext(), so it must not be read before the
     * fragment is attached to a context.
     */
    val webView: BaseWebView by lazy { BaseWebView(requireContext()) }

    override fun observeViewModel() {
        viewModel.result.observe(this) { onUrlLoaded(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvBuyNow.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // Ignores clicks that come within 500 ms of the last handled one.
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // Example: if the last handled click was at 1000 ms, a click at 1400 gives 400 and
                // is ignored, while one at 1501 gives 501 and is handled.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    AnalyticsTracker.trackButtonClick(binding.tvBuyNow, binding.tvBuyNow.text, "底部")
                    VendorProfessionBuyFragment.navigate(navController())
                }
                // Runs for every click, including the ones the debounce ignores.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Attaches the lazily built web view to the binding's container, so this is where it
        // enters the page.
        webView.reparentTo(binding.webContainer)
    }

    private fun onUrlLoaded(res: Resource<String?>) {
        // A failed result or null data loads nothing, so any page already shown stays.
        if (res.isSuccess()) {
            res.data?.let { url ->
                // The served Sensors SDK (0.1.4) has no loadUrl2 page-load hook, so only the page loads.
                webView.loadUrl(url)
            }
        }
    }

    companion object {
        fun navigate(navController: NavController?) {
            // With a null controller nothing happens.
            navController?.safeNavigate(AppRoutes.vendorFeaturesRoute())
        }
    }
}
