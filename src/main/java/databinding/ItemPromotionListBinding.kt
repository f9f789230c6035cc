/*
 * Binding for one discount-goods row, which the list reuses for different items. setItem swaps in
 * the current PromotionEntity and copies its inputDiscount into the input. A single watcher, added
 * on the first call, writes typed text back into whichever item is current at that moment.
 */
package databinding

import android.view.View
import com.mibevo.mall.R

/** layout/item_promotion_list: 限时折扣商品行：折扣输入与 item.inputDiscount 双向同步 */
class ItemPromotionListBinding(root: View) : PromotionBindingBase(root) {
    @JvmField val ivGoodsImg: android.widget.ImageView = find(R.id.iv_goods_img)
    @JvmField val tvName: android.widget.TextView = find(R.id.tv_name)
    @JvmField val tvPriceMin: android.widget.TextView = find(R.id.tv_price_min)
    @JvmField val tvDraft: android.widget.TextView = find(R.id.tv_draft)
    @JvmField val tvDiscountNum: android.widget.TextView = find(R.id.tv_discount_num)
    @JvmField val tvDiscount: android.widget.TextView = find(R.id.tv_discount)
    @JvmField val etInput: android.widget.EditText = find(R.id.et_input)
    @JvmField val tvSelect: android.widget.TextView = find(R.id.tv_select)
    @JvmField val tvDiscountTip: android.widget.TextView = find(R.id.tv_discount_tip)
    @JvmField val tvAdd: android.widget.TextView = find(R.id.tv_add)
    @JvmField val tvSub: android.widget.TextView = find(R.id.tv_sub)
    @JvmField val imageDelete: android.widget.ImageView = find(R.id.image_delete)
    @JvmField val tvActivityAlert: android.widget.TextView = find(R.id.tv_activity_alert)
    /**
     * The watcher reads this on every edit, so after a rebind, typing goes to the new item.
     */
    private var item: com.mibevo.mall.repository.entity.PromotionEntity? = null
    private var watching = false
    fun setItem(value: com.mibevo.mall.repository.entity.PromotionEntity?) {
        // This is assigned before the setText below. That setText fires the watcher, which
        // compares against the new item's own value and writes nothing; in the reverse order the
        // old item would receive the new item's discount.
        item = value
        val text = value?.inputDiscount?.get().orEmpty()
        // A null item or null discount shows an empty input. Setting the text only when it differs
        // keeps the cursor in place and avoids an extra pass through the watcher.
        if (etInput.text.toString() != text) etInput.setText(text)
        // Keeps watchers from stacking up when the row is bound again.
        if (!watching) {
            watching = true
            etInput.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // With no item bound yet, edits stay only in the view.
                    val current = item ?: return
                    if (current.inputDiscount.get() != s?.toString()) current.inputDiscount.set(s?.toString())
                }
            })
        }
    }
}
