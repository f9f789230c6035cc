package app.seckill

import app.R
import app.databinding.AddressFormBinding2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import filter.InputFilters
import ui.adapter.base.DataBindingAdapter

class SecKillSpecAdapter : DataBindingAdapter<SecKillSpecItem, AddressFormBinding2, BaseViewHolder>(R.layout.address_form, ArrayList()) {
    var editable = true

    override fun convert(holder: BaseViewHolder, binding: AddressFormBinding2, item: SecKillSpecItem) {
        binding.formState = item
        // Filters are set on every bind because rows are reused. This replaces any earlier filters
        // on nameInput.
        binding.nameInput.filters = arrayOf(InputFilters.decimalInputFilter())
        // editable is read only at bind time, so changing it affects only rows bound afterwards.
        binding.nameInput.isEnabled=editable
        binding.phoneInput.isEnabled=editable
    }
}
