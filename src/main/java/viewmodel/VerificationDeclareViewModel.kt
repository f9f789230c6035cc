/*
 * Fetches the declaration image for a verification type and exposes its address. Each assignment
 * to vendorRealNameType starts a request, even when the value is the same. isModify and isBDQY are
 * only stored here. VerificationDeclareFragmentArgs reads all three values from a bundle, using an
 * empty string and false for missing keys.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider

/**
 * 认证声明：按认证类型（1 个人 2 个体工商户 3 企业）显示声明图，确认后进入对应的认证表单
 */
class VerificationDeclareViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /** 认证类型；设置后读取该类型的声明图 */
    var vendorRealNameType: String = ""
        set(value) {
            // The field is set before loadDeclare, so the request carries the new type.
            field = value
            loadDeclare()
        }
    var isModify = false
    var isBDQY = false

    val declareImageUrl = StringLiveData()

    private fun loadDeclare() {
        launch {
            val result = loadData(ApiProvider.apiService.getVerifyDeclare(hashMapOf<String, Any>("type" to vendorRealNameType)))
            result.data?.let { declareImageUrl.value = it.declareImageUrl }
        }
    }
}

/** 声明图 */
data class VerifyDeclareEntity(val declareImageUrl: String = "")

/** 认证声明页的参数 */
data class VerificationDeclareFragmentArgs(
    val vendorRealNameType: String = "",
    val isModify: Boolean = false,
    val isBDQY: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerificationDeclareFragmentArgs(
            bundle.getString("vendorRealNameType") ?: "",
            bundle.getBoolean("isModify"),
            bundle.getBoolean("isBDQY")
        )
    }
}
