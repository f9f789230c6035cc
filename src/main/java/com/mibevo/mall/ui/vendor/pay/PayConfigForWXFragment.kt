/*
 * Runs a payment-setup screen where one action button acts on the view model's current step, and
 * two observed result streams answer with dialogs or navigation. A pay-config result shows a
 * notice, and a verification-status result picks one of four follow-ups: a verification prompt, a
 * review dialog in pending or rejected form, or the bank card list. Both buttons ignore repeated
 * taps, each with its own timestamp. Every onResume calls load and then refreshState, so the page
 * is re-queried whenever it comes back into view.
 */
package com.mibevo.mall.ui.vendor.pay

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment
import h4.AppRoutes
import i4.BaseVmFragment
import i6.PayConfigViewModel
import k4.PayConfigBinding
import app.bootstrap.AppContext
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import app.share.DialogHelper

/**
 * 微信支付配置页面
 */
class PayConfigForWXFragment : BaseVmFragment<PayConfigBinding, PayConfigViewModel>() {

    /**
     * The viewModels() delegate scopes this view model to the fragment, so both observers and both
     * click handlers share one instance.
     */
    override val viewModel by viewModels<PayConfigViewModel>()

    override val layoutId: Int = R.layout.pay_config
    override val isImmersive: Boolean = true

    /**
     * Both observers use this fragment as the lifecycle owner, so they are only delivered while
     * the fragment is active.
     */
    override fun observeData() {
        /**
         * 支付绑定结果
         */
        viewModel.payConfigResult().observe(this, {
            // On success the returned text is shown, or an empty message if data is null, and
            // closing the dialog calls refresh(true).
            if (it.isSuccess()) {
                DialogHelper.showMessageDialog(
                    okButtonText = "我知道了",
                    title = "开通提醒",
                    message = (it.data as String?) ?: "",
                    okClick = { _, dialog ->
                        dialog.dismiss()
                        viewModel.refresh(true)
                    }
                ).show(childFragmentManager)
            } else if (it.code == "0001") {
                // Only the failure code "0001" gets a dialog, which is closed without a refresh;
                // any other failure code shows nothing.
                DialogHelper.showMessageDialog(
                    okButtonText = "我知道了",
                    title = "开通提醒",
                    message = it.message.toString(),
                    okClick = { _, dialog ->
                        dialog.dismiss()
                    }
                ).show(childFragmentManager)
            }
        })
        /**
         * 认证状态改变
         */
        viewModel.verifyStatus().observe(this, {
            if (it.isSuccess()) {
                // Data is cast to a nullable entity, so null data or any status other than "1" to
                // "4" falls through without action.
                when ((it.data as VendorAuthInfoEntity?)?.identificationStatus) {
                    "1" -> {
                        showVerifyPrompt()
                    }
                    "2" -> {
                        showReviewDialog(false)
                    }
                    "3" -> {
                        showReviewDialog(true)
                    }
                    "4" -> {
                        // The same entity is passed on, so the bank card list receives the auth
                        // info that was just checked.
                        BankCardListFragment.navigate(navController(), it.data as VendorAuthInfoEntity)
                    }
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Each listener object keeps its own lastClickTime, so the two buttons never block each
        // other.
        binding.tvBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    // Example: taps at 1000 ms and 1400 ms give a gap of 400, so the second is
                    // ignored and the stamp stays 1000; a tap at 1600 gives 600 and is accepted.
                    lastClickTime = now
                    // Steps 2 and 4 both request pay config, and steps 3 and 5 both refresh; any
                    // other step value does nothing.
                    when (viewModel.currentStep()) {
                        1 -> {
                            viewModel.requestVerify()
                        }
                        2 -> {
                            viewModel.requestPayConfig()
                        }
                        3 -> {
                            viewModel.refresh(true)
                        }
                        4 -> {
                            viewModel.requestPayConfig()
                        }
                        5 -> {
                            viewModel.refresh(true)
                        }
                    }
                }
            }
        })
        binding.tvRefresh.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.refresh(true)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This also runs when returning from the verification or bank card screens this fragment
        // opens.
        viewModel.load()
        viewModel.refreshState()
    }

    /**
     * 去认证弹窗
     */
    fun showVerifyPrompt() {
        DialogHelper.showMessageDialog(
            okButtonText = "去认证",
            title = "店铺认证",
            message = "感谢您入驻示例商城！\n" +
                    "为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。", okClick = { _, dialog ->
                dialog.dismiss()
                VendorVerificationListFragment.navigateTo(navController())
            }
        ).show(childFragmentManager)
    }

    /**
     * 审核结果弹窗
     */
    fun showReviewDialog(isRejected: Boolean) {
        // 38 dp is converted to pixels for the dialog's corner radius; at density 2.0 this gives
        // 76 px, and toInt drops any fraction.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f,
            AppContext.getContext().resources.displayMetrics
        ).toInt()
        // The dialog layout is filled in by VerifyResultDialog, which gets this fragment so its
        // button can navigate.
        CustomDialogBuilder(
            R.layout.dialog_store_auth, VerifyResultDialog(isRejected, this), radius, dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * The safe call means a null controller simply skips navigation.
         */
        fun navigate(controller: NavController?) {
            controller?.navigate(AppRoutes.bankCardList())
        }
    }
}
