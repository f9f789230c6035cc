/*
 * Fills the loading dialog's layout with a message and lets the back key close the dialog. convert
 * writes the text into loading_message, then installs a key listener that routes to onKeyDismiss.
 */
package com.solbebex.baselib.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog2.ViewConverter
import com.mibevo.mall.R

class LoadingDialogConfig(private val message: String) : ViewConverter() {
    override fun convert(dialogView: View, dialog: DialogFragment) {
        dialogView.findViewById<TextView>(R.id.loading_message).text = message

        // The platform dialog is null until the DialogFragment has created it, and in that case no
        // key listener is installed.
        dialog.dialog?.setOnKeyListener { di, keyCode, event -> onKeyDismiss(dialog, di, keyCode, event) }
    }

    companion object{
        fun onKeyDismiss(
            dialog : DialogFragment,
            dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?
        ): Boolean {
            // Returning true marks the back key as consumed, while any other key returns false and
            // stays unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return true
            }
            return false
        }
    }

}
