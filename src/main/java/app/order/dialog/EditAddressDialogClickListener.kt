/*
 * Dialog click callback typed as a two-argument function, so it can be passed where a (View,
 * DialogFragment) -> Unit is expected; it opens the add screen and then closes the dialog.
 */
package app.order.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import com.mibevo.mall.ui.vendor.torroto.EditTorroToFragment

class EditAddressDialogClickListener(
    private val controller: NavController
) : Function2<View, DialogFragment, Unit> {
    override fun invoke(view: View, dialog: DialogFragment) {
        onEditAddressClick(view, dialog)
    }

    fun onEditAddressClick(view: View, dialog: DialogFragment) {
        EditTorroToFragment.navigateToAdd(controller)
        dialog.dismiss()
    }
}
