/*
 * Shows the user's bank cards in a list and sends every card action (add, edit, set default,
 * delete) through one shared verification dialog. Vendor auth info comes in through navigation
 * arguments in onCreate and is stored on the view model, which later decides which add screen
 * opens. A click first stores an action code on the view model and then opens the action dialog.
 * The dialog's confirm button calls handleAction, which runs the matching view-model request and
 * dismisses the dialog only on success. Loaded cards flow from cardsLiveData into onCardsLoaded,
 * and refreshList reloads them after deletes, retries and a true add-success result.
 */
package com.mibevo.mall.ui.wallet.bankcard

import ui.adapter.base.showEmptyView
import ui.adapter.base.showErrorView as error
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppContext
import i4.BaseVmFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BankCardEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity
import com.mibevo.mall.utils.GTVerifier
import k4.DialogAddChoiceBinding
import k4.DialogCardActionBinding
import k4.FragmentBankCardListBinding
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import r7.ToastUtils
import r7.clearAnimations
import app.util.navigateSafely
import r7.onClickMinDuration
import r7.listScrollTo as scrollToTop
import kotlinx.coroutines.launch
import h4.BankCardArgsBuilder
import app.common.state.UiModel as Resource
import wallet.BankCardAdapter
import wallet.BankCardListFragmentArgs
import wallet.BankCardViewModel

/**
 * <p>
 * 银行卡列表
 */
class BankCardListFragment : BaseVmFragment<FragmentBankCardListBinding, BankCardViewModel>() {
    override val layoutId: Int = R.layout.fragment_bank_card_list
    override val viewModel: BankCardViewModel by viewModels()

