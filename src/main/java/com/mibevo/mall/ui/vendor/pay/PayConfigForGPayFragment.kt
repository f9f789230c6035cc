/*
 * Shows a vendor's payment-setup screen whose single action button is driven by the view model's
 * pay type. initView wires throttled click handlers that either call the view model or open an
 * external or web page. observeViewModel sends pay-result messages to showPayStatus and
 * identification info to handleIdentificationStatus, which shows verification dialogs or opens the
 * bank card list. onResume calls refresh on every resume, so the screen reloads after the user
 * returns from any page it opened.
 */
package com.mibevo.mall.ui.vendor.pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment
import h4.AppRoutes
import i4.BaseVmFragment
import i6.PayConfigViewModel
import k4.DialogStoreAuthBinding
import k4.FragmentPayConfigBinding
import app.bootstrap.AppContext
import app.common.state.UiModel as Resource
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import app.share.DialogHelper

/**
 * 供应商开通收款码页面
 *
 */
class PayConfigForGPayFragment : BaseVmFragment<FragmentPayConfigBinding, PayConfigViewModel>() {
    override val viewModel: PayConfigViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_pay_config
    override val lightStatusBar: Boolean = true

    /**
     * Both observers use the fragment itself as lifecycle owner, so updates stop arriving once it
     * is destroyed.
     */
    override fun observeViewModel() {
        viewModel.payMessage().observe(this, ::showPayStatus)
        viewModel.authInfo().observe(this, ::handleIdentificationStatus)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // Pay types not listed below, such as 6 or anything above 8, make the button do nothing; 7
        // and 8 hand payUrl to whichever app handles ACTION_VIEW.
        binding.tvBtn.setOnThrottleClickListener {
            // 按开通状态执行对应操作
            when (viewModel.payType()) {
                1 -> viewModel.verifyStore()
                2 -> viewModel.retryPay()
                3 -> viewModel.refreshStatus(true)
                4 -> viewModel.retryPay()
                5 -> viewModel.refreshStatus(true)
                7, 8 -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.payUrl())))
                }
            }
        }

        binding.tvRefresh.setOnThrottleClickListener {
            viewModel.refreshStatus(true)
        }

        binding.tvHelpUrl.setOnThrottleClickListener {
            // The page opens with an empty title and the view model's help URL.
            WebFragment.openWebPage(hostActivity(), "", viewModel.helpUrl())
        }
    }

    private fun showPayStatus(resource: Resource<String>) {
        // On success the message body (or an empty string when data is null) is shown, and the
        // status is refreshed only after the user dismisses the dialog.
        if (resource.isSuccess()) {
            DialogHelper.showMessageDialog(
                message = resource.data ?: "",
                okButtonText = "我知道了",
                title = "开通提醒"
            ) { _, dialog ->
                dialog.dismiss()
                viewModel.refreshStatus(true)
            }.show(childFragmentManager)
        } else if (resource.code == "0001") {
            DialogHelper.showMessageDialog(
                message = resource.message.toString(),
                okButtonText = "我知道了",
                title = "开通提醒"
            ) { _, dialog ->
                dialog.dismiss()
            }.show(childFragmentManager)
        }
    }

    private fun handleIdentificationStatus(resource: Resource<VendorAuthInfoEntity>) {
        if (resource.isSuccess()) {
            // Failed results, null data and statuses other than "1" to "4" all fall through and
            // show nothing; "2" opens the waiting dialog and "3" opens the failure dialog.
            when (resource.data?.identificationStatus) {
                "1" -> showVerifyPrompt()
                "2" -> showVerifyResult(false)
                "3" -> showVerifyResult(true)
                "4" -> BankCardListFragment.navigate(hostActivity(), resource.data)
            }
        }
    }

    fun showVerifyPrompt() {
        DialogHelper.showMessageDialog(
            message = "感谢您入驻云帆平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。",
            okButtonText = "去认证",
            title = "店铺认证"
        ) { _, dialog ->
            dialog.dismiss()
            VendorVerificationListFragment.navigateTo(hostActivity())
        }.show(childFragmentManager)
    }

    fun showVerifyResult(verifyFailed: Boolean) {
        // 38 dp is converted to pixels using the application's display metrics, then truncated; at
        // density 2.0 this gives 76 px, which is passed as the dialog margin.
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContext.getContext().resources.displayMetrics
        ).toInt()
        CustomDialogBuilder(
            layoutId = R.layout.dialog_store_auth,
            viewConverter = object : BindingDialogCallback<DialogStoreAuthBinding>() {
                override fun convert(dialogView: View, dialogBinding: DialogStoreAuthBinding, dialog: DialogFragment) {
                    if (verifyFailed) {
                        dialogBinding.ivStatus.setImageResource(R.drawable.icon_verification_failed)
                        dialogBinding.tvTitle.text = "店铺认证失败"
                        dialogBinding.tvMessage.text = "感谢您入驻云帆平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                        dialogBinding.btnAction.text = "去修改"
                    } else {
                        dialogBinding.ivStatus.setImageResource(R.drawable.icon_verification_waiting)
                        dialogBinding.tvTitle.text = "店铺认证审核中"
                        dialogBinding.tvMessage.text = "感谢您入驻云帆平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                        dialogBinding.btnAction.text = "去查看"
                    }
                    // Both dialog variants lead to the same result page; navigation starts before
                    // the dialog is dismissed.
                    dialogBinding.btnAction.setOnClickListener {
                        VendorVerifyResultFragment.navigate(hostActivity())
                        dialog.dismiss()
                    }
                }
            },
            margin = iconSize,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initView, so each return to this
        // screen reloads it.
        viewModel.refresh()
    }

    companion object {

        /**
         * 导航至支付配置
         *
         */
        fun navigateToPayConfig(controller: NavController?) {
            // If the controller is null, nothing happens.
            controller?.navigate(AppRoutes.toPayConfigForGPay())
        }

    }

}

/**
 * 防重复点击，两次点击间隔需超过 [interval] 毫秒
 */
private inline fun <T : View> T.setOnThrottleClickListener(
    interval: Long = 500L,
    crossinline action: (T) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // This value lives in the listener object, so each view throttles on its own. It starts at
        // 0, so the first tap always passes. With the 500 ms default, taps at t=1000 and t=1400
        // run only the first; a tap at t=1500 is also dropped because the check is strict, and one
        // at t=1501 runs.
        var lastClickTime = 0L

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                action(this@setOnThrottleClickListener)
            }
        }
    })
}
