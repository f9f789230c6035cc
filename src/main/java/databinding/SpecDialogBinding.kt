/*
 * Exposes the batch price and stock dialog's two inputs and two buttons, found by id at
 * construction; it wires no data, so callers read the inputs directly.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/dialog_batch_spec: 批量设置秒杀价与库存 */
class SpecDialogBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val priceInput: android.widget.EditText = find(R.id.price_input)
    @JvmField val stockInput: android.widget.EditText = find(R.id.stock_input)
    @JvmField val cancelButton: android.widget.TextView = find(R.id.cancel_button)
    @JvmField val confirmButton: android.widget.TextView = find(R.id.confirm_button)
}
