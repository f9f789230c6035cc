/*
 * One status tab of the after-sale page, listing records for the status in its arguments. onCreate
 * puts the status on the ViewModel before init wires pull-to-refresh, load-more and item clicks.
 * Each list result is bound to the refresh layout and adapter, then triggers the parent page's
 * count reload. A bus event carrying a refund number refetches that one record, and the detail
 * result replaces the matching row in place.
 */
package com.mibevo.mall.ui.aftersale

import aftersale.AfterSaleAdapter
import aftersale.AfterSaleListViewModel
import aftersale.RefundCountViewModel
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.common.state.ListModel
import app.common.state.UiModel
import app.config.AppContextHolder
import app.databinding.RefreshListBinding8
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.customer.CustomerDetailFragment

/**
 * 售后列表：售后页的一个状态分页
 */
class AfterSaleListFragment : BaseHomeModuleFragment<RefreshListBinding8, AfterSaleListViewModel>() {
    override val viewModel: AfterSaleListViewModel by viewModels()

    /**
     * 售后页的数量 ViewModel：每次列表结果后刷新各状态数量；没有父页面时不刷新
     */
    private val parentViewModel: RefundCountViewModel? by lazy {
        // ViewModelProvider is keyed by the parent as owner, so every tab under the same parent
        // shares one count ViewModel.
        parentFragment?.let {
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))[RefundCountViewModel::class.java]
        }
    }
    private val actionViewModel: AfterSaleActionViewModel by lazy {
        // Scoped to this fragment; init registers it with observeViewModel before any click can
        // reach it.
        ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.application, this))[AfterSaleActionViewModel::class.java]
    }
    private val afterSaleAdapter by lazy { AfterSaleAdapter() }

    override fun getLayoutId() = R.layout.refresh_list_8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match newInstance. A fragment created without arguments leaves the status
        // null.
        viewModel.status = arguments?.getString("tag_after_sale_status")
    }

    override fun init(savedInstanceState: Bundle?) {
        observeViewModel(actionViewModel)
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.refresh_color)
            setOnRefreshListener { reloadData() }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = afterSaleAdapter
        }
        afterSaleAdapter.apply {
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            setOnItemClickListener { _, _, position ->
                AfterSaleDetailFragment.navigate(navController, getItem(position).refundSn)
            }
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    // Any child view other than the seller icon is treated as an action button,
                    // passing its tag as text, or null when it has no tag.
                    R.id.iv_seller_info -> CustomerDetailFragment.navigateToBuyer(navController, item.buyerId)
                    // 操作按钮的 tag 为操作类型
                    else -> actionViewModel.navigateByAction(navController, this@AfterSaleListFragment, item, view.tag?.toString())
                }
            }
        }
    }

    override fun initObserver() {
        viewModel.afterSaleList.observe(this) { result ->
            @Suppress("UNCHECKED_CAST")
            (result as UiModel<ListModel<AfterSaleEntity>>).bindResult(binding.refreshLayout, binding.recyclerView, afterSaleAdapter, {
                reloadData()
            }, R.drawable.ic_empty_order, "暂无售后")
            // This runs after every emission, whether the list loaded, came back empty or failed.
            parentViewModel?.loadCounts()
        }
        viewModel.afterSaleDetail.observe(this) { detailRes ->
            // 单条售后刷新：替换列表中同一售后编号的条目
            val entity = detailRes.data ?: return@observe
            // Records are matched by refundSn. A record not in the loaded pages leaves the list
            // unchanged.
            val index = afterSaleAdapter.data.indexOfFirst { it.refundSn == entity.refundSn }
            if (index >= 0) afterSaleAdapter.setData(index, entity)
        }
    }

    override fun initLiveBus() {
        LiveEventBus.get("BUS_UPDATE_AFTER_SALE_ITEM", String::class.java).observe(this) { refundSn ->
            if (!refundSn.isNullOrEmpty() && isPageLoaded()) viewModel.fetchDetail(refundSn)
        }
    }

    override fun onPageShow() {
        // The refresh spinner follows the ViewModel's refreshFlag, observed through the view
        // lifecycle.
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
    }

    /**
     * 回到第一页重新加载
     */
    fun reloadData() {
        viewModel.refresh()
    }

    companion object {
        fun newInstance(status: String) = AfterSaleListFragment().apply {
            arguments = Bundle().apply {
                putString("tag_after_sale_status", status)
            }
        }
    }
}
