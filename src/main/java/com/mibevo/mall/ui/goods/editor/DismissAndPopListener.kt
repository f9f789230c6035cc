/*
 * Dialog callback that dismisses the dialog and then pops the fragment's back stack.
 */
package com.mibevo.mall.ui.goods.editor

import android.view.View
import androidx.fragment.app.DialogFragment

class DismissAndPopListener(
    private val fragment: EditGoodsFragment,
) : (View, DialogFragment) -> Unit {

    private fun dismissAndPop(view: View, dialog: DialogFragment) {
        dialog.dismiss()
        // When navController is null, the dialog still closes but nothing is popped.
        fragment.navController?.popBackStack()
    }

    override fun invoke(view: View, dialog: DialogFragment) {
        dismissAndPop(view, dialog)
    }
}
