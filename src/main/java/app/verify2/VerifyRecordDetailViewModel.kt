/*
 * Loads one verification record by recordId with request type "2". A successful non-null entity is
 * stored in recordEntity, then the wrapped result is posted to recordResult whether or not it
 * succeeded. recordId must be set before loadRecord.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VerifyEntity

class VerifyRecordDetailViewModel(state: SavedStateHandle): UiModelViewModel(state) {

    var recordId: String = ""
    /**
     * It starts as an empty VerifyEntity so observers have a value before the first load. A failed
     * load keeps the previous entity.
     */
    val recordEntity = MutableLiveData(VerifyEntity())
    private val _recordResult = MutableLiveData<UiModel<VerifyEntity>>()
    val recordResult: LiveData<UiModel<VerifyEntity>>
        get() = _recordResult

    fun loadRecord() {
        launch {
            val data = loadData(
                ApiProvider.sellerApi().getVerify(
                    mapOf(
                        "id" to recordId,
                        "type" to "2"
                    )
                )
            )
            data.apply {
                if (this.isSuccess) {
                    this.data?.let {
                        recordEntity.postValue(it)
                    }
                }
            }
            _recordResult.postValue(data)
        }
    }
}