    /**
     * Holds the displayed cards. Its data drives the three-card limit and every position lookup in
     * handleAction.
     */
    private val adapter = BankCardAdapter()
    private val navArgs: BankCardListFragmentArgs by navArgs()
    /**
     * Set while an action dialog is building its GTVerifier, and cleared again by that dialog's
     * dismiss listener.
     */
    private var verifier: GTVerifier? = null

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        setupRecyclerView()
        setupAddButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any click can reach handleAction, whose add branch reads vendorAuthInfo from
        // the view model. A null argument leaves the view model's value untouched.
        navArgs.vendorAuthInfo?.let { viewModel.setVendorAuthInfo(it) }
    }

    override fun refreshList() {
        // Scrolling to the top before reloading makes the refreshed list show from its first card.
        binding.rv.scrollToTop()
        viewModel.loadCards()
    }

    override fun observeData() {
        viewModel.cardsLiveData.observe(this) { onCardsLoaded(it) }
        // Reloads only when the result under this tag is true.
        registerResultListener("tag_add_success") { if (it) refreshList() }
    }

    /**
     * 配置 RecyclerView
     */
    private fun setupRecyclerView() {
        binding.rv.adapter = adapter

        // Child-view clicks arrive with the adapter position, which onItemChildClick and
        // handleAction use to index adapter.data.
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }

    /**
     * 配置添加按钮
     */
    private fun setupAddButton() {
        binding.tvAddBankCard.onClickMinDuration {
            // Counts the cards now in the adapter. For example, with 3 cards the user sees the
            // limit toast and no dialog opens.
            if (adapter.data.size >= 3) {
                ToastUtils.show("最多可添加三张银行账号")
            } else {
                // 添加
                viewModel.setAction(8)
                // The action must be set before the dialog opens, because the dialog reads
                // viewModel.action for its GTVerifier and its confirm label. NO_POSITION is passed
                // because adding does not index a card.
                showCardActionDialog(RecyclerView.NO_POSITION)
            }
        }
    }

    /**
     * 处理 RecyclerView 子项点击事件
     */
    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.radio_button -> {
                // 设为默认
                viewModel.setAction(9)
                // The action code is already stored at this point. Clicking the card that is
                // already the default opens nothing.
                if (adapter.data[position].defaultFlag) {
                    return
                }
                showCardActionDialog(position)
            }
            R.id.tv_delete -> {
                // 删除
                viewModel.setAction(10)
                showCardActionDialog(position)
            }
            R.id.tv_edit -> {
                // 编辑
                viewModel.setAction(11)
                showCardActionDialog(position)
            }
        }
    }

    /**
     * 当卡片数据加载完成时的回调
     */
    private fun onCardsLoaded(resource: Resource<List<BankCardEntity>>) {
        if (resource.isSuccess) {
            // bindingOrNull skips this step when the view binding no longer exists.
            bindingOrNull?.rv?.clearAnimations()

            // A success with null data changes nothing, showing neither a list nor the empty view.
            resource.data?.let {
                if (it.isNotEmpty()) {
                    adapter.setList(it.toMutableList())

                    // The account of the first default card becomes accountLiveData. With no
                    // default card it is an empty string.
                    val account = adapter.data.firstOrNull { card ->
                        card.defaultFlag
                    }?.account
                    viewModel.accountLiveData.value = account?.toString()?.trim().orEmpty()
                } else {
                    adapter.showEmptyView(iconRes = R.drawable.ic_empty_bank_card, text = "暂无银行卡")
                }
            }
        } else {
            // On failure, the error view's retry action reruns refreshList.
            adapter.error {
                refreshList()
            }
        }
    }

    /**
     * 验证码校验后，按当前操作类型执行添加、编辑、设为默认或删除
     */
    private fun handleAction(position: Int, dialog: DialogFragment) {
        // Reads the action code at confirm time. The code was set by the click that opened this
        // dialog.
        when (viewModel.action) {
            // 添加
            8 -> {
                lifecycleScope.launch {
                    // A false result keeps the dialog open so the user can correct the code.
                    if (viewModel.checkVerifyCode(viewModel.verifyCodeLiveData.value)) {
                        dialog.dismiss()

                        // Type "2" lets the user choose personal or company, and "3" goes straight
                        // to the company form. Any other type takes the personal path, chosen by
                        // currency.
                        when (viewModel.vendorAuthInfo.identificationType) {
                            "2" -> {
                                // 弹出对话框，先让选择个人 / 对公
                                showAddChoiceDialog(viewModel.vendorAuthInfo)
                            }
                            "3" -> {
                                // 对公户
                                AddBankCardForCompanyFragment.navigateToAdd(navController)
                            }
                            else -> {
                                // CNY opens the personal form prefilled with name and ID number.
                                // Any other currency opens the overseas form with the currency
                                // name and code.
                                if (viewModel.vendorAuthInfo.currencyCode == "CNY") {
                                    // 个人 - 人民币
                                    AddBankCardForPersonFragment.openPrefilled(
                                            navController,
                                            viewModel.vendorAuthInfo.name,
                                            viewModel.vendorAuthInfo.idNumber
                                    )
                                } else {
                                    // 个人 - 外币
                                    AddBankCardForOverseasFragment.navigateToCreate(
                                            navController,
                                            viewModel.vendorAuthInfo.currencyName,
                                            viewModel.vendorAuthInfo.currencyCode
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // 编辑
            11 -> {
                lifecycleScope.launch {
                    val cardId = adapter.data[position].id
                    // The edit check passes only the card id, not the entered verify code.
                    if (viewModel.verifyCardEdit(cardId)) {
                        dialog.dismiss()

                        // The card type picks the edit screen. A type other than "0", "1" or "3"
                        // only dismisses the dialog.
                        when (adapter.data[position].type) {
                            "0" -> {
                                // 对公户
                                AddBankCardForCompanyFragment.navigateToEdit(
                                        navController,
                                        adapter.data[position]
                                )
                            }
                            "1" -> {
                                // 外币
                                AddBankCardForOverseasFragment.navigateToDetail(
                                        navController,
                                        adapter.data[position]
                                )
                            }
                            "3" -> {
                                // 个人 - 人民币
                                AddBankCardForPersonFragment.openAdd(
                                        navController,
                                        viewModel.vendorAuthInfo.idNumber,
                                        adapter.data[position]
                                )
                            }
                        }
                    }
                }
            }

            // 设为默认
            9 -> {
                lifecycleScope.launch {
                    val cardId = adapter.data[position].id
                    // Sends the card id together with the entered code. On false the dialog stays
                    // open.
                    if (viewModel.setDefaultCard(cardId, viewModel.verifyCodeLiveData.value)) {
                        dialog.dismiss()

                        ToastUtils.show("设置成功")

                        // Updates the list in place instead of reloading it. For example, with
                        // position 1 among three cards the flags become false, true, false, and
                        // accountLiveData takes card 1's account.
                        adapter.data.forEachIndexed { index, item ->
                            item.defaultFlag = index == position

                            if (item.defaultFlag) {
                                viewModel.accountLiveData.value = item.account
                            }
                        }

                        // A full redraw is needed because both the old default row and the new one
                        // change.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // 删除
            10 -> {
                lifecycleScope.launch {
                    val cardId = adapter.data[position].id
                    // After a delete the list is reloaded rather than edited in place, so adapter
                    // positions match the server data again.
                    if (viewModel.deleteCard(cardId, viewModel.verifyCodeLiveData.value)) {
                        dialog.dismiss()

                        ToastUtils.show("删除成功")
                        refreshList()
                    }
                }
            }
        }
    }

    /**
     * 显示选择对话框（个人 / 对公）
     */
    private fun showAddChoiceDialog(entity: VendorAuthInfoEntity) {
        // A bottom-anchored sheet with a 0.5 dim. Each choice navigates first and then dismisses
        // the sheet.
        CustomDialogBuilder<DialogAddChoiceBinding>(
                layoutId = R.layout.dialog_add_choice,
                viewConverter = object : BindingDialogCallback<DialogAddChoiceBinding>() {
                    override fun convert(dialogView: View, binding: DialogAddChoiceBinding, dialog: DialogFragment) {
                        binding.layoutCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        binding.layoutCompany.setOnClickListener {
                            AddBankCardForCompanyFragment.navigateToAdd(navController)
                            dialog.dismiss()
                        }

                        binding.layoutPerson.setOnClickListener {
                            AddBankCardForPersonFragment.openPrefilled(
                                    navController,
                                    entity.name,
                                    entity.idNumber
                            )

                            dialog.dismiss()
                        }
                    }
                },
                dimAmount = 0.5f,
                gravity = Gravity.BOTTOM
        ).show(childFragmentManager)
    }

    /**
     * 显示列表 row 的 action 操作对话框
     */
    private fun showCardActionDialog(position: Int) {
        // Converts 38dp to pixels using the app's display metrics, so density 2.0 gives 76 px. The
        // result is passed as the dialog margin.
        val heightInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContext.getContext().resources.displayMetrics
        ).toInt()

        // The dismiss listener clears verifier and posts an empty verify code, so the next dialog
        // starts blank and the empty-code check on confirm applies again.
        CustomDialogBuilder<DialogCardActionBinding>(
                layoutId = R.layout.dialog_card_action,
                margin = heightInPx,
                gravity = Gravity.CENTER,
                outCancel = true,
                themeResId = R.style.dialog_card_action,
                viewConverter = object : BindingDialogCallback<DialogCardActionBinding>() {
                    override fun convert(dialogView: View, binding: DialogCardActionBinding, dialog: DialogFragment) {
                        // Requires nActivity to be non-null here. The verifier is built with the
                        // dialog and the action code stored before the dialog opened.
                        GTVerifier(dialog, nActivity!!, viewModel.action).also { gtVerifier ->
                            verifier = gtVerifier
                            registerEvents(gtVerifier)

                            binding.viewModel = viewModel
                            binding.verifier = gtVerifier
                            binding.lifecycleOwner = viewLifecycleOwner

                            // The get-code button hands control to the verifier's setContactInfo.
                            binding.tvGetVerifyCode.onClickMinDuration {
                                gtVerifier.setContactInfo()
                            }
                        }

                        binding.tvCancel.onClickMinDuration {
                            dialog.dismiss()
                        }

                        val confirmTextView = binding.tvConfirm
                        // Only the delete action (10) gets the stronger confirm label.
                        confirmTextView.text =
                                if (viewModel.action == 10) "确定删除" else "确定"
                        confirmTextView.onClickMinDuration {
                            // An empty code stops here with a toast, so handleAction never runs
                            // without a code.
                            if (viewModel.verifyCodeLiveData.value.isEmpty()) {
                                ToastUtils.show("请输入验证码")
                                return@onClickMinDuration
                            }

                            handleAction(position, dialog)
                        }
                    }
                },
                dismissListener = {
                    verifier = null

                    viewModel.verifyCodeLiveData.postValue("")
                }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * 导航到银行卡列表界面
         */
        fun navigate(controller: NavController?, entity: VendorAuthInfoEntity?) {
            // Does nothing when controller is null. The entity may be null and is passed on as is.
            controller?.navigateSafely(BankCardArgsBuilder.actionToBankCardList(entity))
        }
    }
}
