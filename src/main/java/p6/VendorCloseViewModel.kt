/*
 * Holds the SMS code the user types and closes the shop with it. closeShop checks the code, shows
 * a loading dialog, sends the close request with businessStatus set to false, hides the dialog,
 * and returns whether the request succeeded.
 */
package p6

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider
import app.util.showShortToast

/** 打烊店铺：填写短信验证码后关闭营业 */
class VendorCloseViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val code = StringLiveData()

    /** 验证码为空时提示并返回 false；成功时返回 true */
    suspend fun closeShop(): Boolean {
        // A code made only of spaces counts as blank, so no request is sent.
        if (code.value.isBlank()) {
            showShortToast("请输入验证码")
            return false
        }
        showLoadingDialog()
        val result = loadData(ApiProvider.apiService.closeVendor(hashMapOf<String, Any>("code" to code.value, "businessStatus" to false)))
        hideLoading()
        return result.isSuccess
    }
}
