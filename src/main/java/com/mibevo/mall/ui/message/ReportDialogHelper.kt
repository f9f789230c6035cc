/*
 * Wires the report dialog's buttons: close dismisses the dialog, and submit needs a reason
 * selected in rg_type before it shows a success toast and dismisses.
 */
package com.mibevo.mall.ui.message

import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.mibevo.mall.R
import app.dialog2.ViewConverter
import app.util.showShortToast

/**
 * 举报对话框帮助类
 *
 */
class ReportDialogHelper : ViewConverter() {

    override fun convert(dialogView: View, dialog: DialogFragment) {
        // The RadioGroup is looked up once and captured by the submit lambda, which reads its
        // selection when the button is clicked.
        val rgType = dialogView.findViewById<RadioGroup>(R.id.rg_type)

        dialogView.findViewById<View>(R.id.ivClose).setOnClickListener { closeDialog(dialog, it) }
        dialogView.findViewById<View>(R.id.tvSubmit).setOnClickListener { submitReport(rgType, dialog, it) }
    }

    companion object {

        private fun closeDialog(dialog: DialogFragment, view: View) {
            dialog.dismiss()
        }

        private fun submitReport(rgType: RadioGroup, dialog: DialogFragment, view: View) {
            // checkedRadioButtonId is -1 when no option is checked; the dialog then stays open and
            // shows a prompt toast.
            when (rgType.checkedRadioButtonId) {
                -1 -> showShortToast("请选择举报原因")
                else -> {
                    showShortToast("举报成功")
                    dialog.dismiss()
                }
            }
        }
    }
}
