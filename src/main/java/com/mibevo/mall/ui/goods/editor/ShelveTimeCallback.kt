package com.mibevo.mall.ui.goods.editor

/**
 * Hands the picked shelve time to the view model, which also updates the shown text.
 */
class ShelveTimeCallback(private val fragment: EditGoodsFragment) : (Long) -> Unit {
    override fun invoke(time: Long) {
        fragment.viewModel.setExpectOnSaleTime(time)
    }
}
