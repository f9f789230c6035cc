/*
 * Binds each DistributionSkuEntity to its data-binding item and limits the item's input to decimal
 * text. Taps on tv_clear and tv_ok are reported as child clicks, with the click interval read from
 * itemId.
 */
package distribution

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import app.databinding.BaseItemBinding
import app.util.InputFilters
import ui.adapter.base.DataBindingAdapter

class SearchFilterAdapter : DataBindingAdapter<DistributionSkuEntity, BaseItemBinding, BaseViewHolder>(R.layout.app_recycle_item_sku_detail_distribution, mutableListOf()) {

    /**
     * One filter array is shared by every bound input.
     */
    private val filters = arrayOf(
            InputFilters.createDecimalFilter()
    )

    override fun convertBinding(holder: BaseViewHolder, binding: BaseItemBinding, item: DistributionSkuEntity) {
        with(binding) {
            setViewModel(item)
            input.filters = filters
        }
    }

    init {
        addChildClickViewIds(R.id.tv_clear, R.id.tv_ok)
    }

    /**
     * Whatever itemId holds is used as the interval in milliseconds; it is 0 until set.
     */
    override fun getClickIntervalMillis(): Long = itemId

    var itemId = 0L
}
