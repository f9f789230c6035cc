/*
 * Shows a searchable, paged list of distribution goods backed by DistributionGoodsViewModel, which
 * holds the keywords, the results and the refresh state. init wires up the search box, the back
 * button and the list. Submitting a search asks the view model to refresh, and its goodsResult
 * fills the adapter through bindResult. An event bus message carrying a spuId starts a detail
 * load, and the returned item replaces the matching row in place. Once the page is shown, the
 * refresh spinner follows refreshFlag and the list's bottom margin follows a loading value from an
 * activity-scoped MineViewModel.
 */
package com.mibevo.mall.ui.goods.distribution

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import app.config.AppContextHolder
import app.databinding.ToolbarSearchListBinding
import distribution.DistributionGoodsAdapter
import distribution.DistributionGoodsViewModel
import ui.home.MineViewModel
import app.tracking.EventTracker
import app.util.hideKeyboard
import app.util.safeNavigate
import app.util.showKeyboard
import widget.trackVisibleItems

/**
 * 搜索列表
 */
class SearchDistributionGoodsListFragment : BaseStatusFragment<ToolbarSearchListBinding, DistributionGoodsViewModel>() {

    override val viewModel by viewModels<DistributionGoodsViewModel>()
    override val layoutId: Int = R.layout.app_fragment_search_distribution_goods_list

    /**
     * Two paths fill this adapter's data list: bindResult, and the detail observer, which edits
     * the list directly by index.
     */
    private val adapter = DistributionGoodsAdapter()


    override fun initView() {
        // 监听商品更新
        LiveEventBus.get("BUS_UPDATE_DISTRIBUTION_GOODS_ITEM", String::class.java).observe(this) {
            if (!it.isNullOrEmpty()) {
                createViewModel().loadGoodsDetail(it)
            }
        }
    }

    override fun initObserver() {
        createViewModel().goodsResult.observe(this) {
            // The retry lambda given to bindResult calls refreshGoods. The empty state shows
            // ic_empty_goods with the given message.
            it.bindResult(
                binding?.refreshLayout,
                binding?.recyclerView,
                adapter, { _ ->
                    refreshGoods()
                }, R.drawable.ic_empty_goods, "未查询到相关商品")
        }
        // Acts only when tryConsume returns true and the result is a success. If no row has the
        // returned spuId, the list is left unchanged.
        createViewModel().detailResult.observe(this) { detailResult ->
            if (detailResult.tryConsume() && detailResult.isSuccess()) {
                detailResult.data?.let { item ->
                    adapter.data.indexOfFirst { input -> item.spuId == input.spuId }.takeIf { it >= 0 }
                        ?.also {
                            // Removing and then inserting at the same index swaps in the fresh
                            // item without changing the list size. For example, a match at index 3
                            // replaces element 3 and refreshes only row 3.
                            adapter.data.removeAt(it)
                            adapter.data.add(it, item)
                            adapter.notifyItemChanged(it)
                        }
                }
            }
        }
    }


   override fun onPageShow() {
        createViewModel().refreshFlag.observe(viewLifecycleOwner) {
            requireBinding().refreshLayout.isRefreshing = it
        }
        // Posted on the root view, so the MineViewModel observer is attached after the current
        // message has run.
        requireBinding().root.post { observeMineLoading() }
    }




