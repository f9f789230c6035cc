/*
 * Runs the screen where a seller ships an order. It copies the order serial and refund flag from
 * the navigation arguments into DeliveryViewModel, covers the scroll view with a loading view
 * while data loads, and fills a selectable goods list once the detail result succeeds. Values
 * picked on other screens (logistics company, scanned tracking number) come back through
 * saved-state keys and are written into the view model. The confirm button calls submitDelivery in
 * a coroutine; on success it posts an order-update event, shows a toast and pops back. The bottom
 * margin of the button follows an inset published by an activity-scoped MineViewModel.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.ui.scanner.QrScanFragment
import app.base.ui.BaseStatusFragment
import app.share.DialogHelper.showSingleSelectDialog
import app.config.AppContextHolder
import app.databinding.DeliveryGoodsBinding
import delivery.DeliveryGoodsFragmentArgs
import delivery.DeliverySelectGoodsAdapter
import delivery.DeliveryViewModel
import ui.home.MineViewModel
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.util.LoadingViews
import app.util.navigateSafely
import app.util.postEvent
import app.util.showShortToast
import decoration.SpaceItemDecoration

class DeliveryGoodsFragment : BaseStatusFragment<DeliveryGoodsBinding, DeliveryViewModel>() {

    companion object {
        /**
         * If navController is null, nothing happens.
         */
        fun navigate(navController: NavController?, orderSn: String, refundFlag: Boolean) {
            navController?.navigateSafely(SellerNavDirections.directions.actionDeliveryGoods(orderSn, refundFlag))
        }
    }

    private val args by navArgs<DeliveryGoodsFragmentArgs>()
    override val viewModel: DeliveryViewModel by viewModels()
    private val goodsAdapter = DeliverySelectGoodsAdapter()

    override val layoutId: Int = R.layout.app_fragment_delivery_goods

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f

        // Later click handlers, such as shipped details and the order-update event, read orderSn
        // back from the view model rather than from args.
        viewModel.orderSn = args.orderSn
        viewModel.refundFlag = args.refundFlag
        binding.setViewModel(viewModel)

        setupRecycler()

        bindClickListeners()
    }

    override fun onPageShow() {
        // Posting defers registering the inset observer until the root view's message queue runs
        // this runnable.
        binding.root.post {
            observeOrderItemUpdate()
        }
    }

    override fun initLifecycle() {
        LoadingViews.showLoading(binding.scrollView, -1)
        viewModel.loadData()
    }

    override fun initObserver() {
        viewModel.getDetail().observe(this) {
            // The loading view is removed on every result, success or failure, but the list is
            // refilled only on success.
            getBinding()?.scrollView?.let { view -> LoadingViews.removeLoadingViews(view) }
            if (it.isSuccess) {
                goodsAdapter.setList(viewModel.goodsList)
            }
        }

        // These keys are set by the screens opened below; a null result is stored as an empty
        // string.
        observeSavedState<String>("tag_company_id") { viewModel.expressId = it.orEmpty() }
        observeSavedState<String>("tag_company_name") {
            viewModel.logisticsCompanyName.value = it.orEmpty()
        }
        observeSavedState<String>("tag_scan_result") {
            viewModel.trackNo.value = it.orEmpty()
        }
    }

    private fun observeOrderItemUpdate() {
        getHostActivity()?.let {
            // Scoping to the host activity gives every fragment of that activity the same
            // MineViewModel instance.
            val mineVm = ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.application, it))
                .get(MineViewModel::class.java)
            mineVm?.loadingState?.observe(viewLifecycleOwner) { inset ->
                val layoutParams = binding.tvConfirmSend.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is the inset in pixels plus 10dp converted to pixels. For example, at
                // density 3 an inset of 48 gives 48 + 30 = 78px.
                layoutParams.bottomMargin = inset + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    AppContextHolder.application.resources.displayMetrics
                ).toInt()
                binding.tvConfirmSend.layoutParams = layoutParams
            }
        }
    }

    private fun bindClickListeners() {

        binding.tvSelectAll.onClick {
            // The select-all state is flipped first and then copied only onto shippable items, so
            // items that cannot ship keep their check value.
            binding.tvSelectAll.isChecked = !binding.tvSelectAll.isChecked
            goodsAdapter.data.forEach {
                if (it.canShip) {
                    it.check = binding.tvSelectAll.isChecked
                }
            }
            goodsAdapter.notifyDataSetChanged()
        }

        binding.multiPackageImage.onClick {
            // The image is hidden after the first tap, so the list can be toggled only once from
            // here.
            goodsAdapter.expanded = !goodsAdapter.expanded
            goodsAdapter.notifyDataSetChanged()
            binding.multiPackageImage.isGone = true
        }

        // 发货明细
        binding.shippedLayout.onClick {
            DeliveryDetailFragment.navigate(navController, viewModel.orderSn)
        }

        // 发货方式
        binding.llDeliveryType.onClick {
            showDeliveryTypePicker()
        }

        // 物流公司
        binding.llLogisticsCompany.onClick {
            LogisticsCompanyListFragment.navigate(navController, viewModel.expressId)
        }

        // 清除物流单号
        binding.ivClearTrackNo.onClick {
            viewModel.trackNo.value = ""
        }

        // 扫码
        binding.ivScan.onClick {
            QrScanFragment.navigate(
                navController,
                1
            )
        }

        // 发货
        binding.tvConfirmSend.onClick {
            // If submitDelivery returns false, the screen stays as it is and no event is posted.
            lifecycleScope.launch {
                if (viewModel.submitDelivery()) {
                    postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                    showShortToast("发货成功")
                    navController?.popBackStack()
                }
            }
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        AppContextHolder.application.resources.displayMetrics
                    ).toInt()
                )
            )
            adapter = goodsAdapter
        }.apply {
            // Item clicks use the adapter's listener, not the debounced onClick, and taps on items
            // that cannot ship are ignored.
            goodsAdapter.setOnItemClickListener { _, _, position ->
                if (goodsAdapter.data[position].canShip) {
                    goodsAdapter.data[position].check = !goodsAdapter.data[position].check
                    goodsAdapter.notifyItemChanged(position)

                    // For example, with 3 shippable items of which 2 are checked, selected is 2
                    // and total is 3, so select-all is cleared. A third tap makes them equal and
                    // sets it.
                    val selected = goodsAdapter.data.count { it.check }
                    val total = goodsAdapter.data.count { it.canShip }
                    if (selected == total) {
                        binding.tvSelectAll.isChecked = true
                    } else if (binding.tvSelectAll.isChecked) {
                        binding.tvSelectAll.isChecked = false
                    }
                }
            }
        }
    }

    private fun showDeliveryTypePicker() {
        val raw = viewModel.deliveryTypes
        // indexOfFirst gives -1 when the current type is not in the list.
        val selectedIndex = raw.indexOfFirst { it.id == viewModel.deliveryType }
        showSingleSelectDialog("发货方式", raw, selectedIndex) { data, index ->
            if (viewModel.deliveryType != data.id) {
                viewModel.updateDeliveryType(data.id)
                viewModel.deliveryTypeName.value = data.title
            }
        }.show(childFragmentManager)
    }

}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.onClick(crossinline block: () -> Unit) {
    // Each view gets its own lastClickTime in the closure. Because it starts at 0, the first click
    // always passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The gap must be strictly greater than 500 ms, so a click exactly 500 ms after the last
        // handled one is dropped.
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block()
        }
    }
}
