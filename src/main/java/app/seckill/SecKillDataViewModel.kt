/*
 * Loads the statistics of one seckill activity and publishes them through two LiveData fields. Set
 * activityId before calling loadDetail, because the request sends it as "activityId".
 */
package app.seckill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.SecKillDataEntity

/**
 * 秒杀数据ViewModel
 *
 */
class SecKillDataViewModel(savedState: SavedStateHandle): UiModelViewModel(savedState) {

    /**
     * 活动id
     */
    var activityId = ""

    /**
     * 秒杀明细数据
     */
    var detail = MutableLiveData<SecKillDataEntity>()

    /**
     * 加载秒杀明细
     */
    fun loadDetail() {
        launch {
            val result = loadData(ApiProvider.instance.apiService().getSecKillData(mapOf("activityId" to activityId)))
            if (result.isSuccess) {
                // If the call succeeds but returns no data, detail keeps its previous value.
                result.data?.let {
                    detail.postValue(it)
                }
            }
            // Posted on success and on failure, so observers can handle errors as well.
            loadResult.postValue(result)
        }
    }

    /**
     * 获取秒杀明细结果
     */
    val loadResult = MutableLiveData<UiModel<SecKillDataEntity>>()

}
