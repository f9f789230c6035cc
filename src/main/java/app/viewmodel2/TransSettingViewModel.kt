/*
 * Holds the trade settings form: loadSetting fetches the stored settings and fills the fields, and
 * saveSetting sends them back as one entity, each posting its result. The three strategy codes are
 * plain properties whose setters also post a matching title or tip, so assigning a code keeps its
 * label in step. The option lists supply the codes "1" and "2" for the pickers that set those
 * properties.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ClassEntity
import com.mibevo.mall.repository.entity.TransSettingEntity

/**
 * 交易设置
 */
class TransSettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Starts false, while the other toggles use the default constructor.
     */
    val editable = ToggleLiveData(false)

    var stockReduceStrategy: String = ""
        set(value) {
            field = value
            // A code other than "1" or "2" is stored, but the previous title and tip stay as they
            // were.
            when (value) {
                "1" -> {
                    stockReduceTitle.postValue("拍下减库存")
                    stockReduceTip.postValue("下单减库存，存在恶拍风险")
                }
                "2" -> {
                    stockReduceTitle.postValue("付款减库存")
                    stockReduceTip.postValue("可以减少恶意下单的风险，但是出现存在超卖情况，可设置超卖订单处理方式")
                }
            }
        }

    val stockReduceTitle = StringLiveData("")

    val stockReduceTip = StringLiveData("")

    var oversoldStrategy: String = ""
        set(value) {
            field = value
            // For example, assigning "2" stores the code and posts the automatic-refund tip.
            when (value) {
                "1" -> {
                    oversoldTip.postValue("允许扣成负库存")
                }
                "2" -> {
                    oversoldTip.postValue("整个订单自动退款")
                }
            }
        }

    val oversoldTip = StringLiveData("")

    val orderTimeoutLimit = StringLiveData() //订单未支付自动关闭时间

    val autoConfirmReceiptTimeout = StringLiveData() //自动确认收货时间

    val needIdCardInfo = ToggleLiveData()

    val needIdCardImage = ToggleLiveData()

    var afterSaleType: String = ""
        set(value) {
            field = value
            // As with the other codes, an unknown value leaves afterSaleTip unchanged.
            when (value) {
                "1" -> {
                    afterSaleTip.postValue("仅退款")
                }
                "2" -> {
                    afterSaleTip.postValue("退货退款")
                }
            }
        }

    val afterSaleTip = StringLiveData("")

    /**
     * Codes here match the branches in the stockReduceStrategy setter, so picking an option's code
     * yields the same label as its name.
     */
    val stockReduceOptions: List<ClassEntity> = listOf(
        ClassEntity(code = "1", name = "拍下减库存"),
        ClassEntity(code = "2", name = "付款减库存")
    )

    val oversoldOptions: List<ClassEntity> = listOf(
        ClassEntity(code = "1", name = "允许扣成负库存"),
        ClassEntity(code = "2", name = "整个订单自动退款")
    )

    val afterSaleOptions: List<ClassEntity> = listOf(
        ClassEntity(code = "1", name = "仅退款"),
        ClassEntity(code = "2", name = "退货退款")
    )

    val loadResult = MutableLiveData<UiModel<TransSettingEntity>>()
    fun loadSetting() {
        launch {
            val ret = loadData(ApiProvider.instance.hideLoading().getTransSetting())
            if (ret.isSuccess) {
                ret.data?.also { entity ->
                    stockReduceStrategy = entity.stockReduceStrategy
                    oversoldStrategy = entity.oversoldStrategy
                    orderTimeoutLimit.postValue(entity.orderTimeoutLimit)
                    autoConfirmReceiptTimeout.postValue(entity.autoConfirmReceiptTimeout)
                    needIdCardInfo.postValue(entity.needIdCardInfo)
                    needIdCardImage.postValue(entity.needIdCardImage)
                    afterSaleType = entity.afterSaleType
                }
            }
            // Posted whether or not the load succeeded, so the screen can react to errors too.
            loadResult.postValue(ret)
        }
    }

    val saveResult = MutableLiveData<UiModel<Any>>()
    fun saveSetting() {
        launch {
            showLoadingDialog("正在保存")
            // Builds the entity from the current field values, so whatever the form holds at this
            // moment is what gets saved.
            val ret = loadData(
                ApiProvider.instance.hideLoading().saveTransSetting(
                    TransSettingEntity(
                        stockReduceStrategy = stockReduceStrategy,
                        oversoldStrategy = oversoldStrategy,
                        orderTimeoutLimit = orderTimeoutLimit.value,
                        autoConfirmReceiptTimeout = autoConfirmReceiptTimeout.value,
                        needIdCardInfo = needIdCardInfo.value,
                        needIdCardImage = needIdCardImage.value,
                        afterSaleType = afterSaleType
                    )
                )
            )
            saveResult.postValue(ret)
            // The dialog opened at the start is closed only after the result has been posted.
            hideLoading()
        }
    }
}
