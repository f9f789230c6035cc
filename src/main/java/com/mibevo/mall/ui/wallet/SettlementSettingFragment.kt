/*
 * Drives the settlement-setting screen by reacting to the vendor's verification record from the
 * view model: depending on status and type it shows a prompt or result dialog, or navigates to the
 * bank-card list or to one of three add-card forms. Two click listeners, each with a 500 ms
 * throttle, pass bank-account clicks to the view model and open a bottom list of currencies. A
 * picked currency is checked by the view model inside a coroutine before it becomes the selection.
 * A true fragment result under "tag_add_success" sets isVerified, so later verified records go to
 * the card list instead of an add form.
 */
package com.mibevo.mall.ui.wallet

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import com.mibevo.mall.ui.wallet.bankcard.AddBankCardForCompanyFragment
import com.mibevo.mall.ui.wallet.bankcard.AddBankCardForOverseasFragment
import com.mibevo.mall.ui.wallet.bankcard.AddBankCardForPersonFragment
import com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView
import h4.BankCardArgsBuilder
import i4.BaseVmFragment
import k4.DialogAddChoiceBinding
import k4.DialogStoreAuthBinding
import k4.FragmentSettlementSettingBinding
import kotlinx.coroutines.launch
import app.bootstrap.AppContext
import r7.hide
import app.util.navigateTo
import r7.setHeight
import t6.OptionListAdapter
import t6.SettlementSettingViewModel
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.ConverterDialog as CommonDialog
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import app.dialog2.ViewConverter as SimpleDialogCallback
import w6.showConfirmDialog

class SettlementSettingFragment : BaseVmFragment<FragmentSettlementSettingBinding, SettlementSettingViewModel>() {
    override val layoutId: Int = R.layout.fragment_settlement_setting
    override val viewModel: SettlementSettingViewModel by viewModels()

