/*
 * Shows and edits a seller's transaction settings held in TransSettingViewModel. initLifecycle
 * hides the form behind a loading cover, turns off editing and starts loadSetting; the loadResult
 * observer set in onPageShow then either re-enables editing and removes the cover, or shows a
 * network error whose retry runs initLifecycle again. Strategy buttons open single-select dialogs
 * that write the chosen option code back to the view model, and the two time buttons open numeric
 * input dialogs that range-check before posting. Save calls saveSetting, and a successful
 * saveResult closes the screen.
 */
package com.mibevo.mall.ui.vendor

import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.BaseEditFormBinding
import app.databinding.ScrollFormBinding
import app.dialog2.BaseDialogFragment
import app.dialog2.BindingViewConverter
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.PlaceholderViews
import app.share.SingleSelectEntity
import app.util.LoadingViews
import app.util.NavigationUtils
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.viewmodel2.TransSettingViewModel

class TransactionSettingFragment : BaseStatusFragment<ScrollFormBinding, TransSettingViewModel>() {
    
    /**
     * Scoped to this fragment; createViewModel returns this same instance, so the base class, the
     * layout binding and every listener below read and write one shared state.
     */
    private val settingViewModel: TransSettingViewModel by viewModels()
    
    override fun getLayoutId(): Int = R.layout.app_fragment_transaction_setting
    
    override fun createViewModel(): TransSettingViewModel {
        return settingViewModel
    }
    
    override fun initLifecycle() {
        // editable is false from the start of each load until loadResult reports success in
        // onPageShow.
        createViewModel().editable.postValue(false)
        // The cover stays until the loadResult observer either removes it on success or replaces
        // it with the network-error view.
        LoadingViews.showLoadingCover(requireBinding().scrollView)
        createViewModel().loadSetting()
    }
    
    override fun init(bundle: Bundle?) {
        // Gives the layout the view model so its expressions can follow fields such as editable,
        // which is toggled around each load.
        requireBinding().setViewModel(createViewModel())
        bindClickListeners()
    }
    
    fun bindClickListeners() {
        // Each listener keeps its own lastClickTime, so the 500 ms throttle applies per button,
        // not across buttons.
        requireBinding().btnStoreCountReduceType.setOnClickListener(ReduceTypeClickListener(500L, this))
        requireBinding().btnOverSoldHandleType.setOnClickListener(OversoldTypeClickListener(500L, this))
        requireBinding().btnOrderCancelTime.setOnClickListener(CancelTimeClickListener(500L, this))
        requireBinding().btnAutoConfirmReceiveTime.setOnClickListener(AutoConfirmTimeClickListener(500L, this))
        requireBinding().btnAfterSaleType.setOnClickListener(AfterSaleTypeClickListener(500L, this))
        requireBinding().tvSave.setOnClickListener(SaveClickListener(500L, this))
    }
    
    override fun initObserver() {
        // Observed with the fragment itself as owner; only a successful result is handled here,
        // and a failed save leaves the screen open without a message from this code.
        createViewModel().saveResult.observe(this) {
            if (it.isSuccess) {
                "保存成功".showShortToast()
                // With a null navController the toast still shows but the screen stays open.
                navController?.popBackStack()
            }
        }
    }
    
