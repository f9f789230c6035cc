/*
 * Paged list of distribution-market goods with a search entry. init turns the search box into a
 * button for the search page, connects pull-to-refresh and load-more to the ViewModel, and routes
 * item clicks to the preview or the editor; initData loads the first page. A bus event with a spu
 * id reloads that one item's detail, and the result replaces the matching row.
 */
package com.mibevo.mall.ui.goods.distribution

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.databinding.ListScreenBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import distribution.DistributionGoodsAdapter
import distribution.DistributionGoodsViewModel2

/**
 * 分销市场商品列表（模块 34 / 商品管理"选货"）：分页列表，点商品预览，点按钮编辑或预览，顶部搜索进入搜索页
 */
class DistributionGoodsListFragment : BaseStatusFragment<ListScreenBinding, DistributionGoodsViewModel2>() {

    companion object {
        fun navigate(navController: NavController?) {
            navController?.navigate(R.id.a_to_distribution_goods_list_fragment)
        }

        /**
         * Same as navigate.
         */
        fun navigateTo(navController: NavController?) = navigate(navController)
    }

    override val viewModel: DistributionGoodsViewModel2 by viewModels()

    override val layoutId: Int = R.layout.app_fragment_distribution_goods_list

    private val adapter = DistributionGoodsAdapter()

    override fun init(savedInstanceState: Bundle?) {
        binding.setModel(viewModel)
        binding.toolbar.elevation = 0F
        // 搜索框只做入口
        binding.searchInput.isFocusable = false
        binding.searchInput.setOnClickListener {
            SearchDistributionGoodsListFragment.start(navController)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.color_app)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.mainList.layoutManager = LinearLayoutManager(requireContext())
        binding.mainList.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
        adapter.setOnItemClickListener { _, _, position ->
            DistributionGoodsPreviewFragment.navigate(navController, adapter.getItem(position).spuId)
        }
        // The child button opens the editor when item.checked is false, and the preview when it is
        // true.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (!item.checked) {
                EditDistributionGoodsFragment.navigateToEdit(navController, item.spuId)
            } else {
                DistributionGoodsPreviewFragment.navigate(navController, item.spuId)
            }
        }
    }

    override fun initView() {
        // 商品上架后刷新对应条目
        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) {
            // Events with a null or empty id are ignored.
            if (!it.isNullOrEmpty()) viewModel.loadGoodsDetail(it)
        }
    }

    override fun initObserver() {
        viewModel.goodsPageResultLiveData.observe(this) {
            it.bindResult(binding.refreshLayout, binding.mainList, adapter,
                View.OnClickListener { viewModel.refresh() }, R.drawable.ic_empty_goods, "未查询到相关商品")
        }
        viewModel.goodsDetailResultLiveData.observe(this) { result ->
            if (!result.tryConsume() || !result.isSuccess) return@observe
            val item = result.data ?: return@observe
            // Goods are matched by spuId. An item not in the loaded pages leaves the list
            // unchanged.
            val index = adapter.data.indexOfFirst { it.spuId == item.spuId }
            if (index >= 0) adapter.setData(index, item)
        }
    }

    override fun initData() {
        // Requests the first page.
        viewModel.refresh()
    }
}
