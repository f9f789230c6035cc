/*
 * Fills the store-auth dialog with either rejected or under-review text and icon, chosen by the
 * flag given to the constructor. In both cases the action button opens the verification result
 * screen through the owning fragment's navController and then dismisses the dialog.
 */
package com.mibevo.mall.ui.vendor.pay

import android.view.View
import androidx.fragment.app.DialogFragment
import com.mibevo.mall.ui.vendor.verification.VendorVerifyResultFragment
import k4.DialogStoreAuthBinding
import app.dialog2.BindingViewConverter as BindingDialogCallback

/**
 * 认证结果回调
 */
class VerifyResultDialog(
    private val isRejected: Boolean,
    private val fragment: PayConfigForWXFragment
) : BindingDialogCallback<DialogStoreAuthBinding>() {
    override fun convert(dialogView: View, dialogBinding: DialogStoreAuthBinding, dialog: DialogFragment) {
        if (this.isRejected) {
            dialogBinding.ivStatus.setImageResource(2131165532)
            dialogBinding.tvTitle.setText("店铺认证失败")
            dialogBinding.tvContent.setText("感谢您入驻示例商城！\n您的店铺认证审核失败，请按照失败原因尽快进行修改")
            dialogBinding.tvAction.setText("去修改")
        } else {
            dialogBinding.ivStatus.setImageResource(2131165533)
            dialogBinding.tvTitle.setText("店铺认证审核中")
            dialogBinding.tvContent.setText("感谢您入驻示例商城！\n我们已经收到您的认证申请，会尽快将审核结果告知您，请耐心等待哦")
            dialogBinding.tvAction.setText("去查看")
        }
        dialogBinding.tvAction.setOnClickListener {
            // Navigation happens before dismiss, using the controller of the fragment that was
            // passed in rather than the dialog's own.
            VendorVerifyResultFragment.navigate(fragment.navController())
            dialog.dismiss()
        }
    }
}
