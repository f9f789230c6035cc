/*
 * Lets a seller refuse an after-sale refund by entering a reason. The entity and action id arrive
 * as navigation arguments and are copied in onCreate, so init must run after that to fill the view
 * model from the real entity. A successful submit posts update events for the refund and the
 * order, then leaves the screen.
 */
package com.mibevo.mall.ui.aftersale

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import app.login.navigation.SellerNavDirections
import app.base.ui.BaseStatusFragment
import kotlinx.coroutines.launch
import app.databinding.FeedbackBindingBase
import app.util.NavigationUtils
import app.util.showShortToast
import aftersale.AfterSaleRefundViewModel
import aftersale.RefundRefusedFragmentArgs

class RefundRefusedFragment : BaseStatusFragment<FeedbackBindingBase, AfterSaleRefundViewModel>() {

    override val layoutId = R.layout.app_fragment_refund_refused

    override val viewModel by viewModels<AfterSaleRefundViewModel>()

    val navArgs by navArgs<RefundRefusedFragmentArgs>()
    /**
     * Holds an empty entity until onCreate replaces it with the navigation argument; if that
     * argument is absent, the empty one stays.
     */
    private var entity: AfterSaleEntity = AfterSaleEntity()

    companion object {
        // Does nothing when the controller is null.
        fun start(
            navController: NavController?,
            entity: AfterSaleEntity,
            appActionId: String
        ) {
            navController?.apply {
                NavigationUtils.navigate(
                    this,
                    SellerNavDirections.actionToRefund(entity, appActionId)
                )
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.title.elevation = 0f
        viewModel.fillFrom(entity)
        binding.sv.clickWithTrigger {
            // An empty reason and a one-character reason show different toasts; only reasons of
            // two or more characters are submitted.
            if (viewModel.reason.value.isEmpty()) {
                showShortToast("请输入拒绝原因")
            } else if (viewModel.reason.value.length < 2) {
                showShortToast("拒绝理由长度需要在2-200个字符之间")
            } else {
                // The submit runs in the fragment's lifecycle scope; when it returns false, no
                // message is shown and the screen stays open.
                lifecycleScope.launch {
                    if (viewModel.submitRefund()) {
                        showShortToast("拒绝申请成功")
                        // These events carry the refund and order numbers, so other screens can
                        // refresh just the matching items.
                        NavigationUtils.postEvent(
                            "BUS_UPDATE_AFTER_SALE_ITEM",
                            entity.refundSn
                        )
                        NavigationUtils.postEvent(
                            "BUS_UPDATE_ORDER_ITEM",
                            entity.orderSn
                        )
                        // Fall back to the after-sale detail page when the order list is not on the back stack
                        if (navController?.popBackStack(R.id.orderListFragment, false) != true) {
                            // Popping first removes this screen, so pressing back from the detail
                            // page does not return here.
                            navController?.popBackStack()
                            AfterSaleDetailFragment.navigateTo(navController, entity.refundSn)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.e?.let { entity = it }
        // An absent action id leaves the view model's existing refund status unchanged.
        navArgs.appActionId?.let { viewModel.refundStatus = it }
    }

}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.clickWithTrigger(crossinline block: () -> Unit) {
    // Each listener keeps its own timestamp, and it starts at zero, so the first click always
    // runs. With clicks at 1000, 1300 and 1600 ms, the one at 1300 is ignored, while 1600 runs
    // because it is 600 ms after the last accepted click.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block()
        }
    }
}
