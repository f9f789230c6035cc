/*
 * Shows three verification cards (person, self-employed, enterprise vendor) and routes each tap
 * from the shop and audit status strings in ShopStatusStore, read at click time rather than when
 * the page opens. With shop status "2" or "3", a tap leads to the verify-result page, a blocking
 * toast or nothing, depending on the audit status and the card. Any other shop status opens the
 * declare page with the card's type code "1", "2" or "3". The view model's verifyState switches
 * the scroll view between a loading view and a retry view, and retrying calls load again.
 */
package com.mibevo.mall.ui.vendor.verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.mibevo.mall.R
import h4.AppRoutes
import i4.BaseVmFragment
import k4.FragmentVendorVerificationListBinding
import o4.ShopStatusStore
import q6.VendorVerificationListViewModel
import q7.Resource
import app.util.NavigationUtils as NavigationHelper
import r7.ToastUtils
import app.util.showLoading
import r7.showPageState
import w6.DialogUtils

class VendorVerificationListFragment : BaseVmFragment<FragmentVendorVerificationListBinding, VendorVerificationListViewModel>() {

    override val layoutId: Int = R.layout.fragment_vendor_verification_list

    override val viewModel: VendorVerificationListViewModel by viewModels()

    override fun observeLiveData() {
        viewModel.verifyState.observe(this) { onVerifyStateChanged(it) }
    }

    /**
     * Only calls showPageState(-1) on the scroll view. Reloading comes from the retry action set
     * in onVerifyStateChanged.
     */
    override fun retry() = binding.scrollView.showPageState(-1)

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The shop's status comes after the page opens; an unpaid shop's list is titled 店铺升级.
        viewModel.isOpened.observe(viewLifecycleOwner) { if (!it) binding.toolbar.title = "店铺升级" }
        // clicks repeated within 500 ms are ignored
        binding.cardPerson.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // With shop status "2" or "3", only audit status "1" opens the result page.
                    // Any other audit status makes the tap do nothing.
                    when (ShopStatusStore.getShopStatus()) {
                        "3", "2" -> {
                            if (ShopStatusStore.getAuditStatus() == "1") {
                                VendorVerifyResultFragment.navigate(navController())
                            }
                        }
                        else -> VerificationDeclareFragment.navigate(navController(), "1", false, false)
                    }
                }
            }
        })
        binding.cardSelfEmployed.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    when (ShopStatusStore.getShopStatus()) {
                        "3", "2" -> {
                            // Unlike the person card, audit "1" here is blocked with a toast, and
                            // only "2" opens the result page. Other values do nothing.
                            when (ShopStatusStore.getAuditStatus()) {
                                "1" -> ToastUtils.show("当前店铺正在审核，不能升级")
                                "2" -> VendorVerifyResultFragment.navigate(navController())
                            }
                        }
                        else -> VerificationDeclareFragment.navigate(navController(), "2", false, false)
                    }
                }
            }
        })
        binding.cardEnterpriseVendor.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    when (ShopStatusStore.getShopStatus()) {
                        "3", "2" -> {
                            // For the enterprise card, audit "1" and "2" both give the blocking
                            // toast, and only "3" reaches the result page.
                            when (ShopStatusStore.getAuditStatus()) {
                                "1" -> ToastUtils.show("当前店铺正在审核，不能升级")
                                "2" -> ToastUtils.show("当前店铺正在审核，不能升级")
                                "3" -> VendorVerifyResultFragment.navigate(navController())
                            }
                        }
                        else -> VerificationDeclareFragment.navigate(navController(), "3", false, false)
                    }
                }
            }
        })
    }

    private fun onVerifyStateChanged(resource: Resource) {
        // Every state that is not loading, whatever it is, shows the retry view, and its action
        // runs viewModel.load() again.
        if (resource.isLoading()) binding.scrollView.showLoading() else DialogUtils.showRetry(binding.scrollView, -1) { viewModel.load() }
    }

    companion object {
        fun navigateTo(navController: NavController?) {
            // A null controller makes this a no-op.
            if (navController != null) NavigationHelper.navigate(navController, AppRoutes.vendorVerificationList())
        }
    }
}
