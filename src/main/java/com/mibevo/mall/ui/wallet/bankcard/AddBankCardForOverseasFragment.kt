/*
 * Form for adding a new overseas bank account, or for viewing an existing one, backed by
 * AddBankCardViewModel. onCreate copies the card, currency code and currency name from the
 * navigation arguments into the ViewModel. When a card is present, initData fills the inputs from
 * it, and initViews picks the title from whether a card exists and wires the hint and save clicks.
 * A successful saveResult shows its message, sets the "tag_add_success" result and pops the back
 * stack. The save button's bottom margin follows the keyboard height published by an
 * activity-scoped shared ViewModel.
 */
package com.mibevo.mall.ui.wallet.bankcard

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BankCardEntity
import h4.BankCardArgsBuilder
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.AddBankCardBinding
import app.bootstrap.AppContext
import app.common.state.UiModel as Resource
import r7.ToastUtils
import app.util.navigateTo
import r7.onClick
import u6.AddBankCardArgs
import u6.AddBankCardViewModel
import app.share.DialogHelper

/**
 * Add bank card for overseas users.
 *
 */
class AddBankCardForOverseasFragment : BaseVmFragment<AddBankCardBinding, AddBankCardViewModel>() {

    companion object {
        /**
         * Open the bank card page for the given card.
         *
         * @param controller the nav controller
         * @param entity the bank card
         */
        fun navigateToDetail(controller: NavController?, entity: BankCardEntity?) {
            // Opens the page in view mode with empty currency strings. initData then fills the
            // inputs from the card's own fields.
            controller?.navigateTo(BankCardArgsBuilder.toAddBankCardForOverseas("", "", entity))
        }

        /**
         * 创建跳转到新增银行卡的方法
         * @param controller the NavController
         * @param currencyName 币种名称
         * @param currencyCode 币种
         */
        fun navigateToCreate(controller: NavController?, currencyName: String, currencyCode: String) {
            // A null card means create mode, so only the currency inputs start filled.
            controller?.navigateTo(BankCardArgsBuilder.toAddBankCardForOverseas(currencyName, currencyCode, null))
        }
    }

    override val viewModel by viewModels<AddBankCardViewModel>()
    override val layoutId = R.layout.fragment_add_bank_card_overseas
    private val argsLazy = navArgs<AddBankCardArgs>()

    private fun onSaveResult(result: Resource<*>) {
        // Only success is handled, so any other result leaves the form open.
        if (result.isSuccess()) {
            ToastUtils.show(result.message)
            // Lets the previous screen learn that a card was added.
            setResult("tag_add_success", true)
            navController()?.popBackStack()
        }
    }

    override fun observeData() {
        viewModel.saveResult.observe(this) {
            onSaveResult(it)
        }
    }

    override fun initKeyboardObserver() {
        // Posted to the root view so the observation starts after the current view work is done.
        binding.root.post {
            observeKeyboardHeight()
        }
    }

    /**
     * Observes the [ActivityShareViewModel.keyboardHeight] and adds bottomMargin to the save button.
     */
    private fun observeKeyboardHeight() {
        val activity = nActivity() ?: return
        // Uses the activity as the owner, so this is the instance shared at activity scope that
        // carries keyboardHeight.
        val shareViewModel = ViewModelProvider(activity, SavedStateViewModelFactory(AppContext.application(), activity)).get(ActivityShareViewModel::class.java)
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        shareViewModel?.keyboardHeight?.observe(viewLifecycleOwner, Observer {
            applyKeyboardMargin(it)
        })
    }

    private fun applyKeyboardMargin(integer: Int) {
        val saveView = binding.tvSave
        val layoutParams = saveView.layoutParams as ViewGroup.MarginLayoutParams
        // Keyboard height plus 10dp converted to pixels. For example, 600 on a 3.0-density screen
        // gives 600 + 30 = 630.
        layoutParams.bottomMargin = integer + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContext.application().resources.displayMetrics).toInt()
        saveView.layoutParams = layoutParams
    }

    override fun initData() {
        // Runs only when a card was passed. this@run selects the card's fields over any same-named
        // ViewModel members.
        viewModel.bankCard?.run {
            with(viewModel) {
                inputCurrencyName.value = currencyName
                inputCurrencyType.value = currencyType
                inputOwnerName.value = this@run.ownerName
                inputCardNo.value = this@run.cardNo
                inputBankName.value = this@run.bankName
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // A null card means create mode ("添加银行账号"), otherwise view mode ("查看银行账号").
        binding.titleBar.setTitle(if(viewModel.bankCard == null) "添加银行账号" else "查看银行账号")

        binding.ivAbroadHint.onClick(500L) {
            DialogHelper.createTipDialog(buttonText = "我知道了", title = "提示",
                message = "开户银行的SWIFT CODE是该银行的标识码，若不清楚请咨询银行或查SWIFT组织官网",
                onButtonClick = { _, dialog -> dialog.dismiss() }).show(childFragmentManager)
        }

        binding.tvSave.onClick(500L) {
            viewModel.save()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the ViewModel from the navigation arguments before any view is built.
        viewModel.bankCard = args.bankCard
        viewModel.inputCurrencyType.value = args.currencyCode
        viewModel.inputCurrencyName.value = args.currencyName
    }

    /**
     * Resolves the navigation arguments lazily on first access.
     */
    val args: AddBankCardArgs get() = argsLazy.value
}
