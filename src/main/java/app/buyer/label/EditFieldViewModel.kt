/*
 * Saves one edited buyer field to the server and publishes the result through resultLiveData.
 * Callers set buyerId, fieldKey and emptyTip before calling save. Empty input shows emptyTip and
 * sends nothing.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast

class EditFieldViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val saveLiveData = MutableLiveData<UiModel<Any>>()
    val resultLiveData: LiveData<UiModel<Any>> = saveLiveData

    val input = StringLiveData()

    var buyerId = ""
    var fieldKey = ""
    var emptyTip = ""
    var pageSize = 50

    fun save() {
        if (input.value.isEmpty()) {
            showShortToast(emptyTip)
            return
        }
        launch {
            showLoading()
            // fieldKey names the request parameter. With fieldKey "remark" and input "vip", the
            // body holds buyerId and remark=vip.
            val map = mapOf("buyerId" to buyerId, fieldKey to input.value)
            val model = loadData(ApiProvider.instance.hideLoading().editBuyerField(map))
            if (model.isSuccess) showShortToast("保存成功")
            saveLiveData.postValue(model)
        }
    }
}
