/*
 * Binds each group-buy SKU to a recycled price-input row, with the SKU as the row's view model and
 * input limited to decimal numbers.
 */
package groupbuy

import android.text.InputFilter
import app.databinding.EditTextFieldBinding
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.DataBindingAdapter
import app.util.InputFilters
import com.mibevo.mall.R

class GroupInputAdapter() :
    DataBindingAdapter<GroupGoodsSku, EditTextFieldBinding, BaseViewHolder>(R.layout.app_recycle_item_group_price) {

    override fun convertBinding(holder: BaseViewHolder, binding: EditTextFieldBinding, item: GroupGoodsSku) {
        binding.setViewModel(item)
        // Assigning a new array replaces any filters the view already had, so recycled rows end up
        // with only the decimal filter.
        binding.input.filters = arrayOf<InputFilter>(InputFilters.decimalFilter())
    }
}
