/*
 * Lists gift rows whose content comes entirely from the bound layout, plus per-row minus, add and
 * delete click targets.
 */
package app.promotion

import com.mibevo.mall.R
import com.mibevo.mall.base.adapter.BaseViewHolder
import com.mibevo.mall.repository.entity.GiftInfoEntity
import app.databinding.GiftItemBinding
import ui.adapter.base.DataBindingAdapter

/**
 * 赠品列表
 */
class GiftListAdapter(list: MutableList<GiftInfoEntity>) :
    DataBindingAdapter<GiftInfoEntity, GiftItemBinding, BaseViewHolder>(
        R.layout.app_recycle_item_dialog_select_gift, list
    ) {

    init {
        // Taps on these three icons are reported through the adapter's child click callback.
        addChildClickViewIds(R.id.minusIcon, R.id.addIcon, R.id.deleteIcon)
    }

    override fun convertBinding(holder: BaseViewHolder, binding: GiftItemBinding, item: GiftInfoEntity) {
        // All row content and state come from the layout's binding expressions on the gift.
        binding.setGift(item)
    }


}
