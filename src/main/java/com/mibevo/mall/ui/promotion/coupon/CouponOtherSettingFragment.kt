/*
 * Shows and saves a coupon's extra settings: original-price purchase, public claim and a memo.
 * These live in a CouponEditViewModel scoped to the couponFragment navigation graph, so the values
 * outlive this fragment while that graph stays on the back stack. initObserver copies the stored
 * values into the views. The save button writes them back, derives an overall status flag and pops
 * the back stack. Toggling the original-price checkbox posts a matching tip text. Once the page
 * shows, the bottom container's margin follows a value from a view model scoped to the host
 * activity.
 */
package com.mibevo.mall.ui.promotion.coupon

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.navGraphViewModels
import app.base.ui.BaseStatusFragment
import app.base.ui.UiModelViewModel
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.coupon.CouponEditViewModel
import databinding.CouponOtherSettingBinding
import ui.home.MineViewModel
import app.util.NavigationUtils

class CouponOtherSettingFragment : BaseStatusFragment<CouponOtherSettingBinding, UiModelViewModel>() {

    companion object {
        /**
         * Navigates along the argument-free action instead of popping the back stack; a null
         * controller does nothing.
         */
        fun navigateUp(navController: NavController?) {
            navController?.let { NavigationUtils.navigate(it, CouponFragmentDirections.actionOnly()) }
        }
    }

    override val viewModel: UiModelViewModel by viewModels()

    private val settingViewModel: CouponEditViewModel by navGraphViewModels(R.id.couponFragment)

    override val layoutId: Int = R.layout.agreement_check_base

    override fun initObserver() {

        binding?.cbOriginalPricePurchase?.let { originalPricePriority ->
            originalPricePriority.isChecked = settingViewModel.originalPricePurchaseStatus != 0
            // Posts the tip once for the initial state, because the listener below fires only on
            // later changes.
            postTipText(originalPricePriority.isChecked)
            originalPricePriority.setOnCheckedChangeListener { buttonView, originalPricePurchase ->
                postTipText(originalPricePurchase)
            }
        }

        binding?.cbPublicClaim?.let { allowClaimedAgain ->
            allowClaimedAgain.isChecked = settingViewModel.publicClaimStatus != 0
        }

        binding?.etInputExplain?.let { settingMemo ->
            settingMemo.setText(settingViewModel.memo)
        }
    }

    private fun postTipText(originalPricePurchase: Boolean) {
        // postValue queues the update for the main thread, so two quick toggles may deliver only
        // the last text.
        settingViewModel.tipText.postValue(
            if (originalPricePurchase) {
                "开启后，若商品参加了限时折扣等其他营销活动，则不可用此优惠券"
            } else {
                "若希望活动商品同时参加限时折扣等其他活动，需在对应类型的活动配置中设置与优惠券叠加才可生效"
            }
        )
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setVm(settingViewModel)

        val saveSettingView = requireBinding().tvSaveSetting
        saveSettingView.setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that come within 500 ms of the last handled one
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first click always passes. Ignored clicks do
                // not move the window: handled at 1000 ms, ignored at 1400 (a gap of 400), handled
                // at 1600.
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // Saves before popping, so the shared view model holds the new values before
                    // this screen leaves.
                    saveSetting()
                    navController?.popBackStack()
                }
            }
        })

        requireBinding().etInputExplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 100, for example 37 characters display as
                // "37/100".
                requireBinding().tvInputCount.text = "${s?.length ?: 0}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun saveSetting() {
        settingViewModel.originalPricePurchaseStatus =
            if (requireBinding().cbOriginalPricePurchase.isChecked) 1 else 0
        settingViewModel.publicClaimStatus = if (requireBinding().cbPublicClaim.isChecked) 1 else 0
        // The memo is trimmed, so text made only of spaces is saved as empty and does not raise
        // the status flag.
        settingViewModel.memo = requireBinding().etInputExplain.text.trim().toString()

        // The status is 1 when any setting differs from its default, that is, original price on,
        // public claim off, or a non-empty memo. For example, 0, 1 and "" give 0, while 0, 0 and
        // "" give 1.
        settingViewModel.setOtherSettingStatus(
            if (settingViewModel.originalPricePurchaseStatus != 0 ||
                settingViewModel.publicClaimStatus != 1 ||
                settingViewModel.memo.isNotEmpty()
            ) 1 else 0
        )
    }

    override fun onPageShow() {
        // Posting to the root view defers the observer setup until the view's message queue runs
        // it.
        requireBinding().root.post {
            observeBottomMargin()
        }
    }

    private fun observeBottomMargin() {
        // The view model comes from the host activity's scope, so its loadingState is shared
        // across that activity. Each value is applied as flBottom's bottom margin, and observing
        // with viewLifecycleOwner stops updates when this view is destroyed.
        hostActivity?.let { hostActivity ->
            ViewModelProvider(
                hostActivity,
                SavedStateViewModelFactory(AppContextHolder.application, hostActivity)
            ).get(MineViewModel::class.java)?.loadingState?.observe(viewLifecycleOwner) { bottomMargin ->
                requireBinding().flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = bottomMargin
                }
            }
        }
    }
}
