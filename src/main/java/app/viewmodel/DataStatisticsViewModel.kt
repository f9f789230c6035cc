/*
 * Loads the statistics tabs from getTabPages inside launch and posts the wrapped result to
 * guidesLiveData. Observers read it through guidesData, and guides() returns the latest value's
 * data, or an empty list when there is no value or no data.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.HomeEntity

/**
 * 数据统计页：各统计页签（标题 + H5 地址）
 */
class DataStatisticsViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val guidesLiveData = MutableLiveData<UiModel<List<HomeEntity.GuideEntity>>>()

    val guidesData: LiveData<UiModel<List<HomeEntity.GuideEntity>>>
        get() = guidesLiveData

    /** 最近一次加载成功的页签；未加载或失败时为空 */
    fun guides(): List<HomeEntity.GuideEntity> = guidesLiveData.value?.data.orEmpty()

    fun loadGuides() {
        launch {
            guidesLiveData.postValue(loadData(ApiProvider.api().getTabPages()))
        }
    }
}
