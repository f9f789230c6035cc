/*
 * Loads one promoter's detail by promoterId and splits it into display strings, each held in its
 * own LiveData field for binding. promoterId is the only request parameter, so it must be set
 * before loadDetail is called. When the result succeeds with data, the entity is stored and each
 * text field is updated. The raw UiModel is then posted to detailResult whether or not the load
 * succeeded.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PromoterDetailEntity

/**
 * 推广员详情
 *
 */
class PromoterDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * 推广员id
     */
    var promoterId = ""

    /**
     * 推广员详情实体
     */
    var promoterDetail = PromoterDetailEntity()

    /**
     * 头像
     */
    val avatarUrl = StringLiveData()

    /**
     * 昵称
     */
    val nickName = StringLiveData()

    /**
     * 等级
     */
    val levelName = StringLiveData()

    /**
     * 手机号
     */
    val mobileText = StringLiveData()

    /**
     * 加入时间
     */
    val joinTimeText = StringLiveData()

    /**
     * 邀请人
     */
    val inviterText = StringLiveData()

    private val detailResultData = MutableLiveData<UiModel<PromoterDetailEntity>>()
    //推广员明细数据
    val detailResult: LiveData<UiModel<PromoterDetailEntity>>
        get() = detailResultData

    fun loadDetail() {
        launch {
            val uiModelResult = loadData(
                ApiProvider.api().getPromoterDetail(
                    mapOf("id" to promoterId)
                )
            )

            val resultData = uiModelResult.data
            // When the call fails or returns no data, the fields are left as they were, so earlier
            // values stay on screen.
            if (uiModelResult.isSuccess && resultData != null) {
                promoterDetail = resultData
                avatarUrl.value = resultData.avatar
                nickName.value = resultData.nickName
                levelName.value = resultData.level.levelName
                mobileText.value = "手机号：${resultData.mobile}"
                joinTimeText.value = "加入时间：${resultData.joinTimeStr}"
                // An empty inviterMobile shows a dash placeholder, 邀请人：-, instead of a bare label.
                inviterText.value =
                    if (resultData.inviterMobile.isEmpty()) "邀请人：-" else "邀请人：${resultData.inviterMobile}"
            }

            // Posting after the fields are written means observers of detailResult find
            // promoterDetail already updated.
            detailResultData.postValue(uiModelResult)
        }
    }
}
