package com.mibevo.mall.ui.verify

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import app.databinding.CheckableItemBindingBase
import ui.adapter.base.DataBindingAdapter

/**
 * Starts with an empty list. Each row is inflated from item_pair_object_column.
 */
class VerifyRecordAdapter :
    DataBindingAdapter<VerifyViewModel.VerifyItem, CheckableItemBindingBase, BaseViewHolder>(
        layoutResId = R.layout.item_pair_object_column,
        data = arrayListOf()
    ) {

    init {
        j(R.id.title, R.id.name, R.id.checkbox)
    }

    /**
     * Fixed at 0 for every item.
     */
    override var stableId: Long = 0

    override fun convert(
        holder: BaseViewHolder, binding: CheckableItemBindingBase, item: VerifyViewModel.VerifyItem
    ) {
        // The layout's binding expressions read the row's fields from this item.
        binding.item = item
    }
}
