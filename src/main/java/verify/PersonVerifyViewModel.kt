/*
 * Holds the personal verification form as live values, checks them in a fixed order and sends them
 * as one map to the submit call. The page calls setPrimaryFlag before loadData. With the flag
 * false, loadData reports success at once. Otherwise it fetches the stored record and prefills the
 * name, the number and the two ID-card images. pickingImageType holds which of the five image
 * slots is being filled, and uploadImage returns an address for the chosen file. submit shows the
 * first failed check as a toast; otherwise it sends the map and puts the result in submitResult.
 */
package verify

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.imageload.uploadResource
import app.network2.ApiProvider
import app.util.DateUtils
import app.util.isValidPhone
import app.util.showShortToast

/**
 * 个人认证：姓名、证件类型与号码、有效期、证件照片（按证件类型不同），手机号与验证码，提交后进入审核
 */
class PersonVerifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 证件类型 */
    data class CertificateType(val code: String, val name: String)

    /**
     * Code "1" is the only one submit treats as an ID card; every other code takes the passport
     * path.
     */
    val certificateTypes = listOf(CertificateType("1", "身份证"), CertificateType("2", "护照"))
    /**
     * Starts on the ID-card entry, so the type code and its display name agree before any
     * selection.
     */
    val certificateType = StringLiveData("1")
    val certificateName = StringLiveData("身份证")

    val realName = StringLiveData()
    val idNumber = StringLiveData()
    /**
     * Stays 0 until updateValidDate runs; submit treats 0 as no date chosen.
     */
    var validDate = 0L
    val validDateText = StringLiveData()
    val phone = StringLiveData()
    val code = StringLiveData()

    /** 身份证：人像面、国徽面、手持；护照：护照页、手持 */
    val portraitUrl = StringLiveData()
    val emblemUrl = StringLiveData()
    val idCardByHandUrl = StringLiveData()
    val passportUrl = StringLiveData()
    val passportByHandUrl = StringLiveData()

    /** 正在选图的位置：1 人像面 2 国徽面 3 手持身份证 4 护照 5 手持护照 */
    var pickingImageType = 0

    /** 修改已提交的资料时先读出原资料 */
    private var primaryFlag = false
    /**
     * Sent as isBDQY; a null value counts as false.
     */
    val secondaryFlag = MutableLiveData(false)

    val loading = ToggleLiveData(true)
    val loadResult = MutableLiveData<UiModel<Any>>()
    val submitResult = MutableLiveData<UiModel<Any>>()

    fun setPrimaryFlag(value: Boolean) {
        primaryFlag = value
    }

    fun loadData() {
        launch {
            // loadResult is set on both paths, so an observer waiting on it always gets a value.
            if (!primaryFlag) {
                loadResult.value = UiModel(com.solbebex.baselib.ui.UiStatus.SUCCESS, "", Any())
                return@launch
            }
            // Only the name, the number and the ID-card front and back are refilled; the passport
            // images, the hand-held photo, the phone and the code stay as they were.
            val result = loadData(ApiProvider.apiService.getVendorVerifyInfo())
            result.data?.let {
                realName.value = it.realName
                idNumber.value = it.idNumber
                portraitUrl.value = it.frontImageUrl
                emblemUrl.value = it.backImageUrl
            }
            // The payload is replaced by Any(), so only the status, message and code reach the
            // observer.
            loadResult.value = UiModel(result.status, result.message, Any(), result.code)
        }
    }

    fun selectCertificateType(type: CertificateType) {
        certificateType.value = type.code
        certificateName.value = type.name
    }

    fun updateValidDate(date: Long) {
        validDate = date
        validDateText.value = DateUtils.formatDate(date)
    }

    /** 上传裁切后的图片，返回图片地址（失败为空） */
    suspend fun uploadImage(path: String): String = uploadResource("verify", false, Uri.parse(path))

    fun submit() {
        val isIdCard = certificateType.value == "1"
        // Checks run top to bottom and only the first failure is shown. For example, an ID card
        // with a 17-character number and no date reports the number, not the date.
        val message = when {
            realName.value.isBlank() -> "请输入真实姓名"
            idNumber.value.isBlank() -> "请输入证件号码"
            // For ID cards only the length is checked (exactly 18 characters); a passport number
            // passes if it is not blank.
            isIdCard && idNumber.value.length != 18 -> "请输入正确的身份证号码"
            validDate == 0L -> "请选择证件有效期"
            isIdCard && (portraitUrl.value.isEmpty() || emblemUrl.value.isEmpty() || idCardByHandUrl.value.isEmpty()) -> "请上传证件照片"
            !isIdCard && (passportUrl.value.isEmpty() || passportByHandUrl.value.isEmpty()) -> "请上传证件照片"
            !phone.value.isValidPhone() -> "请输入正确的手机号"
            code.value.isBlank() -> "请输入验证码"
            else -> null
        }
        if (message != null) {
            showShortToast(message)
            return
        }
        launch {
            showLoadingDialog()
            // For a passport, frontImageUrl carries the passport page, backImageUrl is empty and
            // idCardUrl carries the hand-held photo. Name and number are trimmed, but phone and
            // code are sent as typed.
            val result = loadData(
                ApiProvider.apiService.submitVendorVerify(
                    hashMapOf<String, Any>(
                        "vendorRealNameType" to "1",
                        "isBDQY" to (secondaryFlag.value == true),
                        "certificateType" to certificateType.value,
                        "realName" to realName.value.trim(),
                        "idNumber" to idNumber.value.trim(),
                        "validDate" to validDate,
                        "frontImageUrl" to if (isIdCard) portraitUrl.value else passportUrl.value,
                        "backImageUrl" to if (isIdCard) emblemUrl.value else "",
                        "idCardUrl" to if (isIdCard) idCardByHandUrl.value else passportByHandUrl.value,
                        "phone" to phone.value,
                        "code" to code.value
                    )
                )
            )
            // The dialog is hidden only after loadData returns; submitResult then receives the
            // whole result.
            hideLoading()
            submitResult.value = result
        }
    }
}
