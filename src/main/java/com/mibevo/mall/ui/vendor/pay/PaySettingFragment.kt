/*
 * Shows the vendor payment settings screen, which has a tip text with tappable link ranges and a
 * button that requests the payment configuration status. The tips observer turns a TipEntity into
 * a SpannableString and posts it back to viewModel.tipsText for the binding to show. The status
 * observer routes by configType: 1 and 2 open the matching PayConfig page, and any other value
 * shows a reminder dialog. That dialog's confirm button sends the vendor to a verification screen
 * chosen by dest and realNameType.
 */
package com.mibevo.mall.ui.vendor.pay

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.TipEntity
import com.mibevo.mall.repository.entity.WxPayConfigStatusEntity
import com.mibevo.mall.ui.common.WebFragment
import com.mibevo.mall.ui.vendor.verification.EnterpriseVerifyFragment
import com.mibevo.mall.ui.vendor.verification.PersonVerifyFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import h4.BankCardArgsBuilder
import i4.BaseVmFragment
import i6.PaySettingViewModel
import k4.FragmentPaySettingBinding
import r7.LogUtils
import r7.onClick as setOnClick
import app.util.NavigationUtils as NavigationHelper
import app.share.DialogHelper

/**
 * 支付设置
 */
class PaySettingFragment : BaseVmFragment<FragmentPaySettingBinding,PaySettingViewModel>() {
    /**
     * Does nothing when controller is null; otherwise navigates through navigateSafely with the
     * action built by BankCardArgsBuilder.
     */
    companion object Navigator {
        fun navigate(controller: NavController?){
            controller?.apply {
                NavigationHelper.navigateSafely(this, BankCardArgsBuilder.actionToPaySetting())
            }
        }
    }
    override val layoutId: Int = R.layout.fragment_pay_setting
    override val isImmersive: Boolean = true
    override val viewModel: PaySettingViewModel by viewModels()

    /**
     * Each list item marks the half-open range [startIndex, startIndex + length) of msg; for
     * example, startIndex 4 and length 3 covers characters 4 to 6. If a range falls outside msg,
     * setSpan throws, the error is logged, and tipsText is left unchanged. A null entity also
     * leaves tipsText unchanged.
     */
    private fun bindTips(tipEntity: TipEntity?) {
        if (tipEntity == null) return
        try {
            val spannableString = SpannableString(tipEntity.msg)
            for (item in tipEntity.list) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebFragment.openWebPage(navController(),"",item.url)
                    }

                    // Because super is not called, the span does not get ClickableSpan's default
                    // link color and underline; only this fixed color is applied.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = 0xFFF94048.toInt()
                    }
                }, item.startIndex, item.startIndex + item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            viewModel.tipsText.postValue(spannableString)
        } catch (e: Exception) {
            LogUtils.error("支付设置tips内容出问题了:$tipEntity", e)
        }

    }

    override fun observeData() {
        viewModel.tips.observe(this) { bindTips(it) }
        // Only a successful result with non-null data is acted on; failures and empty data are
        // ignored here.
        viewModel.status.observe(this) {
            if (it.isSuccess) {
                it.data?.let { config->
                    when(config.configType){
                        1->{
                            /** 1 是 g pay */
                            PayConfigForGPayFragment.navigateToPayConfig(navController())
                        }
                        2->{
                            /** 2 wx支付的 */
                            PayConfigForWXFragment.navigate(navController())
                        }
                        else->{
                            // Every configType other than 1 or 2, for example 0 or 3, ends up
                            // here.
                            showConfigDialog(config)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Without LinkMovementMethod, the ClickableSpans in tvTips would not receive taps.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvConfig.apply {
            setOnClick {
                // Each tap sends a new request, and its result reaches the status observer in
                // observeData.
                viewModel.requestConfig()
            }
        }
    }

    private fun showConfigDialog(config: WxPayConfigStatusEntity) {
        val confirm: (View, DialogFragment) -> Unit = { _: View, dialog: DialogFragment ->
            dialog.apply {
                // The dialog is dismissed before any navigation, so it is closed even when no
                // branch below matches.
                dismiss()
                when(config.dest){
                    1->VendorVerificationListFragment.navigateTo(navController())
                    2->VendorVerifyResultFragment.navigate(navController())
                    3->{
                        // realNameType is compared as a string; any value other than "1", "2" or
                        // "3" only closes the dialog, and so does a dest outside 1 to 3.
                        when(config.realNameType){
                            "1"->{
                                PersonVerifyFragment.start(navController(), true, false)
                            }
                            "2", "3"->{
                                EnterpriseVerifyFragment.navigateTo(navController(), config.realNameType, true, false)
                            }
                        }
                    }
                }
            }
        }
        DialogHelper.showMessageDialog(
                okButtonText = config.btnText,
                title = "配置提醒",
                message = config.tips,
                okClick = confirm
        ).show(childFragmentManager)
    }
}