    override fun onPageShow() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        createViewModel().loadResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                createViewModel().editable.postValue(true)
                LoadingViews.removeLoadingViews(requireBinding().scrollView)
            } else {
                val loadingColor = ContextCompat.getColor(
                    AppContextHolder.instance.context, R.color.loadingViewBk
                )
                // Retry re-runs initLifecycle, which resets editable, shows the cover again and
                // reloads.
                PlaceholderViews.showNetworkError(requireBinding().scrollView, loadingColor) {
                    initLifecycle()
                }
            }
        }
    }
    
    private class ReduceTypeClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Strict comparison: with interval 500, a click at 1000 ms is accepted, one at 1400
            // (400 later) or 1500 (exactly 500) is ignored, and one at 1501 is accepted. The first
            // click always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                val options = fragment.createViewModel().stockReduceOptions.map {
                    SingleSelectEntity(it.code, it.name)
                }
                // Stays -1 when the current strategy matches no option; the guard keeps the first
                // match if two options share a code.
                var selectedIndex = -1
                fragment.createViewModel().stockReduceOptions.forEachIndexed { index, option ->
                    if (selectedIndex == -1 && option.code == fragment.createViewModel().stockReduceStrategy) {
                        selectedIndex = index
                    }
                }
                // The callback's index refers to stockReduceOptions in the same order the options
                // list was built from, so it maps straight back to the chosen code. Picking only
                // updates the view model; nothing is sent until Save.
                DialogHelper.showSingleSelectDialog(
                    "请选择库存扣减方式", options, selectedIndex
                ) { _, index ->
                    val selected = fragment.createViewModel().stockReduceOptions[index]
                    // A plain property write, not a LiveData post as the time settings use.
                    fragment.createViewModel().stockReduceStrategy = selected.code
                }.show(fragment.childFragmentManager)
            }
        }
    }
    
    private class OversoldTypeClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                val options = fragment.createViewModel().oversoldOptions.map {
                    SingleSelectEntity(it.code, it.name)
                }
                // Same lookup as the stock-reduce dialog: -1 when no option code equals
                // oversoldStrategy.
                var selectedIndex = -1
                fragment.createViewModel().oversoldOptions.forEachIndexed { index, option ->
                    if (selectedIndex == -1 && option.code == fragment.createViewModel().oversoldStrategy) {
                        selectedIndex = index
                    }
                }
                DialogHelper.showSingleSelectDialog(
                    "请选择超卖订单处理方式", options, selectedIndex
                ) { _, index ->
                    val selected = fragment.createViewModel().oversoldOptions[index]
                    // Like the other selectors, only the code is kept; the name is used just for
                    // display.
                    fragment.createViewModel().oversoldStrategy = selected.code
                }.show(fragment.childFragmentManager)
            }
        }
    }
    
    private class CancelTimeClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                // 38 dp in pixels, truncated by toInt; at a density of 3.0 this gives 114 px,
                // passed as the dialog margin.
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 38f,
                    AppContextHolder.instance.context.resources.displayMetrics
                ).toInt()
                // The converter fills the shared time-setting layout with the cancel-time title,
                // unit, current value and validation.
                BaseDialogFragment(
                    R.layout.app_dialog_transaction_time_setting, CancelTimeDialog(fragment),
                    margin = horizontalPadding, dimAmount = 0.5f,
                    themeResId = R.style.CenterAnimatedDialog
                ).show(fragment.childFragmentManager)
            }
        }
    }
    
    private class AutoConfirmTimeClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 38f,
                    AppContextHolder.instance.context.resources.displayMetrics
                ).toInt()
                // Same dialog layout and styling as the cancel-time dialog; only the converter
                // differs.
                BaseDialogFragment(
                    R.layout.app_dialog_transaction_time_setting, AutoConfirmTimeDialog(fragment),
                    margin = horizontalPadding, dimAmount = 0.5f,
                    themeResId = R.style.CenterAnimatedDialog
                ).show(fragment.childFragmentManager)
            }
        }
    }
    
    private class AfterSaleTypeClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                val options = fragment.createViewModel().afterSaleOptions.map {
                    SingleSelectEntity(it.code, it.name)
                }
                // Same lookup as the other selectors: -1 when no option code equals afterSaleType.
                var selectedIndex = -1
                fragment.createViewModel().afterSaleOptions.forEachIndexed { index, option ->
                    if (selectedIndex == -1 && option.code == fragment.createViewModel().afterSaleType) {
                        selectedIndex = index
                    }
                }
                DialogHelper.showSingleSelectDialog(
                    "发货后支持的售后类型", options, selectedIndex
                ) { _, index ->
                    val selected = fragment.createViewModel().afterSaleOptions[index]
                    fragment.createViewModel().afterSaleType = selected.code
                }.show(fragment.childFragmentManager)
            }
        }
    }
    
    private class SaveClickListener(
        private val interval: Long,
        private val fragment: TransactionSettingFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0L
        
        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // Throttles repeated taps within 500 ms, but a slower second tap starts another
            // saveSetting even if the first is still running.
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                fragment.createViewModel().saveSetting()
            }
        }
    }
    
    private class CancelTimeDialog(
        private val fragment: TransactionSettingFragment
    ) : BindingViewConverter<BaseEditFormBinding>() {
        /**
         * Runs when the dialog view is created, so every opening shows the view model's current
         * value, not earlier unconfirmed input.
         */
        override fun convert(
            dialogView: View, dialogBinding: BaseEditFormBinding, dialog: DialogFragment
        ) {
            dialogBinding.titleView.setText("自营商品待付款订单取消时间")
            dialogBinding.unitView.setText("分钟")
            dialogBinding.cancelButton.setOnClickListener(CancelTimeDismissListener(dialog))
            // Prefills from the LiveData's current value, so the input shows the last confirmed or
            // loaded setting.
            dialogBinding.inputView.setText(fragment.createViewModel().orderTimeoutLimit.value)
            // Four characters allow up to 9999; the confirm handler then narrows this to 10..1440.
            dialogBinding.inputView.filters = arrayOf(InputFilter.LengthFilter(4))
            dialogBinding.confirmButton.setOnClickListener(
                CancelTimeConfirmListener(dialogBinding, fragment, dialog)
            )
        }
        
        private class CancelTimeDismissListener(
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        }
        
        /**
         * Cancel only dismisses; this confirm path is the only one here that writes
         * orderTimeoutLimit.
         */
        private class CancelTimeConfirmListener(
            private val binding: BaseEditFormBinding,
            private val fragment: TransactionSettingFragment,
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val textValue = binding.inputView.text.toString()
                // Whatever parseIntOrDefault returns for empty or non-numeric text goes through
                // the same range check below.
                val intValue = textValue.parseIntOrDefault()
                // Inclusive range: 10 and 1440 are accepted, 9 or 1441 show the toast and keep the
                // dialog open for correction.
                if (intValue !in 10..1440) {
                    "待付款订单取消时间必须在10到1440分钟之间".showShortToast()
                    return
                }
                // The typed text, not the parsed number, is posted, so its exact characters are
                // kept. postValue applies asynchronously, after this handler returns.
                fragment.createViewModel().orderTimeoutLimit.postValue(textValue)
                dialog.dismiss()
            }
        }
    }
    
    private class AutoConfirmTimeDialog(
        private val fragment: TransactionSettingFragment
    ) : BindingViewConverter<BaseEditFormBinding>() {
        override fun convert(
            dialogView: View, dialogBinding: BaseEditFormBinding, dialog: DialogFragment
        ) {
            dialogBinding.titleView.setText("自营商品发货后自动确认收货时间")
            dialogBinding.unitView.setText("天")
            dialogBinding.cancelButton.setOnClickListener(AutoConfirmDismissListener(dialog))
            // Prefills from autoConfirmReceiptTimeout the same way the cancel-time dialog does.
            dialogBinding.inputView.setText(fragment.createViewModel().autoConfirmReceiptTimeout.value)
            // Two characters allow up to 99, above the 90-day limit checked on confirm.
            dialogBinding.inputView.filters = arrayOf(InputFilter.LengthFilter(2))
            dialogBinding.confirmButton.setOnClickListener(
                AutoConfirmConfirmListener(dialogBinding, fragment, dialog)
            )
        }
        
        private class AutoConfirmDismissListener(
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        }
        
        private class AutoConfirmConfirmListener(
            private val binding: BaseEditFormBinding,
            private val fragment: TransactionSettingFragment,
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val textValue = binding.inputView.text.toString()
                val intValue = textValue.parseIntOrDefault()
                // Inclusive: 7 and 90 pass, while 6 or 91 are rejected and the dialog stays open.
                if (intValue !in 7..90) {
                    "自动确认收货时间必须在7到90天之间".showShortToast()
                    return
                }
                // Posts the raw text as the cancel-time dialog does, then closes the dialog.
                fragment.createViewModel().autoConfirmReceiptTimeout.postValue(textValue)
                dialog.dismiss()
            }
        }
    }
    
    companion object {
        /**
         * Does nothing when navController is null; otherwise navigateSafely performs the
         * transaction-setting action.
         */
        fun navigate(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigateSafely(it, SellerNavDirections.actionToTransactionSetting())
            }
        }
    }
}
