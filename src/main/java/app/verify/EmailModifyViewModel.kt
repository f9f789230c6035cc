/*
 * Holds the email-change form and submits it. submit launches a coroutine that shows a loading
 * dialog, sends email and verifyCode to modifyEmail through loadData, hides the dialog, then posts
 * the outcome to result for observers.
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

class EmailModifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
  /**
   * 要验证的验证码
   */
  val verifyCode = StringLiveData()

  /**
   * 邮箱
   */
  val email = StringLiveData()

  val sendingCode = ToggleLiveData()
  val submitting = ToggleLiveData()

  private val _result = MutableLiveData<UiModel<Any>>()
  val result: LiveData<UiModel<Any>> get() = _result

  fun submit() {

    // The code is read before launch, so it is fixed when submit is called, while email is read
    // only later, when the map is built inside the coroutine.
    val c = verifyCode.value

    launch {
      showLoadingDialog("正在修改")

      val data = loadData(
        ApiProvider.instance.api().modifyEmail(
          mapOf(
            "email" to email.value,
            "verifyCode" to c,
          )
        )
      )

      hideLoading()

      _result.postValue(data.withData(Any()))

    }

  }

  fun clearEmail() {
    email.value = ""
  }

  fun clearVerifyCode() {
    verifyCode.value = ""
  }
}
