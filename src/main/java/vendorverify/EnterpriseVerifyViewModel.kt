/*
 * Backs the business verification form. The screen passes page arguments in through setters and
 * reads and writes form fields through LiveData accessors. It also stores picker results (area
 * ids, dates in millis) and uploaded image URLs back here. When needLoadInfo is true the screen
 * calls loadInfo to prefill from the server. requestAreas serves the area tree from the shared
 * AreaDataSource cache when it has one. submit checks every field in a fixed order and shows the
 * first failure as a toast; otherwise it sends one request whose outcome appears in submitResult.
 */
package vendorverify

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.imageload.uploadResource
import app.network2.ApiProvider
import app.util.DateUtils
import app.util.isValidPhone
import app.util.showShortToast
import area.AreaDataSource
import com.mibevo.mall.repository.entity.AreaEntity
import com.solbebex.baselib.ui.UiStatus

/**
 * 企业/个体工商户认证：营业执照（名称、信用代码、经营地址、有效期、照片）、法人身份证（姓名、号码、有效期、照片）、
 * 手机号与验证码，提交后进入审核
 */
class EnterpriseVerifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private var self = false
    /**
     * Only a value of exactly true is sent as isBDQY true; null counts as false.
     */
    private val agent = MutableLiveData(false)
    /**
     * Sent unchanged as vendorRealNameType.
     */
    private var type = ""

    val companyName = StringLiveData()
    val creditCode = StringLiveData()
    /**
     * Empty when the code is valid or the field is empty, so an untouched field shows no error.
     */
    val creditCodeError = StringLiveData()
    /**
     * Area text from the picker; submit puts it in front of address with no separator.
     */
    private val areaName = StringLiveData()
    val address = StringLiveData()
    private var provinceId = ""
    private var cityId = ""
    private var districtId = ""
    /**
     * Millis of the chosen date; 0 means none chosen and blocks submit.
     */
    private var businessValidDate = 0L
    val businessValidDateText = StringLiveData()
    val legalPersonName = StringLiveData()
    val legalPersonIdCardNo = StringLiveData()
    private var legalPersonIdCardValidDate = 0L
    val legalPersonIdCardValidDateText = StringLiveData()
    private val phone = StringLiveData()
    val code = StringLiveData()

    /**
     * Each URL stays empty until an upload result is stored; submit needs all four.
     */
    private val businessLicenseUrl = StringLiveData()
    private val portraitUrl = StringLiveData()
    private val emblemUrl = StringLiveData()
    private val idCardByHandUrl = StringLiveData()

    /** 正在选图的位置：1 人像面 2 国徽面 3 手持身份证 4 营业执照 */
    private var imageType = 0

    private val areaResult = MutableLiveData<UiModel<List<AreaEntity>>>()
    private val infoResult = MutableLiveData<UiModel<Any>>()
    private val submitResult = MutableLiveData<UiModel<Any>>()

    fun setSelf(value: Boolean) {
        self = value
    }
    fun agent(): MutableLiveData<Boolean> = agent
    fun setType(value: String) {
        type = value
    }
    fun phone(): StringLiveData = phone
    fun areaName(): StringLiveData = areaName
    fun provinceId(): String = provinceId
    fun cityId(): String = cityId
    fun districtId(): String = districtId
    fun setProvinceId(value: String) {
        provinceId = value
    }
    fun setCityId(value: String) {
        cityId = value
    }
    fun setDistrictId(value: String) {
        districtId = value
    }
    fun businessValidDate(): Long = businessValidDate
    /**
     * Updates the stored millis and its display text together.
     */
    fun setBusinessValidDate(value: Long) {
        businessValidDate = value
        businessValidDateText.value = DateUtils.formatDate(value)
    }
    fun legalPersonIdCardValidDate(): Long = legalPersonIdCardValidDate
    fun setLegalPersonIdCardValidDate(value: Long) {
        legalPersonIdCardValidDate = value
        legalPersonIdCardValidDateText.value = DateUtils.formatDate(value)
    }
    fun businessLicenseUrl(): StringLiveData = businessLicenseUrl
    fun portraitUrl(): StringLiveData = portraitUrl
    fun emblemUrl(): StringLiveData = emblemUrl
    fun idCardByHandUrl(): StringLiveData = idCardByHandUrl
    fun setImageType(value: Int) {
        imageType = value
    }
    fun imageType(): Int = imageType
    fun areaResult(): MutableLiveData<UiModel<List<AreaEntity>>> = areaResult
    fun infoResult(): MutableLiveData<UiModel<Any>> = infoResult
    fun submitResult(): MutableLiveData<UiModel<Any>> = submitResult

    /** 修改已提交的资料时要先读出原资料 */
    fun needLoadInfo(): Boolean = self

    fun loadInfo() {
        launch {
            val result = loadData(ApiProvider.apiService.getVendorVerifyInfo())
            // Only these fields are prefilled. Area, ids, address, dates and phone are not, so
            // submit still requires the user to set them.
            result.data?.let {
                companyName.value = it.companyName
                creditCode.value = it.creditCode
                legalPersonName.value = it.realName
                legalPersonIdCardNo.value = it.idNumber
                businessLicenseUrl.value = it.licenseUrl
                portraitUrl.value = it.frontImageUrl
                emblemUrl.value = it.backImageUrl
                idCardByHandUrl.value = it.idCardUrl
            }
            // A placeholder Any() is sent as data, so observers get the status even when the
            // server returned no data.
            infoResult.value = UiModel(result.status, result.message, Any(), result.code)
        }
    }

    /** 统一社会信用代码为 18 位字母数字 */
    fun validateCreditCode(): Boolean {
        // Example: 18 letters or digits pass; 17 characters, or any space or dash, fail.
        val valid = creditCode.value.matches(Regex("[0-9A-Za-z]{18}"))
        creditCodeError.value = if (valid || creditCode.value.isEmpty()) "" else "请输入18位统一社会信用代码"
        return valid
    }

    /** 经营地址的省市区数据（已读过则直接用） */
    fun requestAreas() {
        // A cached list is emitted right away as success, without a request.
        if (AreaDataSource.getAreaList().isNotEmpty()) {
            areaResult.value = UiModel(UiStatus.SUCCESS, "", AreaDataSource.getAreaList())
            return
        }
        launch {
            val result = loadData(ApiProvider.apiService.getAreaList())
            // Only a successful result fills the shared cache; the result is emitted either way,
            // so failures also reach the screen.
            if (result.isSuccess) AreaDataSource.setAreaList(result.data ?: listOf())
            areaResult.value = result
        }
    }

    /** 上传裁切后的图片，返回图片地址（失败为空） */
    suspend fun upload(path: String): String = uploadResource("verify", false, Uri.parse(path))

    fun submit() {
        val message = when {
            companyName.value.isBlank() -> "请输入营业执照名称"
            // Runs validateCreditCode, so a failed submit also shows the error under the field.
            !validateCreditCode() -> "请输入18位统一社会信用代码"
            areaName.value.isBlank() -> "请选择经营地址"
            businessValidDate == 0L -> "请选择营业执照有效期"
            businessLicenseUrl.value.isEmpty() -> "请上传营业执照"
            legalPersonName.value.isBlank() -> "请输入法人姓名"
            // Only the length is checked here: 17 characters fail, and any 18 characters pass this
            // step.
            legalPersonIdCardNo.value.length != 18 -> "请输入正确的法人身份证号码"
            legalPersonIdCardValidDate == 0L -> "请选择法人身份证有效期"
            portraitUrl.value.isEmpty() || emblemUrl.value.isEmpty() || idCardByHandUrl.value.isEmpty() -> "请上传法人身份证照片"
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
            // The loading dialog shown here is hidden once the request returns, before the result
            // is published.
            val result = loadData(
                ApiProvider.apiService.submitVendorVerify(
                    hashMapOf<String, Any>(
                        "vendorRealNameType" to type,
                        "isBDQY" to (agent.value == true),
                        "companyName" to companyName.value.trim(),
                        "creditCode" to creditCode.value.trim(),
                        "provinceId" to provinceId,
                        "cityId" to cityId,
                        "districtId" to districtId,
                        "address" to areaName.value + address.value,
                        "businessValidDate" to businessValidDate,
                        "licenseUrl" to businessLicenseUrl.value,
                        "realName" to legalPersonName.value.trim(),
                        "idNumber" to legalPersonIdCardNo.value.trim(),
                        "validDate" to legalPersonIdCardValidDate,
                        "frontImageUrl" to portraitUrl.value,
                        "backImageUrl" to emblemUrl.value,
                        "idCardUrl" to idCardByHandUrl.value,
                        "phone" to phone.value,
                        "code" to code.value
                    )
                )
            )
            hideLoading()
            submitResult.value = result
        }
    }
}
