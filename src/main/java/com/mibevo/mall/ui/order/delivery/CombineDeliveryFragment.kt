/*
 * Shows a checkable list of orders for one receiver and lets the seller pick several to ship
 * together. Receiver name, mobile and address come in as navigation arguments and are copied into
 * the view model in init. Orders are requested in initLifecycle and fill the adapter through the
 * observer in initObserver. A row tap flips one item's check flag, and the select-all box flips
 * every flag. Both paths rewrite the box label with the selected count. The ship action joins the
 * checked order numbers with commas and passes them, with the receiver fields, to the confirm
 * screen.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.CheckableListBinding
import com.mibevo.mall.R
import decoration.SpaceItemDecoration
import delivery.CombineDeliveryFragmentArgs
import delivery.CombineOrderAdapter
import delivery.CombineOrderListViewModel
import app.login.navigation.SellerNavDirections
import ui.adapter.base.showEmptyView
import app.tracking.EventTracker
import app.util.removeLoadingViews
import app.util.navigateSafely
import app.util.showLoading
import app.util.showShortToast

class CombineDeliveryFragment : BaseStatusFragment<CheckableListBinding, CombineOrderListViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_combine_delivery

    override val viewModel by viewModels<CombineOrderListViewModel>()
    private val navArgs by navArgs<CombineDeliveryFragmentArgs>()
    private val adapter by lazy { CombineOrderAdapter() }
    /**
     * Starts true, but updateSelectState overwrites it whenever orders load or the page shows, so
     * the select-all toggle acts on the recounted value.
     */
    private var allSelected = true

    /**
     * Pops this fragment whenever a Boolean arrives under this saved-state key; the value itself
     * is ignored.
     */
    override fun initView() {
        // 监听关闭当前页面的请求
        observeSavedState<Boolean>("tag_close_current_fragment") { _: Boolean ->
            navController?.popBackStack()
        }
    }

    override fun initLifecycle() {
        // The loading view shown here is removed in initObserver when any orders result arrives,
        // whether it succeeded or not.
        binding.list.showLoading()
        viewModel.refresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0F

        // These must be set before the ship action, which reads them back from the view model to
        // navigate.
        viewModel.run {
            receiverName = navArgs.receiverName
            receiverMobile = navArgs.receiverMobile
            receiverAddress = navArgs.receiverAddress
        }

        initRecyclerView()

        bindClickListeners()
    }


    private fun bindClickListeners() {
        binding.selectBox.setOnSingleClickListener(500L) {
            // Flips from allSelected, not from the box state, so with 3 of 4 rows checked
            // (allSelected false) a tap checks all 4.
            allSelected = !allSelected

            adapter.data.forEach {
                it.check = allSelected
            }

            adapter.notifyDataSetChanged()

            binding.selectBox.isChecked = allSelected
            // After a toggle the count is either every row or none, e.g. 5 rows selected gives the
            // label count 5.
            val size = if (allSelected) adapter.data.size else 0
            binding.selectBox.text = "全选（已选中${size}条）"
        }

        binding.filterActionText.setOnSingleClickListener(500L) { view ->
            var selectIds = ""
            adapter.data.forEach { item ->
                if (item.check) {
                    selectIds = if (selectIds.isEmpty()) {
                        item.orderSn
                    } else {
                        "$selectIds,${item.orderSn}"
                    }
                    EventTracker.trackButtonClick(
                        view,
                        (view as TextView).text,
                        "底部",
                        mapOf("card_type" to "订单", "card_id" to item.orderSn)
                    )
                }
            }
            // Empty means no row is checked, so a toast is shown instead of navigating.
            if (selectIds.isEmpty()) {
                "请选择要发货的订单".showShortToast()
            } else {
                CombineDeliveryConfirmFragment.navigate(navController, selectIds, viewModel.receiverName, viewModel.receiverMobile, viewModel.receiverAddress)
            }
        }

    }

    private fun initRecyclerView() {
        binding.list.run {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    0,
                    0
                )
            )
            layoutManager = LinearLayoutManager(context)
            adapter = this@CombineDeliveryFragment.adapter
        }
        // Flips only the tapped row, redraws just that position, then recounts to keep the
        // select-all box in step.
        adapter.setOnItemClickListener { _, _, position ->

            adapter.data[position].run {
                check = !check
                adapter.notifyItemChanged(position)
                updateSelectState()
            }
        }
    }

    /**
     * allSelected is true only when every row is checked, e.g. 3 of 4 checked gives false with
     * count 3; with no rows, 0 equals 0, so it becomes true.
     */
    private fun updateSelectState() {
        var size = 0
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].check) {
                size++
            }
        }
        allSelected = size == adapter.data.size
        binding.selectBox.isChecked = allSelected
        binding.selectBox.text = "全选（已选中${size}条）"
    }

    override fun initObserver() {
        viewModel.orders.observe(this) {
            getBinding()?.list?.removeLoadingViews()
            // A failed result or null data leaves the list as it was; an empty list shows the
            // empty view rather than calling setList.
            if (it.isSuccess) {
                it.data?.run {
                    if (list.isNotEmpty()) {
                        adapter.setList(list)
                        updateSelectState()
                    } else {
                        adapter.showEmptyView(iconRes = R.drawable.app_ic_empty_order, text = "暂无订单")
                    }
                }
            }
        }
    }

    /**
     * Recounts each time the page is shown again, so the box label matches the current row flags.
     */
    override fun onPageShow() {
        updateSelectState()
    }

    companion object {
        fun navigate(controller: NavController?, receiverName: String, receiverMobile: String, receiverAddress: String) {
            controller?.navigateSafely(SellerNavDirections.toCombineDelivery(receiverName, receiverMobile, receiverAddress))
        }
    }
}

// 防抖点击：距上次响应超过 interval 毫秒才再次响应
private inline fun android.view.View.setOnSingleClickListener(interval: Long, crossinline block: (android.view.View) -> Unit) {
    // Captured once per listener; starting at 0 lets the first click through, and later clicks
    // pass only if more than interval milliseconds have gone by.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            block(it)
        }
    }
}
