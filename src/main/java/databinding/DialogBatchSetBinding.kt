/*
 * Holds the views of the batch price dialog: one price input and cancel and confirm buttons, with
 * no model wiring.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/dialog_batch_set: 拼团价批量设置 */
class DialogBatchSetBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val priceInput: android.widget.EditText = find(R.id.price_input)
    @JvmField val cancelView: android.widget.TextView = find(R.id.cancel_view)
    @JvmField val confirmView: android.widget.TextView = find(R.id.confirm_view)
}
