/*
 * Drives the wallet screen. It observes the view model's wallet and vendor-auth LiveData, and
 * onResume calls refresh, so data reloads each time the screen comes back. Wallet results fill a
 * four-column service grid. Tapping the bank-card entry asks the view model for vendor auth info,
 * and that result, arriving through the second observer, picks a verification prompt, an audit
 * status dialog or the bank card list. Balance labels open explanation dialogs or detail screens
 * behind a 500 ms debounce for each listener, and the cash-out button first checks whether the
 * store is paid.
 */
package com.mibevo.mall.ui.wallet

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.MyWalletEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity
import com.mibevo.mall.ui.service.VendorFeaturesFragment
import com.mibevo.mall.ui.vendor.status.VendorCloseFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerificationListFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import com.mibevo.mall.ui.wallet.bankcard.BankCardListFragment
import com.mibevo.mall.ui.wallet.cashout.ApplyCashOutFragment
import com.mibevo.mall.ui.wallet.cashout.CashOutRecordFragment
import h5.NavActions
import i4.BaseVmFragment
import k4.DialogStoreAuthBinding
import k4.FragmentMyWalletBinding
import kotlinx.coroutines.launch
import app.bootstrap.AppContext
import app.common.state.UiModel as Resource
import app.util.NavigationUtils as NavigationHelper
import r7.RecyclerViewHelper
import t6.MyWalletViewModel
import t6.ServiceListAdapter
import app.dialog2.BindingViewConverter as BindingDialogCallback
import app.dialog2.BaseDialogFragment as CustomDialogBuilder
import app.share.DialogHelper
import w6.FeatureFlags

class MyWalletFragment : BaseVmFragment<FragmentMyWalletBinding, MyWalletViewModel>() {
    override val viewModel: MyWalletViewModel by viewModels()
    private val layoutResId = R.layout.fragment_my_wallet
    /**
     * Created lazily once and reused; initServiceList attaches it to the grid and onWalletLoaded
     * replaces its list on each successful load.
     */
    val serviceAdapter: ServiceListAdapter by lazy { ServiceListAdapter() }

