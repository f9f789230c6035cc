/*
 * Shows a cash-out form: the user picks a withdrawal option (which prefills the amount with its
 * maximum), picks a bank account, and submits, with results handled through ViewModel LiveData.
 * initView wires the binding, the amount filter, both lists and the debounced click listeners, and
 * onResume asks the ViewModel to refresh. initResult fills both adapters and pushes the default
 * option and account into the ViewModel. The bank-account and apply buttons both call
 * requestAction after setting setBankAccountAction, and vendorAuthResult then picks a prompt
 * dialog, the bank card list, or checkBankCard. applyResult opens the result screen.
 */
package com.mibevo.mall.ui.wallet.cashout

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mibevo.mall.R
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import h4.MainDirections
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.ApplyCashOutBinding
import k4.DialogStoreAuthBinding
import app.bootstrap.AppContext
import r4.FilterTagAdapter
import r7.InputFilter2
import app.util.NavigationUtils as NavigationHelper
import r7.RecyclerViewHelper
import r7.ToastUtils
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import v6.ApplyCashOutViewModel
import v6.BankCardAdapter
import app.share.DialogHelper

/**
 * 提现申请页面
 *
 */
class ApplyCashOutFragment : BaseVmFragment<ApplyCashOutBinding, ApplyCashOutViewModel>() {

    /**
     * Scoped to this fragment, unlike the activity-scoped ViewModel read in
     * postBottomMarginObserver.
     */
    override val viewModel: ApplyCashOutViewModel by viewModels()

    override val layoutId: Int = R.layout.apply_cash_out_fragment

    override fun initView(savedInstanceState: Bundle?) {
        this.binding.appBar.elevation = 0f
        this.binding.viewModel = viewModel
        // The amount field is limited through InputFilter2 configured with two decimal digits.
        this.binding.etCashOutAmount.filters = arrayOf(InputFilter2(decimalDigits = 2))
        initRecyclerViews()
        initClickListeners()
        hideKeyboardOnTouch(this.binding.etCashOutAmount)
    }

