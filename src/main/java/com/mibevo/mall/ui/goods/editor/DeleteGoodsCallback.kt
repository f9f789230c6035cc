package com.mibevo.mall.ui.goods.editor

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Confirm button of the delete dialog: closes the dialog and deletes the goods.
 */
class DeleteGoodsCallback(private val fragment: EditGoodsFragment) : (View, DialogFragment) -> Unit {
    override fun invoke(view: View, dialog: DialogFragment) {
        dialog.dismiss()
        fragment.viewModel.deleteGoods()
    }
}
