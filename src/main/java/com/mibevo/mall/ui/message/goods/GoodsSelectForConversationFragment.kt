/*
 * Lets the seller pick goods to send in a conversation from two tabs in one layout. The first tab
 * is a paged list of status 1 goods from GoodsManageViewModel, and the second is a child fragment
 * showing the buyer's footprint. Tapping a list row sends a GoodsForSendEntity back under
 * "TAG_GOODS_FOR_SEND" and pops this screen. Switching tabs only toggles visibility, so both keep
 * their state. The list is loaded in initLifecycle, and later pages come through the adapter's
 * load-more callback.
 */
package com.mibevo.mall.ui.message.goods

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.databinding.FragmentGoodsSelectForConversationBinding
import app.goods5.GoodsForSendEntity
import app.goods5.GoodsSelectForConversationFragmentArgs
import app.goods5.SearchViewModel
import app.message.MessageDirections
import app.tabs.GoodsAdapter
import app.util.navigateSafely
import com.mibevo.mall.R
import goods.price.GoodsManageViewModel

/**
 * 会话中选择要发送的商品：“出售中”的商品或买家足迹，选中后以 "TAG_GOODS_FOR_SEND" 回传给会话页并返回
 */
class GoodsSelectForConversationFragment :
    BaseStatusFragment<FragmentGoodsSelectForConversationBinding, SearchViewModel>() {

    companion object {
        fun open(navController: NavController?, buyerId: String) {
            // A null controller does nothing.
            navController?.navigateSafely(MessageDirections.toGoodsSelect(buyerId))
        }
    }

    override val viewModel: SearchViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_goods_select_for_conversation

    // 出售中的商品（status 1）
    private val goodsViewModel: GoodsManageViewModel by viewModels()

    private val navArgs by navArgs<GoodsSelectForConversationFragmentArgs>()

    private val goodsAdapter = GoodsAdapter()

    override fun init(savedInstanceState: Bundle?) {
        val root = binding.root
        root.findViewById<RecyclerView>(R.id.goods_select_list).adapter = goodsAdapter
        // Each further page is requested from goodsViewModel when the adapter reaches its end.
        goodsAdapter.loadMoreModule.setOnLoadMoreListener { goodsViewModel.fetchData() }
        goodsAdapter.setOnItemClickListener { _, _, position ->
            val goods = goodsAdapter.getItem(position)
            // The image sent is the first of imageUrls, or imageUrl when that list is empty.
            sendResult(
                "TAG_GOODS_FOR_SEND",
                GoodsForSendEntity(
                    goods.vendorSpuId,
                    goods.vendorSkuId,
                    goods.name,
                    goods.imageUrls.firstOrNull() ?: goods.imageUrl,
                    goods.priceStr
                )
            )
            navController?.popBackStack()
        }
        // Positions 0 and 1 take the first two titles of viewModel.tabs, so that list needs at
        // least two entries.
        listOf(R.id.goods_select_tab_goods, R.id.goods_select_tab_footprint).forEachIndexed { index, id ->
            root.findViewById<TextView>(id).apply {
                text = viewModel.tabs[index]
                setOnClickListener { showTab(index) }
            }
        }
        // The footprint fragment is added only on first creation. After a restore, the fragment
        // manager brings back the earlier child, and a replace here would discard it and its
        // state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.goods_select_footprint, GoodsFootprintFragment.newInstance(navArgs.buyerId))
                .commit()
        }
        // The screen always opens on the goods tab, even after a restore.
        showTab(0)
    }

    /** 0：出售中的商品，1：买家足迹 */
    private fun showTab(index: Int) {
        val root = binding.root
        root.findViewById<View>(R.id.goods_select_list).visibility = if (index == 0) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.goods_select_footprint).visibility = if (index == 1) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.goods_select_tab_goods).isSelected = index == 0
        root.findViewById<View>(R.id.goods_select_tab_footprint).isSelected = index == 1
    }

    override fun initObserver() {
        goodsViewModel.goodsListLiveData.observe(this) {
            // The list view is looked up through bindingOrNull, which may be null if the view is
            // gone, and refresh is passed as the last argument.
            it.bindResult(null, bindingOrNull?.root?.findViewById(R.id.goods_select_list), goodsAdapter, { goodsViewModel.refresh() })
        }
    }

    override fun initLifecycle() {
        // The status is set before refresh so that the refresh is made with status 1.
        goodsViewModel.status = 1
        goodsViewModel.refresh()
    }
}
