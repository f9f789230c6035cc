/*
 * Loads the stored shop verification record when the view model is created and spreads it into one
 * live field per value for the page to bind. requestVerifyInfo can be called again to refresh.
 * Each call fills the fields only when data is present, then publishes the whole result in
 * loadState, so loadState observers find the fields already set. VendorVerifyInfoEntity gives
 * every property a default of an empty string or false.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider

/**
 * 店铺认证结果：读出已提交的认证资料与审核状态，图片各自一个地址供页面显示与预览
 */
class BankCardViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val loadState = MutableLiveData<UiModel<VendorVerifyInfoEntity>>()

    /** 认证类型：1 个人 2 个体工商户 3 企业 */
    val vendorRealNameType = StringLiveData()
    /**
     * A plain var, not observable: it changes only inside requestVerifyInfo, so read it after
     * loadState fires.
     */
    var isBDQY = false

    val statusText = StringLiveData()
    val auditRemark = StringLiveData()
    val realName = StringLiveData()
    val idNumber = StringLiveData()
    val companyName = StringLiveData()
    val creditCode = StringLiveData()

    val logoUrl = StringLiveData()
    val primaryPhotoUrl = StringLiveData()
    val secondaryPhotoUrl = StringLiveData()
    val businessPhotoUrl = StringLiveData()
    val headerImageUrl = StringLiveData()
    val frontImageUrl = StringLiveData()
    val backImageUrl = StringLiveData()
    val idCardUrl = StringLiveData()
    val licenseUrl = StringLiveData()

    init {
        // The first request starts here, so creating the view model already begins loading.
        requestVerifyInfo()
    }

    fun requestVerifyInfo() {
        launch {
            val result = loadData(ApiProvider.apiService.getVendorVerifyInfo())
            // With no data, every field keeps its previous value.
            result.data?.let {
                vendorRealNameType.value = it.vendorRealNameType
                isBDQY = it.isBDQY
                // The display text comes from statusStr; the entity's raw status is not copied
                // into any field.
                statusText.value = it.statusStr
                auditRemark.value = it.auditRemark
                realName.value = it.realName
                idNumber.value = it.idNumber
                companyName.value = it.companyName
                creditCode.value = it.creditCode
                logoUrl.value = it.logoUrl
                primaryPhotoUrl.value = it.primaryPhotoUrl
                secondaryPhotoUrl.value = it.secondaryPhotoUrl
                businessPhotoUrl.value = it.businessPhotoUrl
                headerImageUrl.value = it.headerImageUrl
                frontImageUrl.value = it.frontImageUrl
                backImageUrl.value = it.backImageUrl
                idCardUrl.value = it.idCardUrl
                licenseUrl.value = it.licenseUrl
            }
            loadState.value = result
        }
    }
}

/** 已提交的店铺认证资料（个人或企业表单提交的内容）与审核状态 */
data class VendorVerifyInfoEntity(
    val vendorRealNameType: String = "",
    val isBDQY: Boolean = false,
    val status: String = "",
    val statusStr: String = "",
    val auditRemark: String = "",
    val realName: String = "",
    val idNumber: String = "",
    val companyName: String = "",
    val creditCode: String = "",
    val logoUrl: String = "",
    val primaryPhotoUrl: String = "",
    val secondaryPhotoUrl: String = "",
    val businessPhotoUrl: String = "",
    val headerImageUrl: String = "",
    val frontImageUrl: String = "",
    val backImageUrl: String = "",
    val idCardUrl: String = "",
    val licenseUrl: String = ""
)
