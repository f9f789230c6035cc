/*
 * Holds message-type entries and marks a type as read through the API, posting each response to
 * observers through results.
 */
package app.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.MsgTypeEntity

class MsgTypeViewModel(
    state: SavedStateHandle
) :
    UiModelViewModel(state) {

    var selectedPosition = 0
    val msgTypes = mutableListOf<MsgTypeEntity>()
    var initialLoad = true
    private val _results = MutableLiveData<UiModel<Any>>()
    val results: LiveData<UiModel<Any>>
        get() = _results

    fun markTypeRead(type: Int) {
        val d = msgTypes.find { it.type == type }
        // A known type without unread messages needs no request
        if (d != null && d.unReadNum == 0) return
        // A type missing from msgTypes still sends the request; only a found entry has its unread
        // count cleared on success.
        launch {
            val response = loadData(ApiProvider.instance.hideLoading().readMsgByType(mapOf("type" to type)))
            if (response.isSuccess) {
                d?.unReadNum = 0
            }
            // Posted whether or not the call succeeded, so observers see failures too.
            _results.postValue(response)
        }
    }
}
