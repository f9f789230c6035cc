/*
 * Drives the screen that confirms shipping several orders at once, with the order numbers and
 * receiver details coming in as navigation arguments. Picker results from the logistics-company
 * list and the QR scanner come back through saved-state keys and are written into the view model.
 * The confirm button submits inside a coroutine, and only on success does it flag the previous
 * screen to close, post an order-update event and pop back. The bottom margin of that button
 * follows an inset value held by an activity-scoped view model.
 */
package com.mibevo.mall.ui.order.delivery

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.ui.BaseStatusFragment
import app.config.AppContextHolder
import app.databinding.DeliveryConfirmBinding
import app.share.DialogHelper
import app.tracking.EventTracker
import app.util.NavigationUtils
import app.util.showShortToast
import com.mibevo.mall.R
import com.mibevo.mall.ui.scanner.QrScanFragment
import delivery.CombineDeliveryConfirmFragmentArgs
import delivery.CombineDeliveryViewModel
import kotlinx.coroutines.launch
import ui.home.MineViewModel

/**
 * 合单发货确认页
 */
class CombineDeliveryConfirmFragment : BaseStatusFragment<DeliveryConfirmBinding, CombineDeliveryViewModel>() {

    override val viewModel: CombineDeliveryViewModel by viewModels()

    private val navArgs by navArgs<CombineDeliveryConfirmFragmentArgs>()

    companion object {
        fun navigate(
            navController: NavController?,
            orderSnList: String,
            receiverName: String,
            receiverMobile: String,
            receiverAddress: String
        ) {
            // A null controller makes this call do nothing.
            navController?.let {
                NavigationUtils.navigate(
                    it,
                    ModifyShippingAddressFragmentDirections.toCombineDeliveryConfirm(
                        orderSnList, receiverName, receiverMobile, receiverAddress
                    )
                )
            }
        }
    }

    /**
     * Returns the fragment-scoped instance from viewModels(), so every createViewModel() call here
     * reaches the same object.
     */
    override fun createViewModel(): CombineDeliveryViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.app_fragment_combine_delivery_confirm

    override fun initObserver() {
        // Picker results arrive under these keys, and a null value is stored as an empty string.
        observeSavedState<String>("tag_company_id") {
            createViewModel().expressId = it.orEmpty()
        }
        observeSavedState<String>("tag_company_name") {
            createViewModel().companyName.value = it.orEmpty()
        }
        observeSavedState<String>("tag_scan_result") {
            createViewModel().trackNo.value = it.orEmpty()
        }
    }

    /**
     * Both option lists start loading up front, so they may already be filled when the user opens
     * a picker.
     */
    override fun initLifecycle() {
        createViewModel().apply {
            loadLogisticsCompany()
            loadDeliveryTypes()
        }
    }

    private fun bindClickListeners() {
        binding.llDeliveryType.onDebounceClick { onDeliveryTypeClick() }

        binding.llLogisticsCompany.onDebounceClick {
            LogisticsCompanyListFragment.navigate(navController, createViewModel().expressId)
        }

        binding.ivClearTrackNo.onDebounceClick {
            createViewModel().trackNo.value = ""
        }

        binding.ivScan.onDebounceClick {
            QrScanFragment.navigate(navController, 2)
        }

        // The tracking loop runs straight away on every click and does not wait for the submit
        // result; one event is sent per comma-separated order number, so "A1,B2" gives two events,
        // and an empty string still gives one event with an empty id.
        binding.tvConfirmSend.onDebounceClick { view ->
            lifecycleScope.launch {
                if (createViewModel().submitDelivery()) {
                    showShortToast("发货成功")
                    // This has to be set before popBackStack, while the screen underneath is still
                    // the previous entry that will read the flag.
                    navController?.previousBackStackEntry?.savedStateHandle?.set("tag_close_current_fragment", true)
                    NavigationUtils.postEvent("BUS_UPDATE_ORDER_ITEM", "")
                    navController?.popBackStack()
                }
            }
            createViewModel().orderSns.split(",").forEach {
                EventTracker.trackButtonClick(
                    view,
                    (view as TextView).text,
                    "底部",
                    mapOf(
                        "card_type" to "订单",
                        "card_id" to it
                    )
                )
            }
        }
    }

    private fun onDeliveryTypeClick() {
        val types = createViewModel().deliveryTypes
        DialogHelper.showSingleSelectDialog(
            title = "发货方式",
            options = types,
            selectedIndex = types.indexOfFirst { it.id == createViewModel().deliveryType }
        ) { item, _ ->
            if (createViewModel().deliveryType != item.id) {
                createViewModel().deliveryType = item.id
                createViewModel().deliveryTypeName.value = item.title
            }
        }.show(childFragmentManager)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.setViewModel(createViewModel())
        val args = navArgs
        // The arguments must be copied in before the click handlers are bound, because the confirm
        // handler reads orderSns.
        createViewModel().orderSns = args.orderSnList
        createViewModel().pendingSubmit.value = args.receiverName
        createViewModel().loadingCompany.value = args.receiverMobile
        createViewModel().deliveryOptions.value = args.receiverAddress
        bindClickListeners()
    }

    override fun onPageShow() {
        // Posting waits until the view is attached and laid out before the margin is changed.
        binding.root.post { observeBottomMargin() }
    }

    private fun observeBottomMargin() {
        val activity = getHostActivity() ?: return
        // Scoping to the activity means this fragment shares one MineViewModel with the other
        // fragments of that activity.
        ViewModelProvider(activity, SavedStateViewModelFactory(AppContextHolder.application, activity))
            .get(MineViewModel::class.java)
            .loadingState?.observe(viewLifecycleOwner) { safeBottomPx ->
                binding.tvConfirmSend.let { view ->
                    view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // keep a 10dp gap above the bottom inset
                        bottomMargin = safeBottomPx + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            AppContextHolder.application.resources.displayMetrics
                        ).toInt()
                    }
                }
            }
    }
}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.onDebounceClick(crossinline block: (android.view.View) -> Unit) {
    // Each call creates its own timestamp captured by that listener, so views are debounced
    // independently, and starting at 0 lets the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Clicks at 1000ms and 1300ms fire only once, because the gap is 300ms, while a later
        // click at 1600ms fires since 600ms is more than 500ms.
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block(it)
        }
    }
}
