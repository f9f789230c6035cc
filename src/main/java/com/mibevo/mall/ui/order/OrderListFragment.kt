/*
 * Shows one status tab of orders in a refreshable, paged list and keeps that list in step with
 * order actions without reloading all of it. A full load from OrderListViewModel fills the shared
 * adapter, while a single-order reload swaps only the rows that share that order number, at the
 * place of the order's first row. Price edits, removals and cancellations reported through
 * OrderActionViewModel and saved state patch the adapter in place, and removals ask the parent's
 * OrderCountViewModel to reload tab counts. The status and status name set by newInstance are
 * copied into the view model in onCreate, before any loading.
 */
package com.mibevo.mall.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseHomeModuleFragment
import app.base.ui.bindResult
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.ui.customer.CustomerDetailFragment
import com.mibevo.mall.ui.vendor.ShareVendorFragment
import app.config.AppContextHolder
import app.databinding.RefreshListBinding8
import app.share.DialogHelper
import exposure.trackExposure
import app.order.dialog.OrderActionViewModel
import app.order.dialog.OrderItemAdapter
import app.order.dialog.OrderCountViewModel
import app.order.dialog.OrderListViewModel
import ui.adapter.base.showEmptyView
import app.tracking.EventTracker
import app.util.DecimalMath
import app.util.removeLoadingViews

