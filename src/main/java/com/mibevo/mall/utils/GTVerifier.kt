/*
 * Drives a Geetest captcha that must be passed before a verification code is sent to a phone
 * number or email, and then runs the resend countdown. setContactInfo stores the single contact
 * and starts the captcha. The button click then fetches the first-step parameters, and the dialog
 * result carries the solved captcha into the code request. A successful request starts a countdown
 * that updates sendCodeText and sendEnabled, while the failure listener, verifyCallback and
 * gtApiCallback report outcomes. The object observes its host's lifecycle so the timer and the
 * captcha helper are released on destroy.
 */
package com.mibevo.mall.utils

import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.mibevo.mall.repository.entity.GTApi1Entity
import kotlinx.coroutines.launch
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast
import org.json.JSONException
import org.json.JSONObject
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener

class GTVerifier(
    owner: Fragment?,
    activity: AppCompatActivity,
    private val verifyType: Int,
    private val timeoutMillis: Long = 60_000
) :
    UiModelViewModel(SavedStateHandle()), DefaultLifecycleObserver {

    /**
     * Uses the fragment's scope when a fragment is given, otherwise the activity's, so the
     * first-step request in onButtonClick is cancelled along with that host.
     */
    private val lifecycleScope: LifecycleCoroutineScope =
        if (owner == null) activity.lifecycleScope else owner.lifecycleScope

    init {
        // The observer is registered on the same host whose scope is used, so onDestroy below runs
        // when that host is destroyed.
        if (owner == null) {
            activity.lifecycle.addObserver(this);
        } else {
            owner.lifecycle.addObserver(this);
        }
    }

    private var mobile: String? = null
    private var email: String? = null

    /**
     * Starts as "0" and is replaced by the first-step response (or by an empty string when that
     * field is null) before being sent with the code request.
     */
    private var gtServerStatus: String? = "0"


    val sendCodeText = StringLiveData("获取验证码")

    /**
     * 加载中
     */
    val loading = ToggleLiveData(false)
    /**
     * Posted true when a countdown starts and false when it finishes.
     */
    val sendEnabled = ToggleLiveData()

    /** 输入的手机号是否有效（注册页据此放开"获取验证码"） */
    val accountValid = ToggleLiveData(false)

    fun setAccountValid(valid: Boolean) = accountValid.postValue(valid)

    private var onFailure: ((UiModel<Any>) -> Unit)? = null

    /** 验证码没发出去时的回调（带服务端的 code 与 message） */
    fun setOnFailureListener(listener: (UiModel<Any>) -> Unit) {
        onFailure = listener
    }

    /**
     * Holds at most one countdown at a time, because replaceTimer cancels the old one.
     */
    private var timer: CountDownTimer? = null

    private fun createCountDownTimer(): CountDownTimer {
        // Ticks once a second for timeoutMillis. With the default 60_000, a tick at 45_300 ms left
        // shows 45300 / 1000 = 45 seconds.
        return object : CountDownTimer(timeoutMillis, 1000) {
            override fun onFinish() {
                sendEnabled.postValue(false)
                sendCodeText.postValue("重新发送")
            }

            override fun onTick(millisUntilFinished: Long) {
                sendCodeText.postValue("${(millisUntilFinished / 1000)}s重新发送")
            }
        }
    }

    /**
     * Cancels the current timer before storing the new one, so a second successful send never
     * leaves two timers posting to sendCodeText.
     */
    private fun replaceTimer(timer: CountDownTimer?) {
        val it = this.timer
        it?.cancel()
        this.timer = timer
    }

    fun setContactInfo(mobile: String? = null, email: String? = null) {
        // Exactly one contact may be given. If both are non-empty, it only shows a toast and
        // returns without starting the captcha. If both are empty, it still starts the captcha and
        // sends null for each.
        if (!mobile.isNullOrEmpty() && !email.isNullOrEmpty()) {
            showShortToast("手机号和邮箱有且只能有一个")
            return
        }
        this.mobile = mobile
        this.email = email
        captcha.startCustomFlow()

    }

    private val gtDialogConfig: GT3ConfigBean = GT3ConfigBean().apply {
        pattern = 1
        listener = object : GT3Listener() {
            override fun onReceiveCaptchaCode(code: Int) {
            }

            override fun onDialogReady(message: String?) {
                "onDialogReady：${message}"
            }

            override fun onDialogResult(result: String?) {
                "onDialogResult：${result}"
                // A null result is ignored. Otherwise the result is parsed as JSON, and its three
                // geetest fields are read with optString, which yields an empty string for a
                // missing key.
                result?.let { dialogResult ->
                    val optString = JSONObject(dialogResult)
                    // The code request runs on the verifier's own launch rather than the host's
                    // lifecycleScope.
                    this@GTVerifier.launch {
                        showLoadingDialog("正在获取验证码")
                        val map = mutableMapOf<String, Any?>(
                            "type" to verifyType,
                            "secCode" to optString.optString("geetest_seccode"),
                            "validate" to optString.optString("geetest_validate"),
                            "challenge" to optString.optString("geetest_challenge"),
                            "gtServerStatus" to gtServerStatus,
                            "mobile" to mobile,
                            "email" to email,
                        )
                        val provider =
                            ApiProvider.service().verifyCodeRequest(map)
                        val data = provider.loadData()

                        hideLoading()
                        // On success the countdown restarts from timeoutMillis, sendEnabled is set
                        // and the captcha shows its success dialog. On failure it shows the failed
                        // dialog and the failure listener gets the response. verifyCallback
                        // receives every response.
                        if (data.isSuccess) {
                            showShortToast("验证码发送成功")
                            replaceTimer(createCountDownTimer())
                            timer?.start()
                            sendEnabled.postValue(true)
                        }

                        if (data.isSuccess) {
                            captcha.showSuccessDialog()
                        } else {
                            captcha.showFailedDialog()
                            onFailure?.invoke(data)
                        }
                        verifyCallback?.invoke(data)
                    }
                }
            }

            override fun onStatistics(message: String?) {
                "onStatistics：$message"
            }

            override fun onClosed(code: Int) {
                "onClosed：$code"
            }

            override fun onSuccess(message: String?) {
                "onSuccess验证成功回调：${message}"
            }

            override fun onFailed(error: GT3ErrorBean?) {
                "onFailed：$error"
            }

            override fun onButtonClick() {
                (lifecycleScope.launch {

                    val responseEntityLiveData =
                        ApiProvider.service().gt1Request(mapOf("clientType" to "native"))
                    val data = responseEntityLiveData.loadData()
                    if (data.isSuccess) {
                        gtServerStatus = data.data?.gtServerStatus ?: ""
                        // The entity is turned into JSON with Gson and parsed into a JSONObject
                        // for setApi1Json. If parsing fails, null is passed on.
                        val json: JSONObject? = try {
                            JSONObject(Gson().toJson(data.data))
                        } catch (e: JSONException) {
                            e.printStackTrace();
                            null
                        }
                        setApi1Json(json)
                        captcha.getGeetest()
                    }
                    gtApiCallback?.invoke(data)

                })
            }
        }
    }

    /**
     * 验证回调
     */
    var verifyCallback: ((UiModel<Any>) -> Unit)? = null


    /**
     * **
     * 获取验证码
     * **
     */
    var gtApiCallback: ((UiModel<GTApi1Entity>) -> Unit)? = null

    /**
     * Must stay declared after gtDialogConfig, which its initialiser reads, because properties are
     * initialised in declaration order.
     */
    private val captcha = GT3GeetestUtils(activity).apply {
        init(gtDialogConfig)
    }


    /**
     * Cancels and drops the countdown so no tick posts after the host is gone, then releases the
     * captcha helper.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        timer?.cancel()
        replaceTimer(null)
        captcha.destory()
    }

    fun setLoading(b: Boolean) {
        loading.postValue(b)
    }

}
