/*
 * Holds the state of the shop-name edit form. setName fills both the stored shopName and the
 * editable nameInput, and clearName empties only the input. save checks the input and then sends
 * it as the "name" field of updateSetting inside launch, between a loading dialog and hideLoading.
 * It posts the outcome to resultLiveData for the screen to observe.
 */
package app.vendor2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.showShortToast

/**
 * 店铺名称
 */
class ShopNameViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var shopName = ""

    val nameInput = StringLiveData()
    val loading = ToggleLiveData(false)

    val resultLiveData = MutableLiveData<UiModel<Any>>()

    fun save() {
        if (nameInput.value.isBlank()) {
            showShortToast("请输入店铺名称")
            return
        }

        // Only non-blank input reaches this check, so "a" (length 1) stops here while "ab" (length
        // 2) goes on to the request.
        if (nameInput.value.length < 2) {
            showShortToast("店铺名称长度需要在2-30个字符之间")
            return
        }

        launch {
            showLoadingDialog("正在保存")
            val result = loadData(
                ApiProvider.apiService.updateSetting(
                    mapOf(
                        "name" to nameInput.value
                    )
                )
            )

            resultLiveData.postValue(result.withData(Any()))

            hideLoading()
        }
    }


    fun setName(value: String) {
        // shopName keeps the value as it was set, while nameInput is the value the user edits and
        // save sends.
        shopName = value
        nameInput.postValue(value)
    }

    fun clearName() {
        nameInput.postValue("")
    }
}
