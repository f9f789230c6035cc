/*
 * Binds each GoodsSkuItem to a price input row, passing the item to the binding as its view model
 * and limiting the input field to the price filter.
 */
package goods.price

import android.text.InputFilter
import app.databinding.PriceInputBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import ui.adapter.base.DataBindingAdapter
import app.util.InputFilters

class PriceInputAdapter : DataBindingAdapter<GoodsSkuItem, PriceInputBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_store_count, ArrayList()) {
    /**
     * One array is created per adapter and shared by every bound row.
     */
    val filters = arrayOf<InputFilter>(InputFilters.priceFilter())

    override fun convertBinding(holder: BaseViewHolder, binding: PriceInputBinding, item: GoodsSkuItem) {
        binding.setViewModel(item)
        // This is reassigned on every bind because recycled rows reuse the same field.
        binding.inputField.filters = filters
    }
}
