package groupbuy

import android.text.InputFilter
import app.databinding.EditTextFieldBinding
import com.mibevo.mall.base.adapter.BaseViewHolder
import ui.adapter.base.DataBindingAdapter
import filter.InputFilters

class GroupInputAdapter() :
    DataBindingAdapter<GroupGoodsSku, EditTextFieldBinding, BaseViewHolder>(R.layout.edit_text_field) {

    override fun convertBinding(holder: BaseViewHolder, binding: EditTextFieldBinding, item: GroupGoodsSku) {
        binding.item = item
        // Assigning replaces every existing filter, including any set in the layout, on each bind.
        binding.editText.filters = arrayOf<InputFilter>(InputFilters.decimalFilter())
    }
}
