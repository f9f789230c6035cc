/*
 * Binds one EditableSkuEntity per row into GoodsEditorBinding2 and attaches input filters to four
 * of its edit fields. The filter arrays are built once per adapter and shared by all rows.
 * optionalHint chooses which weight hint editDesc shows. setOptionalHint only affects rows bound
 * after the call.
 */
package app.classify

import android.text.InputFilter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mibevo.mall.R
import com.mibevo.mall.ui.goods.editor.EditableSkuEntity

import app.databinding.GoodsEditorBinding2
import app.util.InputFilters
import app.util.RegexInputFilter
import ui.adapter.base.DataBindingAdapter

class WeightInputAdapter : DataBindingAdapter<EditableSkuEntity, GoodsEditorBinding2, BaseViewHolder>(R.layout.app_recycle_item_sku_detail, ArrayList()) {

    private val integerFilters = arrayOf(InputFilters.integerFilter())
    private val decimalFilters = arrayOf(InputFilters.decimalFilter())
    /**
     * Caps input at 50 characters and passes each edit through a RegexInputFilter built from the
     * given character class.
     */
    private val codeFilters = arrayOf(
        InputFilter.LengthFilter(50),
        RegexInputFilter("[0-9a-zA-Z-_]".toRegex()),
    )
    private var optionalHint = true

    override fun convertBinding(holder: BaseViewHolder, binding: GoodsEditorBinding2, item: EditableSkuEntity) {
        binding.editDesc.hint = if (optionalHint) "请输入重量(选填)" else "请输入重量"
        binding.setEditor(item)
        binding.editDesc.filters = integerFilters
        binding.editStock.filters = decimalFilters
        binding.editName.filters = decimalFilters
        binding.editPrice.filters = codeFilters
    }

    public fun setOptionalHint(optional: Boolean) {
        optionalHint = optional
    }
}
