/*
 * Binds each SecKillSpecItem to a form row, sets the item as the form state, and enables or
 * disables two inputs from a shared editable flag.
 */
package app.seckill

import com.mibevo.mall.R
import app.databinding.AddressFormBinding2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.InputFilters
import ui.adapter.base.DataBindingAdapter

class SecKillSpecAdapter : DataBindingAdapter<SecKillSpecItem, AddressFormBinding2, BaseViewHolder>(R.layout.app_recycle_item_setting_spec_info, ArrayList()) {
    /**
     * Read at bind time, so a change only shows on rows bound afterwards.
     */
    var editable = true

    override fun convertBinding(holder: BaseViewHolder, binding: AddressFormBinding2, item: SecKillSpecItem) {
        binding.setFormState(item)
        // Assigning a fresh array replaces any earlier filters, so recycled rows do not stack
        // them.
        binding.nameInput.filters = arrayOf(InputFilters.decimalInputFilter())
        binding.nameInput.isEnabled=editable
        binding.phoneInput.isEnabled=editable
    }
}
