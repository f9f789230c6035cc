/*
 * Holds the login form's fields and runs three network flows: fetching the GT server status,
 * sending a verification code and logging in. fetchGtServerStatus stores gtServerStatus, which
 * sendVerifyCode and login both forward; until a successful fetch it stays "0". A successful login
 * updates PermissionCache and may save the user to UserSession before the result reaches
 * loginResult, while code requests post to sendCodeResult. One CountDownTimer, always swapped
 * through setTimer, drives sendCodeText and countingDownFlag for the 60-second resend countdown
 * and is cancelled in onCleared.
 */
package app.account

import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider
import app.util.getScreenHeight
import app.util.getScreenWidth
import app.util.showShortToast
import app.share.PermissionCache
import com.mibevo.mall.repository.entity.GTApi1Entity
import com.mibevo.mall.repository.entity.LoginEntity
import com.mibevo.mall.repository.entity.UserEntity
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import session.UserSession

class LoginViewModel(savedState: SavedStateHandle) : UiModelViewModel(savedState) {
    val loginType = IntLiveData(0)
    val mobile = StringLiveData() // 手机号
    val clearVisible = ToggleLiveData()
    val password = StringLiveData() // 密码
    val passwordVisible = ToggleLiveData()
    val verifyCode = StringLiveData() // 验证码
    val countingDown = ToggleLiveData()
    val agreement = ToggleLiveData(false)
    private var timer: CountDownTimer? = null
    var counting = false
        private set
    /**
     * Initial value sent by both requests until fetchGtServerStatus succeeds.
     */
    private var gtServerStatus = "0"

    private val _gtResult = MutableLiveData<UiModel<GTApi1Entity>>()
    val gtResult: LiveData<UiModel<GTApi1Entity>>
        get() = _gtResult

    fun fetchGtServerStatus() {
        launch {
            val res = loadData(ApiProvider.api().getGtApi1(mapOf("clientType" to "native")))
            if (res.isSuccess) {
                // On success a null data field yields an empty string, not the previous value; on
                // failure the old value is kept.
                gtServerStatus = res.data?.gtServerStatus ?: ""
            }
            // Posted on failure as well, so the observer sees every outcome.
            _gtResult.postValue(res)
        }
    }

    fun login(secCode: String, validate: String, challenge: String) {
        launch {
            showLoadingDialog("正在登录")
            val res = loadData(
                ApiProvider.api().login(
                    mapOf(
                        "username" to mobile.value,
                        "password" to password.value,
                        "mobileSafeCode" to verifyCode.value,
                        "loginType" to if (loginType.value == 0) 1 else 5,
                        "clientType" to "native",
                        "secCode" to secCode,
                        "validate" to validate,
                        "challenge" to challenge,
                        "gtServerStatus" to gtServerStatus,
                        "manufacturer" to Build.MANUFACTURER,
                        "equipmentModel" to Build.MODEL,
                        "screenWidth" to getScreenWidth(),
                        "screenHeight" to getScreenHeight(),
                        "os" to "Android",
                        "osVersion" to Build.VERSION.SDK_INT
                    )
                )
            )
            // Permissions are refreshed for any successful response carrying data, but the user is
            // saved only when both vendorId and imId are non-empty; otherwise the session is left
            // as it was.
            if (res.isSuccess) {
                res.data?.let { data ->
                    PermissionCache.updatePermissions(data.sellerMenuListRespDTOList.map { it.code })
                    if (data.vendorId.isNotEmpty() && data.imId.isNotEmpty()) {
                        with(data) {
                            UserSession.saveUser(
                                UserEntity(
                                    id = id,
                                    username = username,
                                    nickName = nickName,
                                    avatar = avatar,
                                    email = email,
                                    vendorId = vendorId,
                                    vendorName = vendorName,
                                    imId = imId
                                )
                            )
                        }

                    }
                }
            }
            // Posted for failures too, and before hideLoading runs.
            _loginResult.postValue(res)
            hideLoading()
        }
    }

    fun sendVerifyCode(secCode: String, validate: String, challenge: String) {
        launch {
            showLoadingDialog("正在获取验证码")
            val params = mutableMapOf<String, Any?>(
                "type" to "12",
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus,
                "mobile" to mobile.value
            )
            val res = loadData(ApiProvider.api().sendVerifyCode(params))
            // Unlike login, the loader is hidden before the toast and the result post.
            hideLoading()
            if (res.isSuccess) {
                showShortToast("验证码发送成功")
            }
            _sendCodeResult.postValue(res)
        }
    }

    /**
     * Stops and drops the timer but leaves countingDownFlag and sendCodeText at their current
     * values.
     */
    fun cancelCountdown() {
        timer?.cancel()
        setTimer(null)
    }

    /**
     * Cancelling the old timer first keeps at most one countdown held here running; passing null
     * just stops the current one.
     */
    fun setTimer(t: CountDownTimer?) {
        timer?.cancel()
        timer = t
    }

    /**
     * Runs 60 s in 1 s ticks. Values are posted, so ticks may arrive off the main thread.
     */
    fun createTimer(): CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: with 42 500 ms left the text reads "42s重新发送".
            sendCodeText.postValue("${millisUntilFinished / 1000}s重新发送")
        }

        // Clears the counting flag and switches the button text to the resend label.
        override fun onFinish() {
            countingDownFlag.postValue(false)
            sendCodeText.postValue("重新发送")
        }
    }

    /**
     * Because setTimer cancels first, calling this again restarts the countdown from 60 s.
     */
    fun startCountdown() {
        setTimer(createTimer())
        timer?.start()
        countingDownFlag.postValue(true)
    }

    /**
     * Cancelling here keeps the timer from posting to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }

    private val _sendCodeResult = MutableLiveData<UiModel<Any>>()
    val sendCodeResult: LiveData<UiModel<Any>>
        get() = _sendCodeResult
    /**
     * Default button text before any countdown runs.
     */
    val sendCodeText = StringLiveData("获取验证码")
    private val sendEnabled = ToggleLiveData(false)

    private val _loginResult = MutableLiveData<UiModel<LoginEntity>>()
    val loginResult: LiveData<UiModel<LoginEntity>>
        get() = _loginResult
    val countingDownFlag = ToggleLiveData()

}