class OrderListFragment : BaseHomeModuleFragment<RefreshListBinding8, OrderListViewModel>() {
    override val viewModel: OrderListViewModel by viewModels()
    /**
     * Resolved against the parent fragment's ViewModelStore, so the count model is shared with the
     * parent rather than owned by this tab; with no parent fragment it is null and every count
     * reload is skipped.
     */
    private val parentViewModel: OrderCountViewModel? by lazy { parentFragment?.let { ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))[OrderCountViewModel::class.java] } }
    private val actionViewModel: OrderActionViewModel by lazy { ViewModelProvider(this, SavedStateViewModelFactory(AppContextHolder.application, this))[OrderActionViewModel::class.java] }
    override fun getLayoutId() = R.layout.refresh_list_8
    override fun createViewModel() = viewModel
    override fun initObserver() {
        // bindResult handles refresh, error and empty states first; a successful result that
        // leaves the adapter empty then gets a second empty view with a share-vendor button, and
        // counts are reloaded on every result.
        viewModel.orderListLiveData.observe(this) { listRes ->
            listRes.bindResult(binding.refreshLayout, binding.recyclerView, orderAdapter, {
                reloadOrders()
            }, R.drawable.ic_empty_order, "暂无订单")
            parentViewModel?.loadOrderCount()
            if (listRes.isSuccess) {
                if (orderAdapter.data.isEmpty()) {
                    orderAdapter.showEmptyView(iconRes = R.drawable.ic_empty_order, text = "暂无订单", buttonText = "分享店铺") {
                        ShareVendorFragment.navigate(navController)
                    }
                } else {
                    binding.refreshLayout.removeLoadingViews()
                }
            }
        }
        viewModel.orderDetailLiveData.observe(this) { detailRes ->
            if (detailRes.isSuccess) {
                val orderList = detailRes.data
                if (orderList != null) {
                    // One order fills several adapter rows with the same orderSn, so the first
                    // returned row's number picks which block of rows to replace.
                    val firstOrderSn = orderList.firstOrNull()?.orderSn
                    val data = orderAdapter.data
                    val firstIndex = data.indexOfFirst { it.orderSn == firstOrderSn }
                    val lastIndex = data.indexOfLast { it.orderSn == firstOrderSn }
                    // A detail for an order that is not already listed in this tab, or that has a
                    // blank number, is ignored.
                    if (!firstOrderSn.isNullOrEmpty() && firstIndex >= 0 && lastIndex >= 0) {
                        val firstOrder = data[firstIndex]
                        // Every new row takes the old block's realPosition, so exposure tracking
                        // keeps the order's place; a block at realPosition 4 still reports
                        // position 5.
                        val pos = firstOrder.realPosition
                        orderList.forEach { it.realPosition = pos }
                        // 移除该订单的所有item
                        data.removeAll { it.orderSn == firstOrderSn }
                        // 检查订单状态是否一致
                        if (viewModel.status != "" && viewModel.status != orderList.firstOrNull()?.status) {
                            // An empty status means the unfiltered tab; otherwise an order whose
                            // status changed no longer belongs here, so its rows stay removed and
                            // counts are reloaded.
                            orderAdapter.notifyDataSetChanged()
                            parentViewModel?.loadOrderCount()
                            return@observe
                        }
                        // 将item插入到基于首项锁定的位置
                        data.addAll(firstIndex, orderList)
                        orderAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // 修改订单价格, 更新视图
        actionViewModel.modifyPriceLive.observe(this) { event ->
            val firstIndex = orderAdapter.data.indexOfFirst {
                it.orderSn == event.orderSn && it is OrderItemEntity.OperateEntity
            }
            (orderAdapter.getItemOrNull(firstIndex) as? OrderItemEntity.OperateEntity)?.let { status ->
                status.payAmountStr = status.payAmountStr.firstOrNull().toString() + DecimalMath.add2(event.newPrice, event.newShippingFee)
                orderAdapter.notifyItemChanged(firstIndex)
            }
        }
        // 移除全部相同orderSn的item
        actionViewModel.toastMessage.observe(this) {
            // Here the emitted value is used as an order number, and every row with that number is
            // dropped.
            onRemoveOrderItem(it)
        }
        // 取消订单
        observeSavedState<String>("TAG_CANCEL_ORDER") {
            // The saved-state result under TAG_CANCEL_ORDER carries the cancelled order's number.
            onRemoveOrderItem(it)
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        initList()
        observeViewModel(actionViewModel)
    }
    private fun initList() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.refresh_color)
            setOnRefreshListener { reloadOrders() }
        }
        // 5dp converted to pixels for the current screen, for example 15px at a density of 3.
        val margin5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.application.resources.displayMetrics).toInt()
        binding.recyclerView.apply {
            setPadding(0, margin5, 0, margin5)
            // Lets rows scroll through the top and bottom padding instead of being cut off at it.
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = orderAdapter
            trackExposure { position ->
                val item = orderAdapter.data.getOrNull(position)
                // Only rows of item type 0 are reported, and the position is one-based:
                // realPosition 0 is sent as "1".
                if (item != null && item.itemType == 0) {
                    EventTracker.trackExpose(
                        this,
                        mapOf(
                            "tab1_name" to "订单",
                            "tab2_name" to viewModel.keyword,
                            "position" to item.realPosition.plus(1).toString(),
                            "card_type" to "订单",
                            "card_id" to item.orderSn
                        )
                    )
                }
            }
        }
        orderAdapter.apply {
            // Reaching the list end asks the view model for the next page.
            loadMoreModule.setOnLoadMoreListener { viewModel.fetchData() }
            setOnItemClickListener { _, _, position ->
                OrderDetailFragment.start(navController, orderAdapter.getItem(position).orderSn)
            }
            setOnItemChildClickListener { _, view, position ->
                // 记录pageIndex
                viewModel.tabIndex = position
                val item = orderAdapter.getItem(position)
                // 买家信息
                if (item is OrderItemEntity.InfoEntity) {
                    if (view.id == R.id.cardView) {
                        CustomerDetailFragment.navigateToBuyer(navController, item.buyerId)
                    }
                }
                // 操作
                if (item is OrderItemEntity.OperateEntity) {
                    when (view.id) {
                        // 更多
                        R.id.view_space -> {
                            // 更多操作不包含最后三个
                            val moreActions = item.actions.dropLast(3)
                            // The menu holds all actions but the last three, and the chosen index
                            // is mapped back through the same dropLast(3) list, so names and ids
                            // stay aligned; with five actions the menu shows the first two.
                            DialogHelper.showPopupMenu(moreActions.map { it.name }.toTypedArray(), getHostActivity(), {
                                // 处理操作
                                actionViewModel.handleOperation(findNavController(), this@OrderListFragment, item, item.actions.dropLast(3)[it].id)
                            })
                        }
                        // 其他操作按钮
                        else -> {
                            // Other buttons are matched to an action by their shown text; a view
                            // that is not a TextView, or a label with no matching action, passes a
                            // null id to handleOperation.
                            val name = (view as? TextView)?.text
                            val actionId = item.actions.find { it.name == name }?.id
                            // 处理操作
                            actionViewModel.handleOperation(findNavController(), this@OrderListFragment, item, actionId)
                        }
                    }
                }
            }
        }
    }
    /**
     * Lazy, so initObserver, initList and the removal handler all share one adapter whatever order
     * they run in.
     */
    private val orderAdapter: OrderItemAdapter by lazy { OrderItemAdapter() }
    fun reloadOrders() {
        viewModel.refresh()
    }
    /**
     * Removes every row of the order in one pass; when nothing is left a full reload restores
     * paging and the empty view.
     */
    private fun onRemoveOrderItem(orderSn: String) {
        orderAdapter.data.removeAll { it.orderSn == orderSn }
        orderAdapter.notifyDataSetChanged()
        parentViewModel?.loadOrderCount()
        if (orderAdapter.data.isEmpty()) reloadOrders() // 删除后数据为空时刷新列表
    }
    /**
     * 根据订单号刷新单个订单, 订单号为空时刷新列表
     * @param orderSn 订单号
     */
    fun searchOrder(orderSn: String) {
        // Calls that come before the page has loaded are dropped.
        if (isPageLoaded()) {
            if (orderSn.isEmpty()) {
                reloadOrders()
            } else {
                viewModel.loadOrderDetail(orderSn)
            }
        }
    }
    override fun onPageShow() {
        // 监听刷新状态变化
        viewModel.refreshFlag.observe(viewLifecycleOwner) {
            // Mirrors the view model's loading flag onto the swipe spinner, bound to the view's
            // lifecycle.
            binding.refreshLayout.isRefreshing = it
        }
    }
    companion object {
        /**
         * Arguments carry the status filter and its display name; an empty status yields the
         * unfiltered list.
         */
        fun newInstance(status: String, statusName: String) = OrderListFragment().apply {
            arguments = Bundle().apply {
                putString("tag_order_status", status)
                putString("tag_order_status_name", statusName)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the view model knows its filter before init or any load runs; missing
        // arguments leave both values null.
        viewModel.status = arguments?.getString("tag_order_status")
        viewModel.keyword = arguments?.getString("tag_order_status_name")
    }
}
