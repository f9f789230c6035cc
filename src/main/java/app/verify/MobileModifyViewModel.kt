/*
 * Holds the mobile-change form and submits it. The UI fills mobile and verifyCode, and submit
 * shows a loading dialog, sends both to modifyMobile through loadData, hides the dialog and posts
 * the outcome to result.
 */
package app.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

class MobileModifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
  /**
   * 要验证的短信验证码
   */
  val verifyCode = StringLiveData()

  /**
   * 手机号码
   */
  val mobile = StringLiveData()

  val sendingCode = ToggleLiveData()
  val submitting = ToggleLiveData()

  private val _result = MutableLiveData<UiModel<Any>>()
  val result: LiveData<UiModel<Any>> get() = _result

  fun submit() {

    // The code is read before launch, so it is fixed when submit is called, while mobile is read
    // only later, when the map is built inside the coroutine.
    val c = verifyCode.value

    launch {
      showLoadingDialog("正在修改")

      val data = loadData(
        ApiProvider.instance.api().modifyMobile(
          mapOf(
            "mobile" to mobile.value,
            "verifyCode" to c,
          )
        )
      )

      hideLoading()

      _result.postValue(data.withData(Any()))
    }

  }

  fun clearMobile() {
    mobile.value = ""
  }

  fun clearVerifyCode() {
    verifyCode.value = ""
  }
}
