/*
 * Fetches the consultation history of one refund and exposes it as a UiModel list through
 * read-only LiveData.
 */
package aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.mibevo.mall.repository.entity.ConsultDetailEntity
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider

class ConsultDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Must be set before loadConsultDetail runs, because it is sent as the refundSn request
     * parameter, and an empty string is sent as is.
     */
    var refundSn = ""

    private val _consultDetail = MutableLiveData<UiModel<List<ConsultDetailEntity>>>()
    val consultDetail: LiveData<UiModel<List<ConsultDetailEntity>>> get() = _consultDetail

    fun loadConsultDetail() {
        launch {
            loadData(
                ApiProvider.instance.apiService.consultDetail(
                    mapOf(
                        "refundSn" to refundSn
                    )
                )
            ).run {
                // The result is posted whether or not the call succeeded, so observers also see
                // the failure state.
                _consultDetail.postValue(this)
                applyUiModel(this)
            }
        }
    }
}
