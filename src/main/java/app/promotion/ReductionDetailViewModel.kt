/*
 * Loads the detail of one full-discount or full-reduction activity by activityId. It exposes each
 * display field as its own live string and the whole result as a UI model. Set activityId before
 * calling loadReduction, because the id is read when the request is built. The text fields change
 * only on success, but the wrapped result is posted every time, so observers of reductionInfo also
 * see failures.
 */
package app.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ReductionListEntity

/**
 * 满折满减详情
 */
class ReductionDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * id
     */
    var activityId: String = ""

    /**
     * 活动名称
     */
    private var activityNameState = StringLiveData()

    /**
     * 活动名称
     */
    val activityName: StringLiveData get() = activityNameState

    /**
     * 活动时间
     */
    private var activityTimeState = StringLiveData()

    /**
     * 活动时间
     */
    val activityTime: StringLiveData get() = activityTimeState

    /**
     * 满折满减
     */
    private var fullReductionTypeState = StringLiveData()

    /**
     * 满折满减
     */
    val fullReductionType: StringLiveData get() = fullReductionTypeState

    /**
     * 商品标签
     */
    private var productFlagState = StringLiveData()

    /**
     * 商品标签
     */
    val productFlag: StringLiveData get() = productFlagState

    /**
     * 每人交易次数
     */
    private var perCustomerTransState = StringLiveData()

    /**
     * 每人交易次数
     */
    val perCustomerTrans: StringLiveData get() = perCustomerTransState

    /**
     * 已付款订单数量
     */
    private var paidOrderQuantityState = StringLiveData()

    /**
     * 已付款订单数量
     */
    val paidOrderQuantity: StringLiveData get() = paidOrderQuantityState

    /**
     * 已付款订单金额
     */
    private var paidAmountState = StringLiveData()

    /**
     * 已付款订单金额
     */
    val paidAmount: StringLiveData get() = paidAmountState

    /**
     * 满折满减信息
     */
    private val reductionLiveData = MutableLiveData<UiModel<ReductionListEntity>>()

    /**
     * 满折满减信息
     */
    val reductionInfo: LiveData<UiModel<ReductionListEntity>> get() = reductionLiveData

    /**
     * load满折满减详情
     */
    fun loadReduction() {
        launch {
            // The request carries only the activity id, and an empty id, the default, is sent
            // unchanged.
            val api = ApiProvider.instance.api().getReductionDetail(mapOf("activityId" to activityId))
            // The same result object feeds both the individual text fields below and
            // reductionInfo.
            val result = loadData(api)
            if (result.isSuccess) {
                // If the result succeeds but has no data, every text field keeps its previous
                // value.
                result.data?.let {
                    // postValue can be called from a background thread, and observers receive the
                    // new values on the main thread.
                    activityName.postValue(it.activityName)
                    activityTime.postValue(it.activityTime)
                    fullReductionType.postValue(it.fullReductionActivityTypeStr)
                    // Only the exact string "0" maps to the whole-store self-operated label. Any
                    // other value, including null or empty, shows the partial self-operated goods
                    // label.
                    productFlag.postValue(
                        if (it.productFlag == "0") {
                            "全店自营商品"
                        } else {
                            "部分自营商品"
                        }
                    )
                    perCustomerTrans.postValue(it.perCustomerTrans)
                    paidOrderQuantity.postValue(it.paidOrderQuantity)
                    paidAmount.postValue(it.paidAmount)
                }
            }
            // Posted whether or not the call succeeded, so screens observing reductionInfo can
            // react to errors as well as data.
            reductionLiveData.postValue(result)
        }
    }
}
