/*
 * Fetches the promotion tool list and posts the whole UiModel to promotions; fetchData just runs
 * the same load again.
 */
package app.promotion2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PromotionListEntity

/**
 * 营销列表页：营销工具列表
 */
class PromotionListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val _promotions = MutableLiveData<UiModel<List<PromotionListEntity>>>()
    val promotions: LiveData<UiModel<List<PromotionListEntity>>>
        get() = _promotions

    fun loadPromotions() {
        launch {
            // The list comes from the time-limited discount endpoint, and each call posts a new
            // UiModel, even when it holds no data.
            _promotions.postValue(loadData(ApiProvider.apiService().getTimeLimitedDiscountPromotionList()))
        }
    }

    override fun fetchData() = loadPromotions()
}
