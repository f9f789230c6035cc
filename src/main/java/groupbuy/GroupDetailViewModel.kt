/*
 * Holds one group-buy activity for a detail screen and exposes its fields as observable strings.
 * Assigning `activity` copies its name, time, image URL, product name, price and group size into
 * those strings. `loadStatistics` then asks the server for that activity's waiting, succeeded and
 * failed group counts. `activity` must be assigned before `loadStatistics` runs, because the
 * request is built from `activity.id`. `statusTitles` and `statusValues` are parallel lists: index
 * 0 pairs "待成团" with 0, and so on.
 */
package groupbuy

import android.animation.ArgbEvaluator
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GroupListEntity
import session.UserSession

class GroupDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    companion object {
        const val MAX_SIZE = 8
    }

    val argbEvaluator = ArgbEvaluator()

    /**
     * 状态标题
     */
    val statusTitles = listOf("待成团", "已成团", "成团失败")

    /**
     * 状态对应的数值
     */
    val statusValues = listOf(0, 1, 2)

    //活动对象
    var activity: GroupListEntity = GroupListEntity()
        set(value) {
            // The backing field is written first, so the later lines that read `field` see the new
            // entity. Each value is then posted to its own observable.
            field = value
            activityName.postValue(value.activityName)
            activityTime.postValue(field.activityTime)
            spuImgUrl.postValue(field.spuImgUrl)
            spuName.postValue(field.spuName)
            activityPrice.postValue(field.activityPrice)
            // The size is turned into display text, so a `groupSize` of 5 becomes "5人团".
            groupSizeText.postValue("${field.groupSize}人团")
        }

    /**
     * 商品名称
     */
    val spuName = StringLiveData()

    /**
     * 商品图片地址
     */
    val spuImgUrl = StringLiveData()

    /**
     * 拼团活动名称
     */
    val activityName = StringLiveData()

    /**
     * 拼团活动时间
     */
    val activityTime = StringLiveData()

    /**
     * 人团
     */
    val groupSizeText = StringLiveData()

    /**
     * 活动价格
     */
    val activityPrice = StringLiveData()

    /**
     * 待成团
     */
    val waitNum = StringLiveData()

    /**
     * 已成团
     */
    val successNum = StringLiveData()

    /**
     * 成团失败
     */
    val failNum = StringLiveData()

    /**
     * Status 0 is always sent here, and the request uses whatever `activity` holds when the
     * coroutine runs.
     */
    fun loadStatistics() {
        launch {
            val params = mapOf(
                "activityId" to activity.id,
                "vendorId" to UserSession.vendorId(),
                "status" to 0
            )
            val response = ApiProvider.get().getGroupData(params)
            val result = loadData(response)
            // If the call fails or returns no data, the three counts keep their previous values.
            if (result.isSuccess) {
                val resultData = result.data
                if (resultData != null) {
                    waitNum.postValue(resultData.waitNum)
                    successNum.postValue(resultData.successNum)
                    failNum.postValue(resultData.failNum)
                }
            }
        }
    }
}
