/*
 * Shows one balance trade's detail. Navigation arguments seed BalanceDetailViewModel2 with the
 * trade number, vPhone and trade type, and the view model's dataResult then drives the screen. A
 * success hides the loading views, loads the icon and fills the list with the entry's details. A
 * failure shows a network placeholder whose retry requests the list again. Tapping the trade type
 * goes through ThrottledClickListener, which reads the same view model to pick a destination, and
 * a row's tip icon opens a dialog that can only be dismissed.
 */
package com.mibevo.mall.ui.wallet

import a7.imgLoad
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BalanceDetailEntity
import i4.BaseVmFragment
import k4.BalanceDetailBinding
import app.util.removeLoadingViews as hideLoading
import r7.listScrollTo
import app.util.navigateSafe
import t6.BalanceDetailAdapter
import t6.BalanceDetailArgs
import t6.BalanceDetailViewModel2
import t6.BalanceNavActions
import w6.buildTipDialog
import app.share.showPlaceholder as showErrorState

class BalanceDetailFragment : BaseVmFragment<BalanceDetailBinding, BalanceDetailViewModel2>() {

    private val navArgs by navArgs<BalanceDetailArgs>()
    override val viewModel by viewModels<BalanceDetailViewModel2>()
    override val layoutId = R.layout.balance_detail

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // Hands the view model to the layout's data binding.
            model = viewModel
            statusBar.elevation = 0f
        }
        // Arguments are copied into the view model before the click listener is attached, so a
        // click never reads unset trade fields.
        viewModel.apply {
            setTradeNo(navArgs.tradeNo)
            setVPhone(navArgs.vPhone)
            setTradeType(navArgs.tradeType)
        }
        setupAdapter()
        bindClickListeners()
        // The icon is drawn early only when a URL is already known; a successful result loads it
        // again either way.
        if (viewModel.getImgUrl().isNotEmpty()) {
            loadImg()
        }
    }

    private fun bindClickListeners() {
        binding.tvTradeType.setOnClickListener(ThrottledClickListener(500, binding.tvTradeType, this))
    }

    override fun observeData() {
        // 交易列表渲染
        viewModel.dataResult.observe(this) {
            if (it.isSuccess) {
                mBinding?.scrollView?.hideLoading()

                loadImg()

                // If the data or its detail list is null, the adapter is given null.
                adapter.setList(it.data?.details?.toMutableList())
            } else {
                // The retry action requests the same trade list again.
                mBinding?.scrollView?.showErrorState(
                    R.drawable.ic_bad_network,
                    getString(R.string.app_bad_network),
                    -1,
                    getString(R.string.app_retry)
                ) { viewModel.getBalanceTradeList() }
            }
        }
    }

    override fun refresh() {
        // Scrolls back to the top before reloading.
        binding.scrollView.listScrollTo()
        viewModel.getBalanceTradeList()
    }

    /**
     * 加载图标
     */
    private fun loadImg() {
        binding.ivIcon.imgLoad(
            url = viewModel.getImgUrl(),
            width = 50f,
            height = 50f
        )
    }

    /**
     * Created along with the fragment, but attached to the RecyclerView only when initView runs
     * setupAdapter.
     */
    private val adapter = BalanceDetailAdapter()

    private fun setupAdapter() {
        binding.recyclerView.adapter = adapter
        adapter.run {
            setOnItemChildClickListener { _, view, position ->
                val detail = adapter.data[position] as BalanceDetailEntity.DetailsEntity
                // Of a row's child views, only the tip icon reacts; clicks on other children are
                // ignored.
                if (view.id == R.id.icon_tip) {
                    showTipDialog(detail.tipTitle, detail.tipContent)
                }
            }
        }
    }

    private fun showTipDialog(
        title: String,
        content: String,
    ) {
        // The dialog's single positive button only dismisses it, and the dialog is shown as a
        // child of this fragment.
        buildTipDialog(
            posText = "我知道了",
            title = title,
            message = content,
            onPositiveClick = DismissDialogAction,
        ).show(childFragmentManager)
    }

    companion object Navigator {

        fun navigate(
            navController: NavController?,
            tradeNo: String,
            type: String,
            tradeType: String,
        ) {
            // A null controller skips navigation; otherwise the three strings become the detail
            // route's arguments.
            navController?.navigateSafe(
                BalanceNavActions.actionToBalanceDetail(
                    tradeNo,
                    type,
                    tradeType
                )
            )
        }
    }

}
