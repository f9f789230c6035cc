/*
 * Puts the given message into a loading dialog and makes the back key close that dialog.
 */
package com.solbebex.baselib.ui

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog2.ViewConverter
import com.mibevo.mall.R

internal class LoadingDialogHolder(private val message: String) : ViewConverter() {
    override fun convert(dialogView: View, dialog: DialogFragment) {
        dialogView.findViewById<TextView>(R.id.loading_message).text = message
        // The key listener is attached only if the fragment already holds its Dialog; back is
        // consumed after dismissing, and other keys return false so they keep their default
        // handling.
        dialog.dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }
    }
}
