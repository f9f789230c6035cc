package goods.price

import android.text.InputFilter
import app.databinding.PriceInputBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.adapter.base.DataBindingAdapter
import v6.InputFilters

class PriceInputAdapter : DataBindingAdapter<GoodsSkuItem, PriceInputBinding, BaseViewHolder>(R.layout.price_input, ArrayList()) {
    /**
     * One filter array is shared by every row, and assigning it on each bind replaces any filters
     * the field had.
     */
    val filters = arrayOf<InputFilter>(InputFilters.priceFilter())

    override fun convert(holder: BaseViewHolder, binding: PriceInputBinding, item: GoodsSkuItem) {
        binding.setItem(item)
        binding.etPrice.filters = filters
    }
}
