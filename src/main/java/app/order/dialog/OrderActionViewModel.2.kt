package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import app.dialog2.BindingViewConverter
import app.databinding.RecyclerTextBinding
import app.util.getScreenHeight
import app.util.showShortToast
import com.mibevo.mall.repository.entity.OrderItemEntity
import com.mibevo.mall.repository.entity.RawOrderEntity
import com.mibevo.mall.ui.order.refund.BusinessRefundFragment
import com.mibevo.mall.ui.order.refund.RefundRecordsFragment
import com.solbebex.baselib.widget.recyclerview.MaxHeightRecyclerView

class OrderActionViewModel {
    suspend fun notifyBuyer(operate: OrderItemEntity.OperateEntity) {
        val orderSn = operate.orderSn
        // The toast shows only when checkOrderRefundable returns true. Otherwise the call returns
        // without any message.
        if (!checkOrderRefundable(orderSn)) {
            return
        }
        showShortToast("已通知买家～")
    }

    class RefundGoodsDialog(
        private val controller: NavController,
        private val orderSn: String,
        private val goods: List<RawOrderEntity.GoodsListEntity>
    ) : BindingViewConverter<RecyclerTextBinding>() {
        class RefundClickListener(
            private val intervalMillis: Long,
            private val targetView: View,
            private val controller: NavController,
            private val orderSn: String,
            private val dialog: DialogFragment
        ) : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Clicks within intervalMillis of the last accepted click are dropped. With 500
                // ms, clicks at t and t+300 navigate once. lastClickTime starts at 0, so the first
                // click always passes.
                if (now - lastClickTime > intervalMillis) {
                    lastClickTime = now
                    RefundRecordsFragment.navigate(controller, orderSn)
                    // Dismiss only after navigating, and only on an accepted click.
                    dialog.dismiss()
                }
            }
        }

        override fun bindDialog(
            dialogView: View,
            dialogBinding: RecyclerTextBinding,
            dialog: DialogFragment
        ) {
            val targetView = dialogBinding.tvRefundRecords
            // 点击跳转退换记录
            targetView.setOnClickListener(
                RefundClickListener(
                    500L, targetView,
                    controller, orderSn, dialog
                )
            )

            val rv = dialogView.findViewById<MaxHeightRecyclerView>(R.id.rv)
            // Caps the list at 70% of screen height, e.g. 2000 px gives 1400 px, so long goods
            // lists scroll inside the dialog.
            rv.maxHeight = (0.7f * getScreenHeight()).toInt()

            val adapter = GoodsListAdapter().apply {
                setNewInstance(goods.toMutableList())
                setOnItemClickListener { _, _, position ->
                    val item = data[position] as RawOrderEntity.GoodsListEntity
                    // 可以退货
                    if (item.canRefund) {
                        val goodsId = item.id
                        // 跳转退款页面
                        BusinessRefundFragment.navigate(controller, goodsId, orderSn)
                        dialog.dismiss()
                    }
                }
            }
            rv.adapter = adapter
        }
    }

}
