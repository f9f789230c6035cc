package goods.price

import app.databinding.GoodsSkuItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import app.util.InputFilters
import ui.adapter.base.DataBindingAdapter

class GoodsSkuAdapter : DataBindingAdapter<GoodsSkuItem, GoodsSkuItemBinding, BaseViewHolder>(R.layout.goods_sku_item, ArrayList()) {
    /**
     * A single filter array, shared by every row.
     */
    private val filters = arrayOf(InputFilters.countInputFilter())

    override fun convertBinding(holder: BaseViewHolder, binding: GoodsSkuItemBinding, item: GoodsSkuItem) {
        binding.item = item
        // Set on each bind so every recycled input keeps the count filter.
        binding.etNewStockCount.filters = filters
    }

}
