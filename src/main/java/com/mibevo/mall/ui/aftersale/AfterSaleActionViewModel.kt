/*
 * Routes an after-sale action code to the matching screen or confirmation dialog, and runs the
 * refund-agree request behind one of those dialogs. navigateByAction is the entry point: some
 * codes navigate at once, while code "2", code "4" and some sub-actions of "7" first show a
 * confirm dialog on the fragment's child fragment manager. The refund dialog calls
 * queryRefundResult in a coroutine started with launch. Only on success does it toast, dismiss,
 * post update events for the after-sale item and its order, and open the detail screen.
 */
package com.mibevo.mall.ui.aftersale

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.network2.ApiProvider
import com.mibevo.mall.App
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.ui.order.OrderDetailFragment
import com.mibevo.mall.ui.order.delivery.DeliveryGoodsFragment
import app.share.DialogHelper
import app.util.postEvent
import app.util.showShortToast
import app.base.ui.UiModelViewModel

/**
 * 售后详情操作ViewModel
 */
class AfterSaleActionViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    companion object

    /**
     * 根据售后操作类型跳转页面或弹窗
     */
    fun navigateByAction(
        navController: NavController?,
        fragment: Fragment,
        entity: AfterSaleEntity,
        actionType: String?
    ) {
        // Codes not listed here, including null, do nothing. "3" and "5" open the same refused
        // screen but each passes its own code, and "8" and "9" do the same for the receive-goods
        // screen.
        when (actionType) {
            "1" -> {
                OrderDetailFragment.start(navController, entity.orderSn)
            }
            "2" -> {
                //弹窗提醒后进入发货页面
                showBuyerRefundWarning(navController, fragment, entity.orderSn)
            }
            "3" -> {
                RefundRefusedFragment.start(navController, entity, actionType)
            }
            "4" -> {
                showRefundConfirmDialog(navController, fragment, entity)
            }
            "5" -> {
                RefundRefusedFragment.start(navController, entity, actionType)
            }
            "6" -> {
                AgreeRefundFragment.start(navController, entity)
            }
            "7" -> {
                //按对应操作的类型处理
                entity.actions.forEach { item ->
                    if (item.id == actionType) {
                        // Only actions whose id equals the incoming code are handled, each by its
                        // own type. A matching action with any other type is skipped, and several
                        // matches run in list order.
                        when (item.type) {
                            "1" -> {
                                showRefundConfirmDialog(navController, fragment, entity)
                            }
                            "2" -> {
                                // This path always passes "9" to the receive-goods screen, while
                                // the "8"/"9" branch forwards the code it received.
                                ReceiveGoodsFragment.start(navController, entity, "9")
                            }
                            "3" -> {
                                AgreeRefundFragment.start(navController, entity)
                            }
                        }
                    }
                }
            }
            "8",
            "9" -> {
                ReceiveGoodsFragment.start(navController, entity, actionType)
            }
        }
    }

    /**
     * 买家已经发起申请，依旧可以继续发货
     */
    fun showBuyerRefundWarning(
        navController: NavController?,
        fragment: Fragment,
        orderSn: String
    ) {
        //弹窗提醒：买家已经申请了退款，是否继续发货。发货后退款申请将自动关闭，确保已与买家协商一致
        val cancel = App.instance.getString(R.string.app_cancel)
        val confirm = App.instance.getString(R.string.app_confirm)
        // Confirm dismisses the dialog first and then opens the delivery screen for this order
        // with the flag set to true.
        DialogHelper.createContentConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            content = "买家已经申请了退款，是否继续发货。发货后退款申请将自动关闭，确保已与买家协商一致",
            onConfirm = { view, dialog ->
                dialog.dismiss()
                //进入发货状态
                DeliveryGoodsFragment.navigate(navController, orderSn, true)//配送
            }).show(fragment.childFragmentManager)
    }

    /**
     * 确认退款金额后同意退款（refund_money_pass）
     */
    fun showRefundConfirmDialog(
        navController: NavController?,
        fragment: Fragment,
        entity: AfterSaleEntity
    ) {
        val cancel = App.instance.getString(R.string.app_cancel)
        val confirm = App.instance.getString(R.string.app_confirm)
        val dialog = DialogHelper.createContentConfirmDialog(
            cancelText = cancel,
            confirmText = confirm,
            content = "退款金额：${entity.refundAmountStr}",
            onConfirm = { v, dialogFragment ->
                //同意退款
                launch {
                    // The refund is agreed after confirm, so the toast and bus events reflect the
                    // server result, not just the tap.
                    if (queryRefundResult(entity.refundSn)) {
                        showShortToast("同意退款成功")
                        // The dialog closes only when the refund is agreed. On failure it
                        // stays open with no message, so the user can confirm again.
                        dialogFragment.dismiss()
                        postEvent("BUS_UPDATE_AFTER_SALE_ITEM", entity.refundSn)
                        //通知订单列表查询到最新的状态
                        postEvent("BUS_UPDATE_ORDER_ITEM", entity.orderSn)
                        //如果是当前页，就不进入新页面了
                        if (navController?.currentDestination?.id != R.id.aftersale_detail_f) {
                            AfterSaleDetailFragment.navigate(navController, entity.refundSn)
                        }
                    }
                }
            })
        dialog.show(fragment.childFragmentManager)
    }

    /**
     * Returns true only when the result wrapped by loadData reports success. Any other outcome
     * gives false, which leaves the refund dialog open.
     */
    suspend fun queryRefundResult(refund: String): Boolean {
        return loadData(
            ApiProvider.instance.queryRefund(
                mapOf(
                    "refundSn" to refund
                )
            )
        ).isSuccess
    }
}
