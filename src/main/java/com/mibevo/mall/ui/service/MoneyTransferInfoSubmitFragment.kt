/*
 * Collects proof of a bank transfer for an order period. The period id and price arrive as
 * navigation arguments, the form is bound to MoneyTransferViewModel, and the view model's submit
 * result decides which dialog follows. onCreate seeds the view model from the arguments, initView
 * sets input filters and the date listener, and initViewDelay later ties the scroll view's bottom
 * margin to a bottom height held at activity scope.
 */
package com.mibevo.mall.ui.service

import android.os.Bundle
import android.text.InputFilter
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import b6.MoneyTransferArgs
import b6.MoneyTransferViewModel
import com.mibevo.mall.R
import com.mibevo.mall.ui.main.MainFragment
import h4.AppRoutes
import ui.home.MineViewModel as ActivityShareViewModel
import i4.BaseVmFragment
import k4.MoneyTransferInfoSubmitBinding
import app.bootstrap.AppContext
import app.common.state.UiModel as Resource
import app.util.NavigationUtils as NavigationHelper
import app.util.RegexInputFilter
import app.share.DialogHelper

class MoneyTransferInfoSubmitFragment :
    BaseVmFragment<MoneyTransferInfoSubmitBinding, MoneyTransferViewModel>() {


    companion object {
        fun start(controller: NavController?, periodId: String, price: String) {
            controller?.let {
                NavigationHelper.navigate(it, AppRoutes.moneyTransferInfoSubmitFragment(periodId, price))
            }
        }
    }


    /**
     * Reading navArgs throws IllegalStateException if the fragment has no arguments.
     */
    private val navArgs: MoneyTransferArgs by NavArgsLazy(MoneyTransferArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }


    private val viewModelLazy =
        createViewModelLazy(MoneyTransferViewModel::class, { viewModelStore })

    override val layoutId: Int = R.layout.money_transfer_info_submit
    override val viewModel: MoneyTransferViewModel get() = viewModelLazy.value

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().setVm(viewModel)

        // 尽可能多的输入
        getBinding().etPlainInput.filters = arrayOf()
        // Caps the field at 62 characters and adds a filter built from a character class of
        // digits, ASCII letters and space.
        getBinding().etAlphanumericInput.filters = arrayOf(
            InputFilter.LengthFilter(62),
            RegexInputFilter(Regex("[0-9a-zA-Z ]"))
        )

        // 日期选择
        val dateView = getBinding().flDate
        dateView.setOnClickListener(DateClickListener(500L, dateView, this))
    }

    override fun initObserver() {
        viewModel.getSubmitResult().observe(this, ::onPayResult)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setPeriodId(navArgs.periodId)
        viewModel.getTransferTip().postValue("你需汇款 ${navArgs.price} 元至以下账户")
    }

    private fun onPayResult(resource: Resource<Any>) {
        if (resource.isSuccess()) {
            // 提交成功提示
            val tipDialog = DialogHelper.createTipDialog(
                confirmText = "我知道了",
                title = "订购提示",
                content = "汇款凭证已提交，星禾将在工作日24小时内进行审核，审核通过后自动完成订购。",
                onConfirm = { _, dialog ->
                    MainFragment.popToHome(navController, 0)
                    dialog.dismiss()
                })
            // The dialog is not cancelable, so it closes only through the confirm button, which
            // first returns to the home screen with argument 0.
            tipDialog.isCancelable = false
            tipDialog.show(childFragmentManager)
        } else if (resource.code == "4235") {
            DialogHelper.createTipDialog(
                confirmText = "我知道了",
                title = "订购提示",
                content = resource.message ?: "",
                onConfirm = { _, dialog -> dialog.dismiss() }
            ).show(childFragmentManager)
        }
    }

    override fun initViewDelay() {
        // 延后到下一次消息循环再监听底部高度
        getBinding().root.post {
            // The provider is scoped to the activity, so every caller scoped to this activity gets
            // the same ViewModel instance. The observer is bound to viewLifecycleOwner and stops
            // when this fragment's view is destroyed.
            getNActivity()?.let { activity ->
                ViewModelProvider(activity, SavedStateViewModelFactory(AppContext.getApplication(), activity))
                    .get(ActivityShareViewModel::class.java)?.getBottomHeight()?.observe(viewLifecycleOwner) {
                        val scrollView = getBinding().scrollView
                        val layoutParams =
                            scrollView.layoutParams as ViewGroup.MarginLayoutParams
                        // Each emitted height becomes the scroll view's bottom margin. Reassigning
                        // layoutParams makes the view apply it.
                        layoutParams.bottomMargin = it
                        scrollView.layoutParams = layoutParams
                    }
            }
        }
    }
}
