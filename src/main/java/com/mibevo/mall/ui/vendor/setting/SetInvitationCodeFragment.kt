/*
 * Lets a vendor change the shop invitation code. The navigation arguments seed the view model with
 * the current code and the cant-modify reason. Submitting is enabled only when the input differs
 * from the original and is exactly six characters long. Tapping confirm first checks the input
 * against the StoreCode pattern and then asks for confirmation before calling save. On success,
 * the code is stored, returned to the previous screen under "TAG_INVITATION_CODE", and the screen
 * is popped.
 */
package com.mibevo.mall.ui.vendor.setting

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.mibevo.mall.R
import h4.BankCardArgsBuilder
import i4.BaseVmFragment
import k4.FragmentSetInvitationCodeBinding
import m6.SetInvitationCodeArgs
import m6.SetInvitationCodeViewModel
import o4.ShopStatusStore
import r7.StoreCode
import app.util.NavigationUtils as NavigationHelper
import r7.onClick as setOnClick
import r7.ToastUtils
import app.share.DialogHelper

/**
 * 邀请码
 */
class SetInvitationCodeFragment : BaseVmFragment<FragmentSetInvitationCodeBinding, SetInvitationCodeViewModel>() {

  companion object Navigator {

    fun navigate(controller: NavController?, invitationCode: String, cantModifyReason: String) {
      controller?.let {
        NavigationHelper.navigateSafely(it, BankCardArgsBuilder.actionToSetInvitationCode(invitationCode, cantModifyReason))
      }
    }
  }

  override val viewModel: SetInvitationCodeViewModel by viewModels()

  override val layoutId = R.layout.fragment_set_invitation_code

  val args: SetInvitationCodeArgs by navArgs()

  override fun observeData() {
    viewModel.codeInput.observe(this) {
      // For example, with original "ABC123", the input "ABC124" enables submit, while "ABC123" or
      // "ABC12" does not.
      viewModel.canSubmit.postValue(it != viewModel.originalCode && it.length == 6)
    }
    viewModel.status.observe(this) {
      if (it.isSuccess) {
        // The store and the result are written before popBackStack, so the previous screen can
        // read the new code when it resumes.
        ShopStatusStore.saveInvitationCode(viewModel.codeInput.value)
        setResult("TAG_INVITATION_CODE",viewModel.codeInput.value)
        navController()?.popBackStack()
      }
    }
  }

  override fun initFromArguments() {
    viewModel.setCantModifyReason(args.cantModifyReason)
    viewModel.initialCode.postValue(args.invitationCode)
  }

  override fun initView(savedInstanceState: Bundle?) {
    binding.viewModel = viewModel
    binding.tvConfirm.setOnClick {
      // codeInput must already hold a value here, because !! throws otherwise; a value that fails
      // the pattern only shows a toast.
      if (StoreCode.storeCodePattern().matches(viewModel.codeInput.value!!)) {
        DialogHelper
          .createConfirmDialog(
            title = "确定修改店铺码吗？",
            content = "店铺码仅支持修改一次，请谨慎操作",
            onConfirm = { _, dialog ->
              dialog.dismiss()
              viewModel.save()
            }
          )
          .show(childFragmentManager)
      } else
        ToastUtils.show("店铺码格式不正确，请重新输入")
    }
  }
}