    /**
     * 初始化2个RV
     */
    private fun initRecyclerViews() {
        this.binding.rvClassTag.let {
            // Without an item animator, the selection change redraws the tags with no default
            // change animation.
            it.itemAnimator = null
            it.layoutManager =
                FlexboxLayoutManager(it.context, FlexDirection.ROW, FlexWrap.WRAP)
            it.adapter = classAdapter
            // Tapping an option selects it and overwrites the amount with that option's maxAmount,
            // so any amount typed by hand is replaced.
            classAdapter.setOnItemClickListener { _, _, position ->
                classAdapter.selectItem(position)
                viewModel.setMaxAmount(classAdapter.data[position].maxAmount)
                viewModel.amountInput.value = classAdapter.data[position].maxAmount
            }
        }
        this.binding.rvBankAccount.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = bankCardAdapter
            bankCardAdapter.setOnItemClickListener { _, _, position ->
                bankCardAdapter.data.forEachIndexed { index, item ->
                    item.defaultFlag = index == position
                    if (item.defaultFlag) {
                        viewModel.setAccountId(item.id)
                        viewModel.setCardType(item.cardType)
                    }
                }
                // A full refresh is needed because the flag may change on every row, not just the
                // tapped one.
                bankCardAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun initClickListeners() {
        // All three listeners ignore a repeat click within 500 ms of the last accepted one.
        this.binding.tvBankAccount.setOnClickListener(BankAccountClickListener(500, this))
        this.binding.tvCashOutRecord.setOnClickListener(CashOutRecordClickListener(500, this))
        this.binding.tvApplyCashOut.setOnClickListener(ApplyCashOutClickListener(500, this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshOnResume()
    }

    override fun onRefresh() {
        RecyclerViewHelper.scrollTo(this.binding.scrollView)
        viewModel.onRefresh()
    }

    override fun postBottomMarginObserver() {
        // Runs after the view is posted, then observes the host activity's shared ViewModel so a
        // bottomMargin change moves the apply button; the observer uses viewLifecycleOwner and
        // ends with the view.
        this.binding.root.post {
            val activityVm = nActivity?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContext.getApplication(), activity))
                    .get(ActivityShareViewModel::class.java)
            }
            if (activityVm != null) {
                activityVm.bottomMargin?.observe(viewLifecycleOwner){
                    val layoutParams = this.binding.tvApplyCashOut.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = it
                    this.binding.tvApplyCashOut.layoutParams = layoutParams
                }
            }
        }
    }

    override fun observeLiveData() {
        viewModel.initResult.observe(this) {
            // bindingOrNull skips the scroll reset if the view is gone when the result arrives.
            this.bindingOrNull?.scrollView?.let { scrollView ->
                RecyclerViewHelper.reset(scrollView)
            }
            if (it.isSuccess) {
                classAdapter.setList(it.data?.withdrawList)
                bankCardAdapter.setList(it.data?.accountList)
                // The first option is preselected only while the amount is empty, so an amount
                // already entered survives a later initResult; with no options nothing is selected
                // and the amount stays empty.
                if (viewModel.amountInput.value.isEmpty()) {
                    if (classAdapter.data.size > 0) {
                        viewModel.setMaxAmount(classAdapter.data[0].maxAmount)
                        viewModel.amountInput.value = classAdapter.data[0].maxAmount
                        classAdapter.selectIndex(0)
                    }
                }
                // If several cards are flagged default, the last one wins; if none is, the
                // previously set account id and card type stay as they were.
                bankCardAdapter.data.forEach { item ->
                    if (item.defaultFlag) {
                        viewModel.setAccountId(item.id)
                        viewModel.setCardType(item.cardType)
                    }
                }
            }
        }
        viewModel.vendorAuthResult.observe(this) {
            if (it.isSuccess) {
                when (it.data?.identificationStatus) {
                    "1" -> {
                        showVerificationDialog()
                    }
                    "2" -> {
                        showVerifyResultDialog(false)
                    }
                    "3" -> {
                        showVerifyResultDialog(true)
                    }
                    "4" -> {
                        // Status "4" opens the bank card list when the ViewModel reports bank card
                        // editing; otherwise the identificationType and license type pair "3"/"3"
                        // gets only a toast, and any other pair goes on to checkBankCard.
                        if (viewModel.isBankCardEditing()) {
                            BankCardListFragment.navigate(navController, it.data)
                        } else if (it.data?.identificationType == "3" && viewModel.getLicenseType() == "3"){
                            ToastUtils.show("企业店铺无法使用该银行账号提现，请重新选择/添加账号")
                        }else {
                            viewModel.checkBankCard()
                        }
                    }
                }
            }
        }
        viewModel.applyResult.observe(this) {
            if (it.isSuccess) {
                // Missing fields become empty strings rather than blocking navigation to the
                // result screen.
                val amount = it.data?.amountStr ?: ""
                val currencyType = it.data?.currencyTypeStr ?: ""
                val cashOutWay = it.data?.cashOutTypeStr ?: ""
                val cashOutHours = it.data?.tips ?: ""
                CashOutResultFragment.navigateToResult(
                    navController, amount, currencyType, cashOutWay, cashOutHours
                )
            } else if (it.code == "5099") {
                ToastUtils.show(it.message)
            } else {
                CashOutResultFragment.navigateToResult(navController, "", "", "", "")
            }
        }

    }

    /**
     * 显示去认证
     */
    private fun showVerificationDialog() {
        // The OK action dismisses the dialog before navigating to the verification list.
        DialogHelper.showMessageDialog(
            okButtonText = "去认证",
            title = "店铺认证",
            message = "感谢您入驻云帆平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。"
        ) { _, dialog ->
            dialog.dismiss()
            VendorVerificationListFragment.navigateTo(navController)
        }.show(childFragmentManager)
    }

    /**
     * 显示审核结果弹窗
     */
    private fun showVerifyResultDialog(fail: Boolean) {
        // Converts 38 dp to pixels for the dialog margin; at density 2.75 that is 104.5, truncated
        // by toInt to 104.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 38f, AppContext.getApplication().resources.displayMetrics
        ).toInt()
        // The callback gets the fragment so its button can reach navController.
        CustomDialogBuilder(R.layout.dialog_store_auth, ShopVerifyResultDialog(fail, this), margin = width, dimAmount = 0.5f).show(childFragmentManager)
    }

