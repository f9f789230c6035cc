/*
 * Shows the goods in one goods group as a pull-to-refresh list that loads more on scroll, and
 * opens an editor when a row is tapped. onCreate copies the group id and name from the navigation
 * arguments into the GoodsListViewModel. init then titles the toolbar with the name, and
 * initLifecycle loads the first data for that group. onPageShow binds the view model's refresh
 * flag and goods result to the view.
 */
package com.mibevo.mall.ui.goods.group

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.distribution.EditDistributionGoodsFragment
import com.mibevo.mall.ui.goods.editor.EditGoodsFragment
import app.databinding.ListRefreshBinding
import app.tabs.GoodsAdapter
import app.goods3.GoodsGroupRelatedGoodsListFragmentArgs
import app.goods3.GoodsListViewModel
import app.util.NavigationUtils

class GoodsGroupRelatedGoodsListFragment : BaseStatusFragment<ListRefreshBinding, GoodsListViewModel>() {

    override val layoutId: Int get() = R.layout.app_fragment_goods_group_related_goods_list

    override val viewModel by viewModels<GoodsListViewModel>()

    private val navArgs by navArgs<GoodsGroupRelatedGoodsListFragmentArgs>()

    private val adapter = GoodsAdapter()

    /**
     * A value posted under the group goods count key reloads the list, and the posted string is
     * ignored.
     */
    override fun initView() {
        //监听分组商品数量字段变化
        LiveEventBus.get("BUS_REFRESH_GROUP_GOODS_COUNT", String::class.java)
                .observe(this) { viewModel.refresh() }
    }

    override fun onPageShow() {
        viewModel.apply {
            refreshFlag.observe(viewLifecycleOwner) {
                requireBinding.refreshLayout.isRefreshing = it
            }

            // bindResult gets refresh as its callback, plus an empty-state icon and text for when
            // there are no goods.
            getGoods().observe(viewLifecycleOwner) {
                it.bindResult(binding?.refreshLayout,
                        binding?.recyclerView, adapter,
                        { viewModel.refresh() },
                        R.drawable.ic_empty,
                        "暂无商品")
            }
        }
    }

    private fun initListView() {
        requireBinding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { viewModel.refresh() }
        }
        adapter.apply {
            // Reaching the end of the list calls fetchData, while pull-to-refresh calls refresh.
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            setOnItemClickListener { _, _, position ->
                val data = adapter.getItem(position)
                // Type "1" opens the goods editor with vendorSpuId and type "2" opens the
                // distribution editor with spuId; other types do nothing.
                when (data.type) {
                    "1" -> EditGoodsFragment
                            .navigateTo(navController, data.vendorSpuId)
                    "2" -> EditDistributionGoodsFragment
                            .navigateToEdit(navController, data.spuId)
                }
            }
        }
        requireBinding.recyclerView.adapter = adapter
    }

    override fun init(savedInstanceState: Bundle?) {
        requireBinding.toolbar.title = viewModel.keyword
        initListView()
    }

    /**
     * The arguments are stored here, before the view hooks run, so init and refresh see the group
     * id and name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            goodsGroupId = navArgs.groupId
            keyword = navArgs.groupName
        }
    }

    override fun initLifecycle() {
        viewModel.refresh()
    }

    companion object {
        /**
         * With a null controller nothing happens.
         */
        fun navigateToRelatedGoods(navController: NavController?, groupId: String, groupName: String) {
            if (navController != null) {
                NavigationUtils.safeNavigate(navController, GoodsGroupListDirections.relatedGoods(groupId, groupName))
            }
        }
    }

}
