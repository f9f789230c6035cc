package com.mibevo.mall.ui.verify

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import app.databinding.CheckableItemBindingBase
import ui.adapter.base.DataBindingAdapter

/**
 * Starts with an empty list. Each row is inflated from app_recycle_item_verify_rights.
 */
class VerifyRecordAdapter :
    DataBindingAdapter<VerifyViewModel.VerifyItem, CheckableItemBindingBase, BaseViewHolder>(
        layoutResId = R.layout.app_recycle_item_verify_rights,
        data = arrayListOf()
    ) {

    init {
        // The fragment's child-click handler answers the add and reduce buttons.
        addChildClickViewIds(R.id.icon_add, R.id.icon_reduce)
    }

    /**
     * Fixed at 0 for every item.
     */
    var stableId: Long = 0

    override fun convertBinding(
        holder: BaseViewHolder, binding: CheckableItemBindingBase, item: VerifyViewModel.VerifyItem
    ) {
        // The layout's binding expressions read the row's fields from this item.
        binding.setViewModel(item)
    }
}
