/*
 * Lets the user confirm receipt of returned goods for one after-sale record, or reject receipt
 * when the refund type is "8". onCreate copies the record and refund type from the navigation
 * arguments, and init reads them. A click submits the refund through the view model. If that
 * succeeds, the screen posts update events and returns to the after-sale detail page.
 */
package com.mibevo.mall.ui.aftersale

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import aftersale.ReceiveGoodsFragmentArgs
import aftersale.RefundApplyViewModel
import app.base.ui.BaseStatusFragment
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import app.databinding.OrderDetailBindingBase
import kotlinx.coroutines.launch
import app.login.navigation.SellerNavDirections
import app.util.navigateSafely
import app.util.postEvent
import app.util.showShortToast

class ReceiveGoodsFragment : BaseStatusFragment<OrderDetailBindingBase, RefundApplyViewModel>() {

    val navArgs: ReceiveGoodsFragmentArgs by navArgs()
    override val viewModel: RefundApplyViewModel by viewModels({ this })
    override val layoutId: Int = R.layout.app_fragment_receive_goods

    /**
     * Starts as an empty entity and is replaced only when the argument is non-null, so the refund
     * and order numbers used below come from here.
     */
    private var afterSaleEntity: AfterSaleEntity = AfterSaleEntity()

    override fun init(bundle: Bundle?) {
        binding.toolbar.elevation = 0f

        binding.setViewModel(this.viewModel)
        // Only the title and button text differ between the two cases; both run the same
        // submitRefund call.
        if (viewModel.refundType == "8") {
            binding.toolbar.title = "拒绝收货"
            binding.tvBtn.text = "未收到货"
        } else {
            binding.toolbar.title = "确认收货"
            binding.tvBtn.text = "确认收货并退款"
        }
        viewModel.fillFromEntity(afterSaleEntity)
        // Debounced, so taps less than 500 ms apart do not start a second submission;
        // lifecycleScope cancels the coroutine when the fragment is destroyed.
        binding.tvBtn.onNoFastClick {
            lifecycleScope.launch {
                if (viewModel.submitRefund()) {
                    showShortToast("操作成功")
                    // These events carry the refund number and order number so listeners can
                    // refresh the matching items.
                    postEvent("BUS_UPDATE_AFTER_SALE_ITEM", afterSaleEntity.refundSn)
                    postEvent("BUS_UPDATE_ORDER_ITEM", afterSaleEntity.orderSn)
                    // Go back to an existing detail page; if there is none, open it anew
                    if (navController?.popBackStack(R.id.aftersale_detail_f, false) != true) {
                        // Removes this screen, then pushes a new detail page for the same refund
                        // number.
                        navController?.popBackStack()
                        AfterSaleDetailFragment.navigateToAfterSaleDetail(navController, afterSaleEntity.refundSn)
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        navArgs.e?.let {
            afterSaleEntity = it
        }
        // A null action id leaves the view model's refund type unchanged.
        navArgs.appActionId?.let {
            viewModel.refundType = it
        }
    }

    companion object {
        fun start(controller: NavController?, entity: AfterSaleEntity, appActionId: String?) {

            // With a null controller, nothing happens.
            controller?.navigateSafely(
                SellerNavDirections.actionToReceiveGoods(
                    entity,
                    appActionId
                )
            )
        }
    }
}

// 防抖点击：距上次响应超过 500 毫秒才再次响应
private inline fun android.view.View.onNoFastClick(crossinline block: () -> Unit) {
    // Each view keeps its own timestamp in the listener closure; because it starts at 0, the first
    // click always passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block()
        }
    }
}
