/*
 * One status tab of the goods-change page, listing goods by status label and optional keyword. The
 * status label comes from the arguments in onCreate; the keyword arrives later through
 * updateKeyword. Both are stored on the ViewModel, where each refresh reads them. Results bind to
 * the refresh layout and adapter, with an empty state that depends on whether a keyword is set.
 */
package com.mibevo.mall.ui.goods.change

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import app.databinding.RefreshListBinding8
import app.goods2.GoodsViewModel
import app.tabs.GoodsAdapter
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment

/**
 * 商品变更页的一个状态分页：按状态和关键字列出商品
 */
class GoodsListFragment : BaseHomeModuleFragment<RefreshListBinding8, GoodsViewModel>() {

    companion object {
        fun newInstance(statusLabel: Int): GoodsListFragment {
            return GoodsListFragment().apply {
                arguments = Bundle().apply { putInt("TAG_GOODS_STATUS", statusLabel) }
            }
        }
    }

    override val viewModel by viewModels<GoodsViewModel>()
    override val layoutId: Int get() = R.layout.refresh_list_8

    private val adapter = GoodsAdapter()

    override fun createViewModel(): GoodsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing. Without any arguments, the ViewModel's own
        // default stays.
        arguments?.run { viewModel.statusLabel = getInt("TAG_GOODS_STATUS") }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        // Removing the item animator means rows are redrawn without change animations when their
        // data is replaced.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // A row opens the goods' editor as the goods list's row does, where the change is confirmed.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Type "1" opens the goods editor by vendorSpuId, and type "2" opens the distribution
            // editor by spuId. Any other type does nothing.
            if (item.type == "1") {
                EditGoodsFragment.navigateTo(navController, item.vendorSpuId)
            } else if (item.type == "2") {
                EditDistributionGoodsFragment.navigateToEdit(navController, item.spuId)
            }
        }
    }

    override fun initObserver() {
        viewModel.goodsData.observe(this) { value ->
            value.bindResult(
                bindingOrNull?.refreshLayout,
                bindingOrNull?.recyclerView,
                adapter, { viewModel.refresh() },
                imgEmptyRes = if (viewModel.keywords.isNullOrEmpty()) R.drawable.ic_empty_edit else R.drawable.ic_empty_search,
                emptyString = if (viewModel.keywords.isNullOrEmpty()) "暂无变更商品" else getString(R.string.hint_no_any_search_result)
            )
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    /** 关键字变化后重新加载；页面未加载时只记下关键字 */
    fun updateKeyword(keyword: String) {
        viewModel.keywords = keyword
        // Before the page loads, only the keyword is stored; the next refresh reads it.
        if (isPageLoaded()) {
            viewModel.refresh()
        }
    }
}
