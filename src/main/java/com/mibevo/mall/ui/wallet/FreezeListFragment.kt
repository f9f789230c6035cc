/*
 * Lists frozen wallet entries page by page for the vPhone passed in the navigation arguments.
 * initView stores vPhone in FreezeListViewModel and wires the adapter. Each dataResult emission
 * first hides the list's loading views. handlePageResult then renders the page, with an
 * empty-state icon and text and a retry that reloads the list. Scrolling to the end requests more
 * entries through getFreezeList, and tapping a row opens BalanceDetailFragment for that row's
 * trade number and trade type.
 */
package com.mibevo.mall.ui.wallet

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BalanceDetailListEntity
import i4.BaseVmFragment
import i4.handlePageResult
import k4.FreezeListBinding
import app.util.removeLoadingViews as hideLoading
import r7.listScrollTo
import app.util.navigateSafe
import t6.BalanceNavActions
import t6.FreezeListAdapter
import t6.FreezeListArgs
import t6.FreezeListViewModel

/**
 * 钱包冻结列表fragment
 */
class FreezeListFragment : BaseVmFragment<FreezeListBinding, FreezeListViewModel>() {

    override val viewModel by viewModels<FreezeListViewModel>()
    override val layoutId = R.layout.freeze_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            model = viewModel
        }
        // The navArgs delegate, declared further down, reads the fragment arguments when it is
        // first accessed here.
        viewModel.vPhone.value = navArgs.vPhone
        bindAdapter()
    }

    override fun observeData() {
        // 交易列表渲染
        viewModel.dataResult.observe(this) {
            mBinding?.rv?.hideLoading()
            it.handlePageResult(
                null,
                binding.rv,
                adapter,
                { viewModel.getBalanceList() },
                R.drawable.ic_empty,
                "暂无明细",
            )
        }
    }

    override fun refresh() {
        binding.rv.listScrollTo()
        // Refresh and retry both call getBalanceList, while paging calls getFreezeList.
        viewModel.getBalanceList()
    }

    private val adapter = FreezeListAdapter()
    private fun bindAdapter() {
        adapter.run {
            loadMoreModule.setOnLoadMoreListener { viewModel.getFreezeList() }
            setOnItemClickListener { _, _, position ->
                BalanceDetailFragment.navigate(
                    navController(),
                    (adapter.data[position] as BalanceDetailListEntity).sn,
                    "2",
                    (adapter.data[position] as BalanceDetailListEntity).tradeType
                )
            }
        }

        binding.rv.adapter = adapter
    }

    private val navArgs by navArgs<FreezeListArgs>()

    companion object Navigator {

        fun navigate(
            navController: NavController?,
            amount: String,
        ) {
            // A null controller skips navigation; amount is the only argument passed.
            navController?.navigateSafe(BalanceNavActions.actionToFreezeList(amount))
        }
    }
}
