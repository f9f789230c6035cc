/*
 * Shows a paged list of balance detail entries for an amount passed in through navigation
 * arguments, and opens a detail page when an entry is tapped. initViews copies the amount into the
 * ViewModel and wires the adapter, and initData sets up the RecyclerView and asks for the first
 * page. Every listResult emission goes to onBalanceLoaded, which ends the loading indicator and
 * lets EmptyStateHelper either fill the list or show an empty view with a retry. Load-more
 * requests from the adapter call loadMore, and those pages come back through the same listResult
 * path.
 */
package com.mibevo.mall.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BalanceDetailListEntity
import i4.BaseVmFragment
import i4.EmptyStateHelper
import k4.UnSettledListBinding
import app.common.state.UiModel as Resource
import r7.RecyclerViewHelper
import app.util.navigateTo
import t6.BalanceDetailAdapter
import t6.BalanceNavActions
import t6.UnSettledListArgs
import t6.UnSettledListViewModel

/**
 * View the unsettled list
 *
 */
class UnSettledListFragment : BaseVmFragment<UnSettledListBinding, UnSettledListViewModel>() {

    /**
     * Scoped to this fragment; supplies amount, listResult, refresh and loadMore.
     */
    override val viewModel by viewModels<UnSettledListViewModel>()
    override val layoutId = R.layout.fragment_unsettle_list
    private val adapter = BalanceDetailAdapter()
    private val args: UnSettledListArgs by navArgs()

    companion object {
        // Static entry point that builds the navigation action from the amount; a null controller
        // makes the call do nothing.
        fun navigateWithAmount(controller: NavController?, amount: String) {
            controller?.navigateTo(BalanceNavActions.toUnSettledList(amount))
        }
    }


    override fun observeData() {
        viewModel.listResult.observe(this) {
            onBalanceLoaded(it)
        }
    }

    private fun onBalanceLoaded(result: Resource<*>) {
        // The loading indicator is ended only when a binding is still present, before the list is
        // rebound.
        bindingOrNull()?.rv?.let {
            RecyclerViewHelper.finishLoading(it)
        }
        // An empty or failed result shows the given empty text, and tapping it calls onEmptyRetry,
        // which requests a fresh first page.
        EmptyStateHelper.bindListResult(result, null, binding.rv, adapter, ::onEmptyRetry, 2131165406, "暂无明细")
    }

    /** Reload the list. */
    private fun onEmptyRetry(view: View) {
        viewModel.refresh()
    }

    override fun initData() {
        RecyclerViewHelper.setUp(binding.rv)
        viewModel.refresh()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // Puts the navigated amount into the ViewModel so the data-bound layout can read it.
        viewModel.amount.value = args.amount
        initAdapter()
    }

    /** Loads the next page in the ViewModel. */
    private fun reloadData() {
        viewModel.loadMore()
    }

    /**
     * Response to item click.
     *
     * @param adapter    the adapter
     * @param view       the view
     * @param position the position
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the tapped entry from this fragment's adapter field rather than the callback
        // parameter. It passes the entry's sn, the fixed type "3" and its tradeType to the detail
        // page.
        BalanceDetailFragment.navigate(navController(), (this.adapter.data[position] as BalanceDetailListEntity).sn, "3", (this.adapter.data[position] as BalanceDetailListEntity).tradeType)
    }

    /** Init a BaseQuickAdapter for the [adapter].  */
    private fun initAdapter() {
        // Reaching the end of the list requests the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            reloadData()
        }
        adapter.setOnItemClickListener(::onItemClick)
        binding.rv.adapter = adapter
    }
}