    override fun observeViewModel() {
        // Any emission hides the content layout, whatever its value; bindingOrNull means nothing
        // happens once the view is gone.
        viewModel.contentState.observe(this) {
            bindingOrNull?.llContentLayout?.hide()
        }
        // Only successful results are acted on. Unknown status codes, or null data, fall through
        // the when with no action.
        viewModel.authInfo.observe(this) { entity ->
            if (entity.isSuccess) {
                // "1": not verified, "2": under review, "3": rejected, "4": verified
                when (entity.data?.identificationStatus) {
                    "1" -> showVerifyPromptDialog()
                    "2" -> showVerifyResultDialog(false)
                    "3" -> showVerifyResultDialog(true)
                    "4" -> {
                        // This flag chooses between listing cards and adding one; it only becomes
                        // true through the fragment result handled below.
                        if (viewModel.isVerified.value) {
                            BankCardListFragment.navigate(navController, entity.data)
                        } else {
                            entity.data?.let {
                                // Type "2" lets the user choose company or person, and "3" goes
                                // straight to the company form. Any other type is routed by
                                // currency: "CNY" opens the person form prefilled with name and ID
                                // number, and every other currency opens the overseas form with
                                // its name and code.
                                when (it.identificationType) {
                                    "2" -> showAuthPromptDialog(it)
                                    "3" -> AddBankCardForCompanyFragment.navigateToAdd(navController)
                                    else -> if (it.currencyCode == "CNY") {
                                        AddBankCardForPersonFragment.openPrefilled(
                                            navController,
                                            it.name,
                                            it.idNumber
                                        )
                                    } else {
                                        AddBankCardForOverseasFragment.navigateToCreate(
                                            navController,
                                            it.currencyName,
                                            it.currencyCode
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A false result is ignored, so this handler can set the flag to true but never back to
        // false.
        listenFragmentResult<Boolean>("tag_add_success") {
            if (it) {
                viewModel.isVerified.value = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.setElevation(0f)
        binding.viewModel = viewModel
        // Both listeners hold the fragment so their clicks can reach its view model and dialogs;
        // the passed view is kept but not read.
        binding.rlBandAccount.setOnClickListener(ThrottledClickListener(500, binding.rlBandAccount, this))
        binding.llCurrency.setOnClickListener(CurrencyPickerClickListener(500, binding.llCurrency, this))
    }

    override fun loadData() {
        // The content layout is stretched to full height before the refresh; a later contentState
        // emission hides it.
        binding.llContentLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        viewModel.refresh()
    }

    companion object {
        /**
         * A null controller is skipped by the safe call, so nothing navigates.
         */
        fun navigateToSettlement(controller: NavController?) {
            controller?.navigateTo(BankCardArgsBuilder.AppRoutes.settlementRoute())
        }
    }

    // Ignores clicks that arrive within [interval] ms of the previous accepted one.
    private class ThrottledClickListener(
        private val interval: Long,
        private val view: View,
        private val fragment: SettlementSettingFragment
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click through. With a 500 ms interval, clicks at t and
         * t+300 drop the second. Because the test is a strict ">", a click exactly 500 ms later is
         * also dropped, while t+501 passes.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                fragment.viewModel.onBandAccountClick()
            }
        }
    }

    private fun showAuthPromptDialog(authInfo: VendorAuthInfoEntity) {
        // Opens a bottom sheet at half dim. Each choice navigates first and then dismisses; cancel
        // only dismisses.
        CustomDialogBuilder(R.layout.dialog_add_choice, object : BindingDialogCallback<DialogAddChoiceBinding>() {
            override fun convert(dialogView: View, dialogBinding: DialogAddChoiceBinding, dialog: DialogFragment) {
                dialogBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.rlCompany.setOnClickListener {
                    AddBankCardForCompanyFragment.navigateToAdd(navController)
                    dialog.dismiss()
                }
                dialogBinding.rlPerson.setOnClickListener {
                    AddBankCardForPersonFragment.openPrefilled(navController, authInfo.name, authInfo.idNumber)
                    dialog.dismiss()
                }
            }
        }, dimAmount = 0.5f, gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    /**
     * onSelect receives the chosen option text, not its index.
     */
    private fun showOptionDialog(selectedIndex: Int, options: List<String>, onSelect: (String) -> Unit) {
        CommonDialog(
            R.layout.xpop_list,
            OptionListDialog(selectedIndex, options, onSelect),
            dimAmount = 0.5f,
            gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    private class OptionListDialog(
        private val selectedIndex: Int,
        private val options: List<String>,
        private val onSelect: (String) -> Unit
    ) : SimpleDialogCallback() {
        override fun convert(dialogView: View, dialog: DialogFragment) {
            val rvMenu = dialogView.findViewById<MaxHeightRecyclerView>(R.id.list)
            // Caps the list at 250 dp in pixels, using the app's display metrics; at density 3.0
            // that is 750 px.
            rvMenu.maxHeight = (
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    AppContext.getContext().resources.displayMetrics
                ).toInt()
            )
            rvMenu.layoutManager = LinearLayoutManager(rvMenu.context)
            // The adapter gets a mutable copy, while clicks map the position back into the
            // original options list.
            val adapter = OptionListAdapter(selectedIndex, options.toMutableList())
            adapter.setOnItemClickListener { _, _, pos ->
                onSelect(options[pos])
                dialog.dismiss()
            }
            rvMenu.adapter = adapter
            // Posting defers the scroll until after layout. Index 0 is already at the top, and -1
            // (no match) is skipped.
            rvMenu.post {
                if (selectedIndex > 0) {
                    rvMenu.scrollToPosition(selectedIndex)
                }
            }
        }
    }

    private fun showVerifyResultDialog(showFailed: Boolean) {
        // Unlike the other dialogs this one sets no gravity, and it passes 38 dp converted to
        // pixels as a positional argument.
        CustomDialogBuilder(
            R.layout.dialog_store_auth,
            VerifyResultDialog(showFailed, this@SettlementSettingFragment),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContext.getContext().resources.displayMetrics
            ).toInt(),
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    private fun showVerifyPromptDialog() {
        // Used for status "1". Confirm dismisses first, then opens the vendor verification list.
        showConfirmDialog(
            title = "去认证",
            leftTitle = "店铺认证",
            msg = "感谢您入驻星禾平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。",
            confirmListener = { _, dialog ->
                dialog.dismiss()
                VendorVerificationListFragment.navigateTo(navController)
            }
        ).show(childFragmentManager)
    }

    private class CurrencyPickerClickListener(
        private val interval: Long,
        private val view: View,
        private val fragment: SettlementSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                // With zero or one currency the click does nothing, though it still resets the
                // throttle time.
                if (fragment.viewModel.currencyList.size > 1) {
                    // The selected currency is stored as "name(code)"; the picker shows names only.
                    val currencies = fragment.viewModel.currencyList.map { "${it.name}(${it.code})" }
                    // For currencies [("US Dollar","USD"), ("Euro","EUR")] and a selection of
                    // "Euro(EUR)", this gives index 1, while the dialog shows just "US Dollar" and
                    // "Euro".
                    val selectedIndex = currencies.indexOf(fragment.viewModel.selectedCurrency.value)
                    fragment.showOptionDialog(
                        selectedIndex,
                        fragment.viewModel.currencyList.map { it.name }) {
                        fragment.lifecycleScope.launch {
                            // The code is looked up by display name; if names repeat, the first
                            // match wins.
                            val code = fragment.viewModel.currencyList.find { c ->
                                it == c.name
                            }?.code
                            // checkCurrency runs inside lifecycleScope. Only a true result stores
                            // the new "name(code)" selection; a rejected pick keeps the old one.
                            val validate = fragment.viewModel.checkCurrency(code.toString())
                            if (validate) {
                                fragment.viewModel.selectedCurrency.value = "$it($code)"
                            }
                        }
                    }
                }
            }
        }
    }

    private class VerifyResultDialog(
        private val showFailed: Boolean,
        private val fragment: SettlementSettingFragment
    ) : BindingDialogCallback<DialogStoreAuthBinding>() {
        override fun convert(dialogView: View, dialogBinding: DialogStoreAuthBinding, dialog: DialogFragment) {
            // True for status "3" (rejected) and false for "2" (under review); the two differ only
            // in icon and text. Both confirm buttons open the verify-result screen and then
            // dismiss.
            if (showFailed) {
                dialogBinding.ivStatus.setImageResource(R.drawable.ic_store_auth_failed)
                dialogBinding.tvTitle.text = "店铺认证失败"
                dialogBinding.tvContent.text = "感谢您入驻星禾平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                dialogBinding.tvConfirm.text = "去修改"
            } else {
                dialogBinding.ivStatus.setImageResource(R.drawable.ic_store_auth_doing)
                dialogBinding.tvTitle.text = "店铺认证审核中"
                dialogBinding.tvContent.text = "感谢您入驻星禾平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                dialogBinding.tvConfirm.text = "去查看"
            }
            dialogBinding.tvConfirm.setOnClickListener {
                VendorVerifyResultFragment.navigate(fragment.navController)
                dialog.dismiss()
            }
        }
    }
}
