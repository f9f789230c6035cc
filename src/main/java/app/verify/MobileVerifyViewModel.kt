/*
 * Checks an SMS code for a given mobile number. submit shows a loading dialog, sends mobile and
 * verifyCode to verifyMobile through loadData, hides the dialog and posts the outcome to result.
 */
package app.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider

class MobileVerifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
  /**
   * 要验证的手机号码
   */
  var mobile = ""

  val verifyCode = StringLiveData()

  private val _result = MutableLiveData<UiModel<Any>>()
  val result: LiveData<UiModel<Any>> get() = _result

  fun clearVerifyCode() {
    verifyCode.value = ""
  }

  fun submit() {
    launch {
      showLoadingDialog("正在验证")
      val data = loadData(
        ApiProvider.instance.api().verifyMobile(
          mapOf(
            "mobile" to mobile,
            "verifyCode" to verifyCode.value,
          )
        )
      )
      hideLoading()

      _result.postValue(data.withData(Any()))
    }

  }
}