    /**
     * Maps the tapped item's id to an action, and ids other than the two handled ones do nothing.
     * The bank-card case does not navigate directly: it only starts the auth lookup, and
     * onVendorAuthLoaded decides where to go once the result arrives.
     */
    private fun onServiceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when ((serviceAdapter.data[position] as MyWalletEntity.ServiceListEntity).id) {
            //银行卡
            "bank_card" -> viewModel.loadVendorAuthInfo()
            //结算设置
            "settle_currency" -> SettlementSettingFragment.navigateToSettlement(requireHostActivity())
        }
    }

    private fun onWalletLoaded(it: Resource<MyWalletEntity>) {
        // Scroll is reset on every result, success or failure, before the list is touched;
        // bindingOrNull makes this do nothing when there is no binding.
        bindingOrNull?.scrollView?.let { RecyclerViewHelper.resetScroll(it) }
        // A failed result leaves the previous list in place.
        if (it.isSuccess) {
            serviceAdapter.setList(it.data?.serviceList)
            if (serviceAdapter.data.isEmpty()) binding.serviceEmptyView.visibility = View.GONE
        }
    }

    /**
     * Status codes are compared as strings. A failed result, null data or any status outside "1"
     * to "4" shows nothing, so the bank-card tap then has no visible effect.
     */
    private fun onVendorAuthLoaded(it: Resource<VendorAuthInfoEntity?>) {
        if (it.isSuccess) {
            when (it.data?.identificationStatus) {
                //未认证
                "1" -> showVerificationDialog()
                //审核中
                "2" -> showStoreAuditDialog(false)
                //认证失败
                "3" -> showStoreAuditDialog(true)
                //已认证
                "4" -> BankCardListFragment.navigate(requireHostActivity(), it.data)
            }
        }
    }

    override fun initObservers() {
        viewModel.walletData.observe(this, { onWalletLoaded(it) })
        viewModel.vendorAuthData.observe(this, { onVendorAuthLoaded(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        RecyclerViewHelper.scrollToTop(binding.scrollView)
        initServiceList()
        bindClickListeners()
        // 滚动监听
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val alpha = scrollY.toFloat() / binding.titleBar.height
            binding.titleBar.alpha = alpha
        })

        // Posted so it runs after layout, when the title bar's first child has a measured height;
        // read before layout, that height would be 0 and the title would get no offset.
        binding.titleBar.post {
            val layoutParams = binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = binding.titleBar.getChildAt(0).height
            binding.tvTitle.layoutParams = layoutParams
        }

        // When this feature flag is off the cash-out button is hidden, so its click listener below
        // cannot be reached.
        if(!FeatureFlags.isEnabled("031002")){
            binding.tvCashOut.visibility = View.GONE
        }
    }

    // 每个监听在上次点击后 500 毫秒内忽略重复点击
    fun bindClickListeners() {
        binding.tvAvailableBalance.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Only accepted clicks update lastClickTime. Clicks at 1000, 1300 and 1600 ms run
                // the action at 1000 and 1600, because 1300 is 300 ms after the last accepted
                // click and 1600 is 600 ms after it.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showBalanceExplainDialog(0)
                }
            }
        })
        binding.ivFrozenBalanceExplain.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showBalanceExplainDialog(1)
                }
            }
        })
        binding.ivSettlementAmountExplain.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showBalanceExplainDialog(2)
                }
            }
        })
        // tvBalanceDetail and ivArrowRight open the same balance detail screen.
        binding.tvBalanceDetail.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    BalanceDetailListFragment.navigateToBalanceDetail(requireHostActivity())
                }
            }
        })
        binding.ivArrowRight.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    BalanceDetailListFragment.navigateToBalanceDetail(requireHostActivity())
                }
            }
        })
        binding.tvFrozenBalance.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Passes frozenDetail as it is at click time, which is null if the LiveData
                    // has no value yet.
                    FreezeListFragment.navigate(requireHostActivity(), viewModel.frozenDetail.value)
                }
            }
        })
        binding.tvSettlementAmount.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // Passes the current unsettledBalance value at click time, which can likewise
                    // be null before data loads.
                    UnSettledListFragment.navigateWithAmount(
                        requireHostActivity(),
                        viewModel.unsettledBalance.value
                    )
                }
            }
        })
        binding.tvCashOut.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // The paid check runs in a coroutine on lifecycleScope, so it is tied to the
                    // fragment's lifecycle and cancelled when the fragment is destroyed.
                    lifecycleScope.launch{
                        if (!viewModel.isStorePaid()) {
                            // An unpaid store must choose. Ordering dismisses the dialog and opens
                            // the vendor features screen, while closing the store opens the
                            // store-close screen without dismissing the dialog here.
                            val promptDialog = DialogHelper.showOrderDialog(
                                cancelButtonText = "打烊店铺",
                                okButtonText = "立即订购",
                                title = "提示",
                                message ="当前店铺未付费，为不影响正常经营，建议立即订购。你也可选择打烊店铺后进行提现，店铺打烊后买家将无法正常访问店铺并下单购买。",
                                okClick = { _, dialog ->
                                    dialog.dismiss()
                                    VendorFeaturesFragment.navigate(requireHostActivity())
                                },
                                cancelClick = { _, _ ->
                                    VendorCloseFragment.navigateTo(requireHostActivity())
                                })
                                promptDialog.show(childFragmentManager)
                        }else{
                            // Only a paid store goes straight to the cash-out application screen.
                            ApplyCashOutFragment.navigate(requireHostActivity())
                        }

                    }
                }
            }
        })
        binding.rlCashOutRecord.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    CashOutRecordFragment.navigateToRecord(requireHostActivity())
                }
            }
        })
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    /**
     * Four items per row; clicks are forwarded to onServiceItemClick with the adapter position.
     */
    fun initServiceList() {
        val manager = GridLayoutManager(binding.recyclerView.context, 4)
        binding.recyclerView.apply {
            layoutManager = manager
            adapter = serviceAdapter
        }
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            onServiceItemClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * type picks the title and the view model LiveData whose current value becomes the message: 0
     * is available balance, 1 frozen, 2 pending settlement. Any other type leaves both as empty
     * strings, and a LiveData with no value yet gives a null message.
     */
    fun showBalanceExplainDialog(type: Int) {
        var title = ""
        var balance: String? = ""
        when (type) {
            0 -> {
                title = "可用余额"
                balance = viewModel.availableBalance.value
            }
            1 -> {
                title = "冻结余额"
                balance = viewModel.frozenBalance.value
            }
            2 -> {
                title = "待结算金额"
                balance = viewModel.settlementAmount.value
            }
        }
        DialogHelper.showMessageDialog(
            title = title,
            message = balance,
            okButtonText = "我知道了",
            okClick = { _, dlg -> dlg.dismiss() }
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * A null controller is ignored, so callers without a NavController get no navigation and
         * no error.
         */
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationHelper.navigate(controller, NavActions.actionToMyWallet())
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the cash-out or bank-card screens. This
        // fires the observers again, and onWalletLoaded resets the scroll.
        viewModel.refresh()
    }

    /**
     * Shown for status "1"; its single button dismisses the dialog and opens the verification
     * list.
     */
    fun showVerificationDialog() {
        val promptDialog = DialogHelper.showMessageDialog(
            title = "店铺认证",
            message = "感谢您入驻云帆平台！\n为保证交易权益和资金安全，需要进行店铺认证后才能继续使用。",
            okButtonText = "去认证",
            okClick = { _, dialog ->
                dialog.dismiss()
                VendorVerificationListFragment.navigateTo(requireHostActivity())
            })
        promptDialog.show(childFragmentManager)
    }

    /**
     * isFailed selects the status "3" content, and otherwise the status "2" audit content is
     * shown. Both variants share one button that opens the verify result screen and then dismisses
     * the dialog.
     */
    fun showStoreAuditDialog(
        isFailed: Boolean
    ) {
        // Converts 38 dp to pixels with the app context's display metrics. For example, density
        // 2.75 gives 104.5, which toInt truncates to 104.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContext.getContext().resources.displayMetrics
        ).toInt()
        // The callback fills the dialog_store_auth binding for the dialog; the pixel width and a
        // 0.5 dim amount are passed to the builder along with the layout.
        CustomDialogBuilder(R.layout.dialog_store_auth, object : BindingDialogCallback<DialogStoreAuthBinding>() {
            override fun convert(dialogView: View, dialogBinding: DialogStoreAuthBinding, dialog: DialogFragment) {
                if (isFailed) {
                    dialogBinding.ivStatus.setImageResource(R.mipmap.auth_fail)
                    dialogBinding.tvTitle.text = "店铺认证失败"
                    dialogBinding.tvMessage.text = "感谢您入驻云帆平台！\n您的店铺认证审核失败，请按照失败原因尽快进行修改"
                    dialogBinding.btnAction.text = "去修改"
                } else {
                    dialogBinding.ivStatus.setImageResource(R.mipmap.auth_auditing)
                    dialogBinding.tvTitle.text = "店铺认证审核中"
                    dialogBinding.tvMessage.text = "感谢您入驻云帆平台！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦"
                    dialogBinding.btnAction.text = "去查看"
                }
                dialogBinding.btnAction.setOnClickListener {
                    VendorVerifyResultFragment.navigate(requireHostActivity())
                    dialog.dismiss()
                }
            }
        }, width, dimAmount = 0.5f).show(childFragmentManager)
    }
}
