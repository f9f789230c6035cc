package com.mibevo.mall.ui.goods.editor

/**
 * Hands an id chosen elsewhere to the editor's view model as its group id.
 */
class SelectedIdCallback(private val fragment: EditGoodsFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.viewModel.setGroupId(id)
    }
}
