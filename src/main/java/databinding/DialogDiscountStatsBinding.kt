/*
 * Holds the three result texts and the close button of the discount stats dialog; it binds no
 * model, so the caller writes every text.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/dialog_discount_stats: 限时折扣活动数据弹窗 */
class DialogDiscountStatsBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val tvPerCustomerTrans: android.widget.TextView = find(R.id.tv_per_customer_trans)
    @JvmField val tvPaidOrderQuantity: android.widget.TextView = find(R.id.tv_paid_order_quantity)
    @JvmField val tvPaidAmount: android.widget.TextView = find(R.id.tv_paid_amount)
    @JvmField val btnClose: android.widget.TextView = find(R.id.btn_close)
}
