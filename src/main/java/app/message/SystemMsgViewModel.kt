/*
 * Loads one page of system messages of the current type from the seller API and posts the UiModel
 * result to results. The page fields come from the base class's buildPageParams, and the call runs
 * inside the base class's launch.
 */
package app.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.SystemMsgEntity

/**
 * 系统消息视图模型
 */
class SystemMsgViewModel(savedStateHandle: SavedStateHandle) :
    BaseUiModelViewModel(savedStateHandle) {
    /**
     * Sent to getMessageList as the "type" parameter, so it must be set before fetchData runs.
     */
    var type = 0
    var keyword = ""

    private val resultsLiveData: MutableLiveData<UiModel<ListModel<SystemMsgEntity>>> =
        MutableLiveData()
    val results: LiveData<UiModel<ListModel<SystemMsgEntity>>>
        get() = resultsLiveData

    override fun fetchData() {
        launch {
            // Whatever loadPage returns is posted as-is, so results receives the UiModel from
            // loadPage unchanged, including when it is not a success.
            this@SystemMsgViewModel.resultsLiveData.postValue(
                ApiProvider.instance.sellerApi
                    .getMessageList(
                        buildPageParams(
                            "type" to type
                        )
                    )
                    .loadPage()
            )
        }
    }

}