    /**
     * 店铺认证结果
     */
    private class ShopVerifyResultDialog(
        private val fail: Boolean,
        private val fragment: ApplyCashOutFragment
    ) : BindingDialogCallback<DialogStoreAuthBinding>() {
        companion object {
            /**
             * Both dialog states share this handler: navigate, dismiss, then report the click to
             * the SensorsData tracker.
             */
            @SensorsDataInstrumented
            private fun onConfirmClick(fragment: ApplyCashOutFragment, dialog: DialogFragment, view: View){
                VendorVerifyResultFragment.navigate(fragment.navController)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        /**
         * The fail flag picks the failed or in-review icon, title, text and button label; the
         * click action is the same for both.
         */
        override fun convert(dialogView: View, dialogBinding: DialogStoreAuthBinding, dialog: DialogFragment) {
            if (fail) {
                dialogBinding.ivStatus.setImageResource(R.drawable.shape_shop_verify_fail)
                dialogBinding.tvTitle.text = "店铺认证失败"
                dialogBinding.tvContent.text = "感谢您入驻云帆平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                dialogBinding.btnAction.text = "去修改"
            } else {
                dialogBinding.ivStatus.setImageResource(R.drawable.shape_shop_verify_auditing)
                dialogBinding.tvTitle.text = "店铺认证审核中"
                dialogBinding.tvContent.text =
                    "感谢您入驻云帆平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                dialogBinding.btnAction.text = "去查看"
            }
            dialogBinding.btnAction.setOnClickListener { onConfirmClick(fragment,dialog,it) }
        }

    }

    /**
     * 配置类型适配器
     */
    private val classAdapter = FilterTagAdapter()

    /**
     * 银行卡适配器
     */
    private val bankCardAdapter = BankCardAdapter()

    /**
     * 选择银行账号点击屏蔽
     */
    private class BankAccountClickListener internal constructor(
        private val minClickDelayTime: Long,
        private val fragment: ApplyCashOutFragment
    ) :
        View.OnClickListener {
        // Starting at 0 lets the first click always pass, since the current time is far above 500.
        private var lastClickTime: Long = 0
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // With a 500 ms delay, clicks at 1000 and 1300 ms give 300, which is not over 500, so
            // the second is dropped; lastClickTime stays 1000, so a click at 1600 passes.
            if (currentTime - lastClickTime > minClickDelayTime) {
                lastClickTime = currentTime
                // The flag set here, true for this button and false for apply, is all that tells
                // the shared requestAction path which button started it.
                fragment.viewModel.setBankAccountAction(true)
                fragment.viewModel.requestAction()
            }
            // The tracker is notified on every click, including ones the debounce dropped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 提现记录点击屏蔽
     */
    private class CashOutRecordClickListener internal constructor(
        private val minClickDelayTime: Long,
        private val fragment: ApplyCashOutFragment
    ) :
        View.OnClickListener {
        private var lastClickTime: Long = 0
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > minClickDelayTime) {
                lastClickTime = currentTime
                CashOutRecordFragment.navigateToRecord(fragment.navController)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 申请提现点击屏蔽
     */
    private class ApplyCashOutClickListener internal constructor(
        private val minClickDelayTime: Long,
        private val fragment: ApplyCashOutFragment
    ) :
        View.OnClickListener {
        private var lastClickTime: Long = 0
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > minClickDelayTime) {
                lastClickTime = currentTime
                // Submitting is blocked with a toast while the account list is empty.
                if (fragment.bankCardAdapter.data.isEmpty()) {
                    ToastUtils.show("请添加银行账号")
                } else {
                    // The code is null when no option is selected.
                    fragment.viewModel.setClassCode(fragment.classAdapter.getSelectedItem()?.code)
                    fragment.viewModel.setBankAccountAction(false)
                    fragment.viewModel.requestAction()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    companion object {
        /**
         * A null controller is ignored, and navigateSafe does the navigation.
         */
        fun navigate(navController: NavController?) {
            if (navController != null) {
                NavigationHelper.navigateSafe(navController, MainDirections.applyCashOut())
            }
        }
    }
}
