/*
 * Binds each GoodsSkuItem to a row layout through data binding and limits what can be typed into
 * the new-stock field with a count input filter.
 */
package goods.price

import app.databinding.RecycleItemModifyPriceBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import app.util.InputFilters
import ui.adapter.base.DataBindingAdapter

class GoodsSkuAdapter : DataBindingAdapter<GoodsSkuItem, RecycleItemModifyPriceBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_price, ArrayList()) {
    /**
     * One filter array is built for the adapter and reused on every bind.
     */
    private val filters = arrayOf(InputFilters.countInputFilter())

    override fun convertBinding(holder: BaseViewHolder, binding: RecycleItemModifyPriceBinding, item: GoodsSkuItem) {
        binding.item = item
        binding.etNewStockCount.filters = filters
    }

}
