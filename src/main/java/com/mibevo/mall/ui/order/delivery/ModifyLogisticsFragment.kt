/*
 * A screen for editing the shipping details of each package in an order and submitting them. On
 * start it shows a loading overlay and asks the view model to load; the logisticsResult observer
 * then fills the package list, or shows a network-error placeholder with a retry. Tapping a row's
 * child view first stores that row index in viewModel.page, and results from the company picker
 * and the scanner come back through saved-state keys and are written into the row at that index.
 * The confirm button submits in a coroutine and, on success, posts an update event, shows a toast
 * and pops back.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.ui.scanner.QrScanFragment
import app.config.AppContextHolder
import app.databinding.ToolbarListCountBinding
import decoration.SpaceItemDecoration
import delivery.ModifyLogisticsFragmentArgs
import delivery.ModifyLogisticsViewModel
import delivery.PackageAdapter
import ui.home.MineViewModel
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.share.DialogHelper
import app.share.PlaceholderViews
import app.util.LoadingViews
import app.util.navigateSafely
import app.util.postEvent
import app.util.showShortToast

/**
 * 修改物流信息页面
 */
class ModifyLogisticsFragment: BaseStatusFragment<ToolbarListCountBinding, ModifyLogisticsViewModel>() {

    override fun getLayoutId() = R.layout.app_fragment_modify_logistics

    override val viewModel: ModifyLogisticsViewModel by viewModels()

    /**
     * One adapter per fragment instance; the saved-state observers and the delivery-type dialog
     * change its row objects in place.
     */
    private val adapter = PackageAdapter()

    private val navArgs: ModifyLogisticsFragmentArgs by navArgs()

    override fun initObserver() {
        viewModel.logisticsResult.observe(this) { result ->
            if (result.isSuccess) {
                getBinding()?.listView?.let { LoadingViews.removeLoadingViews(it) }
                adapter.setNewInstance(viewModel.logisticsInfos)
            } else {
                getBinding()?.listView?.let {
                    // The retry callback shows the loading overlay again before reloading, so that
                    // the next successful result can remove it.
                    PlaceholderViews.showPlaceholder(it, R.drawable.icon_bad_network, getString(R.string.app_bad_network), 0, getString(R.string.placeholder_refresh)) {
                        getBinding()?.listView?.let { rv -> LoadingViews.showLoading(rv) }
                        viewModel.loadData()
                    }
                }
            }
        }

        //订阅扫描返回的数据
        observeSavedState<String?>("tag_scan_result") { scanResult ->
            if (adapter.data.size > viewModel.page) {
                // The size check drops a result whose stored index is past the end of the list;
                // for example, page 2 with only 2 rows is ignored.
                adapter.data[viewModel.page].trackNoStr.set(scanResult)
            }
        }
        //订阅选择的物流公司结果
        observeSavedState<String?>("tag_company_id") { id ->
            if (adapter.data.size > viewModel.page) {
                // A null company id is stored as an empty string.
                adapter.data[viewModel.page].expressId = id ?: ""
            }
        }
        //订阅选择的物流公司名
        observeSavedState<String?>("tag_company_name") { companyName ->
            if (adapter.data.size > viewModel.page) {
                // A null company name is also stored as an empty string.
                adapter.data[viewModel.page].company = companyName ?: ""
            }
        }
    }

    override fun initLifecycle() {
        // The overlay is shown before the load starts; the success branch of the logisticsResult
        // observer removes it.
        LoadingViews.showLoading(requireBinding().listView)
        viewModel.loadData()
    }

    private fun setupRecyclerView() {
        requireBinding().listView.adapter = adapter
        // The 10dp bottom spacing between rows is converted to pixels with the application's
        // display metrics; at a density of 3 this gives 30px.
        requireBinding().listView.addItemDecoration(SpaceItemDecoration(0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, AppContextHolder.application.resources.displayMetrics).toInt()))
        requireBinding().listView.adapter = adapter
        // The tapped position is recorded before any navigation, because the saved-state observers
        // use viewModel.page to find the row that a returned result belongs to.
        adapter.setOnItemChildClickListener { _, view, position ->
            viewModel.page = position
            val data = adapter.data[position]
            when(view.id) {
                //选择快递公司
                R.id.logisticsInfo -> LogisticsCompanyListFragment.navigate(navController, data.expressId)
                //扫描运单编号
                R.id.logisticsTag -> {
                    QrScanFragment.navigate(navController, 3)
                }
                //选择发货方式
                R.id.record -> {
                    val types = viewModel.deliveryTypes
                    // indexOfFirst gives -1 when the row's current type matches no option, and
                    // that value is passed to the dialog as-is.
                    val index = viewModel.deliveryTypes.indexOfFirst { it.id == data.deliveryType }
                    DialogHelper.showSingleSelectDialog(title = "发货方式", options = types, selectedIndex = index) { item, pos ->
                        if (data.deliveryType != item.id) {
                            data.deliveryType = item.id
                            data.deliveryTypeStr = item.title
                            adapter.notifyItemChanged(position)
                        }
                    }.show(childFragmentManager)
                }
            }
        }
    }

    override fun init(bundle: Bundle?) {
        requireBinding().toolbar.elevation = 0f
        // The order number is copied from the navigation arguments so that submitting and the
        // posted event can use it.
        viewModel.orderSn = navArgs.orderSn
        setupRecyclerView()
        val confirmView = requireBinding().countText
        confirmView.setOnClickListener(object : View.OnClickListener {
            // Time of the last accepted click, kept per listener and starting at zero.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                // 500ms 内的重复点击不处理
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    // When submitting returns false, the page stays open and no event is posted.
                    lifecycleScope.launch {
                        if (viewModel.submitModifyLogistics()) {
                            postEvent("BUS_UPDATE_ORDER_ITEM", viewModel.orderSn)
                            showShortToast("修改成功")
                            navController?.popBackStack()
                        }
                    }
                }
            }
        })
    }

    override fun onPageShow() {
        // Posting to the root view delays the observation until the view's pending queued work has
        // run.
        requireBinding().root.post {
            observeSharedBottomMargin()
        }
    }

    // 根据宿主页面共享的底部间距调整确认按钮的位置
    private fun observeSharedBottomMargin() {
        // The view model is scoped to the host activity, so its loadingState value is shared with
        // other screens there and is used directly as the button's bottom margin in pixels.
        getHostActivity()?.let { activity ->
            ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.application, activity))[MineViewModel::class.java]?.let { vm ->
                vm.loadingState.observe(viewLifecycleOwner) { margin ->
                    requireBinding().countText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = margin
                    }
                }
            }
        }
    }

    companion object {
        fun navigate(navController: NavController?, orderSn: String) {
            // The order number goes into the action arguments, which navArgs reads back when the
            // page opens.
            navController?.navigateSafely(SellerNavDirections.actionToModifyLogistics(orderSn))
        }
    }
}
