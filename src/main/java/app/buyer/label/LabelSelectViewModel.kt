/*
 * Wraps three tag API calls. Two are suspend functions that report only whether the request
 * succeeded. loadAllLabels posts the full UiModel to labelsResultData. Callers of the suspend
 * functions must already be running inside a coroutine.
 */
package app.buyer.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.LabelDetailEntity
import com.mibevo.mall.repository.entity.LabelEntity

class LabelSelectViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val loadingState = ToggleLiveData()
    val savingState = ToggleLiveData()
    var selectedLabels: MutableList<LabelEntity> = mutableListOf()
    var buyerId: String? = null
    private val labelsResult = MutableLiveData<UiModel<List<LabelEntity>>>()
    val labelsResultData: LiveData<UiModel<List<LabelEntity>>> get() = labelsResult

    // Creates a buyer tag with the given name and reports whether the request succeeded.
    suspend fun isLabelNameTaken(labelEntity: String?): Boolean {
        // A null name is sent as an empty string. The tag type is always "0".
        val result = loadData(ApiProvider.instance.api().createBuyerTag(LabelDetailEntity(name = labelEntity.orEmpty(), type = "0")))
        return result.isSuccess
    }

    // Applies the selected labels to the buyer and reports whether the request succeeded.
    suspend fun hasBuyerTag(): Boolean {
        val result =
            loadData(
                ApiProvider.instance.api().markBuyerTagsBatch(mapOf("tagsId" to selectedLabels.map { it.id }, "buyerIds" to listOf(buyerId)))
            )
        return result.isSuccess
    }

    fun loadAllLabels() {
        launch {
            // The whole UiModel is posted, so observers receive both failure and success states.
            labelsResult.postValue(loadData(
                ApiProvider.instance.api().getAllBuyerTags()
            ))
        }
    }
}
