/*
 * Holds the views of the promoter audit dialog without binding any model. Nothing here requires a
 * reason before confirming, so the caller reads et and decides what to do with an empty one.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/dialog_promoter_audit: 推广员审核弹窗：通过/不通过（不通过须填原因） */
class DialogPromoterAuditBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val tvTitle: android.widget.TextView = find(R.id.tv_title)
    @JvmField val tvAmount: android.widget.TextView = find(R.id.tv_amount)
    @JvmField val tvOrderCount: android.widget.TextView = find(R.id.tv_order_count)
    @JvmField val tvReason: android.widget.TextView = find(R.id.tv_reason)
    @JvmField val et: android.widget.EditText = find(R.id.et)
    @JvmField val tvCancel: android.widget.TextView = find(R.id.tv_cancel)
    @JvmField val tvConfirm: android.widget.TextView = find(R.id.tv_confirm)
}
