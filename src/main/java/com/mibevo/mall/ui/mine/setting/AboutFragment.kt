/*
 * Shows an about page that binds its view model to the layout and routes taps: one text dials a
 * phone number after confirmation, another copies an email, and two containers either start an
 * update check or open the app market. The update result is observed once the page shows: a
 * success with needUpdate opens an update dialog, anything else successful gives a toast.
 */
package com.mibevo.mall.ui.mine.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.ui.BaseStatusFragment
import app.databinding.ToolbarFrameBinding
import app.share.AppUtils
import app.share.DialogHelper
import app.common.state.observeSuccess
import app.ui.AboutViewModel
import app.update.AppUpdateChecker
import app.util.NavigationUtils
import app.util.copyToClipboard
import app.util.showShortToast
import com.mibevo.mall.R

/**
 * 关于我们
 *
 */
class AboutFragment : BaseStatusFragment<ToolbarFrameBinding, AboutViewModel>() {

  /**
   * createViewModel returns this same fragment-scoped instance, so binding, clicks and observer
   * share one state.
   */
  override val viewModel: AboutViewModel by viewModels()

  override val layoutId: Int = R.layout.app_fragment_about

  override fun createViewModel(): AboutViewModel = viewModel

  override fun onPageShow() {
    // Failed results or null data show nothing.
    createViewModel().updateResult.observeSuccess(this) { result ->
      if (result.isSuccess) {
        result.data?.let { entity ->
          if (entity.needUpdate) {
            getHostActivity()?.let { AppUpdateChecker(it).showUpdateDialog(entity) }
          } else {
            showShortToast("已经是最新版本")
          }
        }
      }
    }
  }

  override fun init(bundle: Bundle?) {
    requireBinding().setViewModel(createViewModel())

    // secondaryText dials and primaryText copies, despite the names.
    requireBinding().secondaryText.setOnClickListener(::onCallClick)

    requireBinding().primaryText.setOnClickListener(::onCopyClick)

    requireBinding().centerContainer.setOnClickListener {
      createViewModel().checkUpdate()
    }
    requireBinding().bottomContainer.setOnClickListener {
      activity?.let { AppUtils.openAppMarket(it, it.packageName) }
    }
  }

  /**
   * 拨号
   *
   */
  private fun onCallClick(view: View) {
    // Phone is read again at confirm time, so the number dialed is the current value.
    val dialog = DialogHelper.createContentConfirmDialog(
      content = createViewModel().phone.value,
      confirmText = "拨打",
      onConfirm = { _, d ->
        d.dismiss()
        context?.let {
          // Skipped when the fragment has lost its context.
          NavigationUtils.callPhone(it, createViewModel().phone.value)
        }
      }
    )
    dialog.show(childFragmentManager)
  }

  /**
   * 复制
   *
   */
  private fun onCopyClick(view: View) {
    // The email is used as both clip label and text.
    copyToClipboard(createViewModel().email.value, createViewModel().email.value)
    showShortToast("复制成功")
  }

  companion object {

    /**
     * 导航去 "关于我们" 页面
     *
     * @param navController 导航控制器
     */
    fun navigate(navController: NavController?) {
      // A null controller makes this do nothing.
      navController?.let { NavigationUtils.navigateSafely(it, MineSettingDirections.actionAboutUs()) }
    }
  }
}