    override fun init(savedInstanceState: Bundle?) {
        requireBinding().setViewModel(createViewModel())
        requireBinding().toolbar.elevation = 0F
        // The listener always returns true, so every editor action is consumed, even ones that are
        // not a search.
        requireBinding().editText.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                onSearchSubmit()
            }
            true
        }
        requireBinding().textView.setOnClickListener(object : View.OnClickListener {
            // lastClickTime belongs to this listener instance. A click is accepted only when more
            // than 500 ms have passed since the last accepted one: accepted at 1000, ignored at
            // 1400, accepted again at 1600.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // 500ms 内的重复点击忽略
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    navController?.popBackStack()
                }
            }
        })
        setupRecyclerView()
        // Focusing and opening the keyboard is delayed by 200 ms after setup.
        requireBinding().editText.postDelayed({ focusSearchInput() }, 200L)
    }


    private fun observeMineLoading() {
        activity?.let { activity ->
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.getApplication(), activity)
            ).get(MineViewModel::class.java).loadingState.observe(viewLifecycleOwner, Observer {
                // The shared int works as both a bottom margin and a flag. A value of 120 sets
                // bottomMargin to 120 and posts loading true. A value of 0 removes the margin,
                // posts false and clears the search field's focus.
                val slRoot = requireBinding().refreshLayout
                val lp = slRoot.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = it
                createViewModel().loadingState.postValue(it != 0)
                if (it == 0) requireBinding().editText.clearFocus()
                // Assigning the layout params back applies the changed margin.
                slRoot.layoutParams = lp
            })
        }
    }


    private fun focusSearchInput() {
        requireBinding().editText.requestFocusFromTouch()
        showKeyboard(requireBinding().editText)
    }


    /**
     * Each call returns the same lazily created viewModel, so every caller shares one state.
     */
    override fun createViewModel(): DistributionGoodsViewModel = viewModel


    private fun refreshGoods() {
        createViewModel().refresh()
    }


    private fun onSearchSubmit() {
        hideKeyboard(requireBinding().editText)
        refreshGoods()
        // The tracked keyword is read from the view model's keywords after the refresh has been
        // requested.
        EventTracker.trackSearch(
            requireBinding().editText, mapOf(
                "search_channel" to "分销市场首页",
                "search_keyword" to createViewModel().keywords.value,
                "search_method" to "输入搜索"
            )
        )
    }

    companion object {
        fun start(navController: NavController?) {
            navController?.safeNavigate(DistributionNavigation.searchList())
        }
    }


    private fun setupRecyclerView() {
        requireBinding().refreshLayout.run {
            setColorSchemeResources(R.color.color_app)
            // Pull-to-refresh calls refresh, while load-more calls fetchData.
            setOnRefreshListener {
                createViewModel().refresh()
            }
        }
        requireBinding().recyclerView.adapter = adapter
        // getOrNull skips visible positions that have no matching entry in data. Reported
        // positions are 1-based.
        requireBinding().recyclerView.trackVisibleItems { position ->
            adapter.data.getOrNull(position)?.let { goods ->
                EventTracker.trackExposure(
                    requireBinding().recyclerView, mapOf(
                        "card_type" to "商品",
                        "card_id" to goods.spuId,
                        "card_name" to goods.name,
                        "position" to (position + 1).toString()
                    )
                )
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener { createViewModel().fetchData() }
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position).let { goods ->
                DistributionGoodsPreviewFragment.navigate(navController, goods.spuId)
                EventTracker.trackItemClick(
                    view, properties = mapOf(
                        "card_type" to "商品",
                        "card_id" to goods.spuId,
                        "card_name" to goods.name,
                        "card_click_position" to "卡片整体",
                        "position" to (position + 1).toString()
                    )
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The iv_checked button opens the edit screen for unchecked items and the preview
                // for checked ones. Either way, an edit click is tracked.
                R.id.iv_checked -> {
                    adapter.getItem(position).let { item ->
                        if (!item.checked) {
                            EditDistributionGoodsFragment.navigateToEdit(navController, item.spuId)
                        } else {
                            DistributionGoodsPreviewFragment.navigate(navController, item.spuId)
                        }
                        EventTracker.trackElementClick(
                            view, title = "编辑", properties = mapOf(
                                "card_type" to "商品",
                                "card_id" to item.spuId,
                                "card_name" to item.name,
                                "card_click_position" to "按钮",
                                "position" to (position + 1).toString()
                            )
                        )
                    }
                }
            }
        }
    }


}
