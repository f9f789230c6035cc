/*
 * Searches orders and shows the results in a paged list, with a second view model handling actions
 * on single orders. In the adapter's data, one order spans several rows of different entity kinds
 * that share an orderSn. Updates therefore find the rows from the first to the last match of that
 * orderSn. Paged results replace the list. A per-order refresh arrives on listResult and is
 * spliced into the existing rows. Price changes and removals come from the action view model, and
 * a bus event picks between a full reload and a refresh of one order.
 */
package com.mibevo.mall.ui.order

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import app.base.ui.bindResult
import app.config.AppContextHolder
import app.databinding.SearchBinding
import app.order.dialog.OrderActionViewModel
import app.order.dialog.OrderItemAdapter
import app.order.dialog.OrderSearchViewModel
import app.share.DialogHelper
import app.tracking.EventTracker
import app.util.DecimalMath
import app.util.LoadingViews
import app.util.hideKeyboard
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.ui.customer.CustomerDetailFragment

/**
 * 订单搜索页面。
 */
class OrderSearchFragment : BaseStatusFragment<SearchBinding, OrderSearchViewModel>() {

    override val viewModel: OrderSearchViewModel by viewModels()

    /**
     * Scoped to this fragment through a saved-state factory and created lazily, first when init
     * passes it to observeViewModel.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.application, this))
            .get(OrderActionViewModel::class.java)
    }

    private val orderAdapter by lazy { OrderItemAdapter() }

    override fun getLayoutId(): Int = R.layout.app_fragment_order_search

    override fun init(bundle: Bundle?) {
        binding.setViewModel(viewModel)
        initClickListeners()
        initRecyclerView()
        observeViewModel(orderViewModel)

        addTrackedViews(binding.searchInput, binding.clearButton)
    }

    override fun initView() {
        // The event's string is an order number, or empty to ask for a full reload.
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java)
            .observe(this) { it?.let(::onKeywordChanged) }
    }

    override fun initObserver() {
        viewModel.pagedResult.observe(this) {
            // Loading placeholders are removed before bindResult fills the list or shows the empty
            // state.
            LoadingViews.removeLoadingViews(binding.list)
            val recyclerView = binding.list
            it.bindResult(
                null,
                recyclerView,
                orderAdapter,
                { scrollToTopAndReload() },
                R.drawable.app_ic_empty_order,
                "暂无订单"
            )
        }
        viewModel.listResult.observe(this) {
            if (!it.isSuccess) return@observe
            val list = it.data ?: return@observe
            // The refreshed list is taken to hold one order's rows, so its number is read from the
            // first entry.
            val sn = list.firstOrNull()?.orderSn

            // These give the old block for the order. If rows 4 to 6 are replaced by 2 new rows, 3
            // rows are removed at 4 and 2 are inserted at 4. If the count is the same, the range
            // is only marked as changed.
            val startIndex = orderAdapter.data.indexOfFirst { it.orderSn == sn }
            val endIndex = orderAdapter.data.indexOfLast { it.orderSn == sn }
            // Stops when the list is empty or the order is no longer shown.
            if (sn.isNullOrEmpty() || startIndex < 0 || endIndex < 0) return@observe
            // New rows take the realPosition of the first old row, so they keep that row's place.
            list.forEach { entity -> entity.realPosition = orderAdapter.data[startIndex].realPosition }
            orderAdapter.data.removeAll { it.orderSn == sn }
            orderAdapter.data.addAll(startIndex, list)
            val oldCount = endIndex - startIndex + 1
            if (oldCount == list.size) {
                orderAdapter.notifyItemRangeChanged(startIndex, list.size)
            } else {
                orderAdapter.notifyItemRangeRemoved(startIndex, oldCount)
                orderAdapter.notifyItemRangeInserted(startIndex, list.size)
            }
        }
    }

    override fun onPageShow() {
        orderViewModel.modifyPriceLive.observe(viewLifecycleOwner) {
            // Only the operate row of the order is updated. When nothing matches, the index is -1,
            // getItemOrNull yields null and nothing runs.
            val index =
                orderAdapter.data.indexOfFirst { entity -> entity.orderSn == it.orderSn && entity is OrderItemEntity.OperateEntity }
            (orderAdapter.getItemOrNull(index) as? OrderItemEntity.OperateEntity)?.run {
                // Keeps the first character and appends the new price plus shipping fee from
                // DecimalMath.add2. If the string was empty, the prefix becomes the text null.
                payAmountStr =
                    "${payAmountStr.firstOrNull()}${DecimalMath.add2(it.newPrice, it.newShippingFee)}"
                orderAdapter.notifyItemChanged(index)
            }
        }
        // The emitted value is an order number, and every row of that order is dropped.
        orderViewModel.toastMessage.observe(viewLifecycleOwner) { orderSn ->
            orderAdapter.data.removeAll { it.orderSn == orderSn }
            orderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 初始化页面点击入口。
     *
     * 这些入口会分别驱动清空输入、键盘搜索、搜索类型切换和返回页面。
     */
    private fun initClickListeners() {
        with(binding) {
            // Clearing only empties the keyword and does not reload.
            clearButton.setThrottledClickListener(500L) { viewModel.keywordInput.value = "" }
            searchInput.setOnEditorActionListener { view, actionId, event ->
                EventTracker.trackSearchResultClick(
                    view,
                    mapOf(
                        "search_channel" to viewModel.searchTypeLabel.value,
                        "search_keyword" to viewModel.keywordInput.value,
                        "search_method" to "输入搜索"
                    )
                )
                // Tracking and hiding the keyboard happen for any editor action. Only the search
                // action reloads and returns true to consume the event.
                hideKeyboard(view)
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    scrollToTopAndReload()
                    true
                } else {
                    false
                }
            }
            hintText.setThrottledClickListener(500L) { showOrderTypePicker() }
            backButton.setThrottledClickListener(500L) { showOrderTypePicker() }
            emptyText.setThrottledClickListener(500L) {
               (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * 初始化订单列表区域。
     *
     * 列表项点击跳转订单详情，子控件点击则打开客户详情或分发订单操作。
     */
    private fun initRecyclerView() {
        binding.list.run {
            // Converts 5dp to pixels. With clipToPadding off, rows can scroll through the padding.
            val paddingVertical = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                AppContextHolder.application.resources.displayMetrics
            ).toInt()
            setPadding(0, paddingVertical, 0, paddingVertical)
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = orderAdapter
        }
        orderAdapter.run {
            // Reaching the end of the list asks the view model for the next page.
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }

            setOnItemClickListener { _, _, position ->
                OrderDetailFragment.open(navController, getItem(position).orderSn)
            }
            // The tapped position is recorded before any branch runs.
            setOnItemChildClickListener { _, view, i ->
                viewModel.updateSelectedIndex(i)
                val item = getItem(i)
                if (item is OrderItemEntity.InfoEntity && view.id == R.id.cardView) {
                    CustomerDetailFragment.navigateToBuyer(navController, item.buyerId)
                }
                if (item is OrderItemEntity.OperateEntity) {
                    // Any child other than view_space is treated as a button whose text names an
                    // action. If no action name matches, a null id is passed.
                    if (view.id != R.id.view_space) {
                        val name = (view as? TextView)?.text
                        orderViewModel.handleOperation(findNavController(), this@OrderSearchFragment, item, item.actions.find { it.name == name }?.id)
                        return@setOnItemChildClickListener
                    }
                    // The menu lists all actions except the last three, and the chosen index maps
                    // back into that same list. With 5 actions, only the first 2 are offered.
                    val menuItems = item.actions.dropLast(3).map { it.name }
                    DialogHelper.showPopupMenu(menuItems.toTypedArray(), getHostActivity(), {
                        orderViewModel.handleOperation(
                            findNavController(),
                            this@OrderSearchFragment,
                            item,
                            item.actions.dropLast(3)[it].id
                        )
                    })
                }
            }
        }
    }

    /**
     * 回到顶部并重新拉取订单列表。
     *
     * 搜索框确认和空页面重试都会调用这里。
     */
    private fun scrollToTopAndReload() {
        val recyclerView = binding.list
        // Scrolling to the top comes before the refresh, so the new first page is shown from its
        // start.
        LoadingViews.scrollToTop(recyclerView)
        viewModel.refresh()
    }

    /**
     * 展示顶部订单类型菜单。
     *
     * 选中后回写搜索类型，菜单关闭时箭头转回原位。
     */
    private fun showOrderTypePicker() {
        // The arrow turns to -90 degrees while the menu is open and back to 90 when it closes.
        binding.backButton.animate().rotation(-90f).setDuration(150).start()
        DialogHelper.showPopupMenu(viewModel.columnTitles, getHostActivity(), {
            // columnTitles and searchTypes are read by the same index. Choosing a type does not
            // reload the list by itself.
            viewModel.searchTypeLabel.value = viewModel.columnTitles[it]
            viewModel.searchType = viewModel.searchTypes[it]
        }) {
            binding.backButton.animate().rotation(90f).setDuration(150).start()
        }
    }

    /**
     * 响应订单更新事件。
     *
     * 页面已加载时，空值重新拉取列表，否则按订单号刷新对应订单。
     */
    private fun onKeywordChanged(it: String) {
        // Events that arrive before the page has loaded are ignored.
        if (isPageLoaded()) {
            if (it.isEmpty()) viewModel.refresh()
            else viewModel.searchByOrderSn(it)
        }
    }
}

/**
 * 带间隔限制的点击监听，两次点击间隔不超过 [interval] 毫秒时忽略后一次。
 */
private inline fun View.setThrottledClickListener(interval: Long, crossinline action: () -> Unit) {
    // Each listener keeps its own lastClickTime, which starts at 0 so the first click always runs.
    // With an interval of 500, a click 400ms later is ignored and one 600ms later runs. An ignored
    // click does not reset the timer.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                lastClickTime = now
                action()
            }
        }
    })
}
