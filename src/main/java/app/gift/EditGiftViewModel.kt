/*
 * Backs a gift create/edit form. loadGift fetches a gift by giftId and fills the LiveData fields,
 * and the view then edits them. save runs validate, sends the fields as a map to createGift or
 * updateGift, and publishes the outcome through saveResult. startTime and endTime are millisecond
 * strings whose setters keep the formatted text fields in step. originalPerLimit keeps the loaded
 * limit so validate can refuse a lower one once status is 1.
 */
package app.gift

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.DateUtils
import app.util.parseIntOrDefault
import app.util.parseLongOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.PromotionEntity

@StabilityInferred(parameters = 0)
class EditGiftViewModel(
    state: SavedStateHandle
) : UiModelViewModel(state) {
    /**
     * Null or empty makes save call createGift; otherwise save calls updateGift, and loadGift
     * queries with this id.
     */
    var giftId: String? = null
    /**
     * Set only by loadGift; validate checks only for the value 1, where it forbids lowering
     * perLimit.
     */
    val status = IntLiveData(0)
    var vendorSpuId = ""
    var vendorSkuId = ""
    var specValues = listOf<PromotionEntity.SpecValues>()

    val spuName = StringLiveData()
    val spuImgUrl = StringLiveData()
    val specDesc = StringLiveData()
    val activityName = StringLiveData()
    val skuPriceStr = StringLiveData()
    val storeCountText = StringLiveData()
    /**
     * Setting this also refreshes startTimeText: blank gives empty text, otherwise the parsed long
     * is formatted as a date-time.
     */
    var startTime = ""
        set(value) {
            field = value
            startTimeText.value =
                if (startTime.isNotBlank()) DateUtils.formatDateTime(startTime.parseLongOrDefault()) else ""
        }
    val startTimeText = StringLiveData()
    var endTime = ""
        set(value) {
            field = value
            endTimeText.value =
                if (endTime.isNotBlank()) DateUtils.formatDateTime(endTime.parseLongOrDefault()) else ""
        }
    val endTimeText = StringLiveData()

    /**
     * loadGift overwrites this with the loaded limit, and that is also the only place status can
     * become 1, so validate compares against the loaded value.
     */
    val originalPerLimit = StringLiveData(Int.MAX_VALUE.toString())
    val perLimit = StringLiveData()
    val supportBuyDirectly = ToggleLiveData(true)
    val receiveTimeLimit = StringLiveData()
    // false时为长期有效
    val timeLimitEnabled = ToggleLiveData(false)

    val validityOptions = mutableListOf(
        SingleSelectEntity("", "长期有效"),
        SingleSelectEntity("", "固定时间")
    )

    /**
     * Kept private so only save can publish results; observers see the read-only saveResult.
     */
    private val mutableSaveResult = MutableLiveData<UiModel<String>>()
    val saveResult: LiveData<UiModel<String>>
        get() = mutableSaveResult

    fun save() {
        // validate has already shown its own toast, so save just stops without calling the API.
        if (!validate()) return
        launch {
            showLoadingDialog("正在保存")
            // Raw field values are sent as they stand: the time strings go in even when
            // timeLimitEnabled is false, and "id" is included even when null for a create.
            val r = mutableMapOf(
                "id" to giftId,
                "perLimit" to perLimit.value,
                "activityName" to activityName.value,
                "vendorSpuId" to vendorSpuId,
                "vendorSkuId" to vendorSkuId,
                "specValues" to specValues,
                "supportBuyDirectly" to supportBuyDirectly.value,
                "startTime" to startTime,
                "endTime" to endTime,
                "receiveTimeLimit" to receiveTimeLimit.value
            )
            val result = if (giftId.isNullOrEmpty()) {
                loadData(ApiProvider.instance.getApi().createGift(r))
            } else {
                loadData(ApiProvider.instance.getApi().updateGift(r))
            }
            // Posted whether the call succeeded or failed; the observer inspects the UiModel to
            // tell which.
            mutableSaveResult.postValue(result)
            hideLoading()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. The order is: name, validity days, the time window when enabled, the per-person
     * limit, the chosen goods and the no-decrease rule. For example, receiveTimeLimit "0" passes
     * the blank check but fails the zero check.
     */
    fun validate(): Boolean {
        when {
            activityName.value.isBlank() -> {
                showShortToast("请填写赠品名称")
                return false
            }
            receiveTimeLimit.value.isBlank() -> {
                showShortToast("请输入领取有效期天数")
                return false
            }
            receiveTimeLimit.value.parseIntOrDefault() == 0 -> {
                showShortToast("领取有效期天数必须大于0")
                return false
            }
        }
        if (timeLimitEnabled.value == true) {
            when {
                // A parsed value of 0 counts as "not set" for both start and end time.
                startTime.parseLongOrDefault() == 0L -> {
                    showShortToast("请设置开始时间")
                    return false
                }
                endTime.parseLongOrDefault() == 0L -> {
                    showShortToast("请设置结束时间")
                    return false
                }
                // Example: an end time one minute in the past fails here even if it is after the
                // start time.
                endTime.parseLongOrDefault() <= System.currentTimeMillis() -> {
                    showShortToast("结束时间必须大于当前时间")
                    return false
                }
                endTime.parseLongOrDefault() <= startTime.parseLongOrDefault() -> {
                    showShortToast("结束时间必须大于开始时间")
                    return false
                }
            }
        }
        return when {
            // An empty limit is allowed; a non-empty one must parse above zero, so "0" or "-2" is
            // rejected.
            perLimit.value.isNotEmpty() && perLimit.value.parseIntOrDefault() <= 0 -> {
                showShortToast("请填写有效领取数量")
                return false
            }
            vendorSpuId.isEmpty() -> {
                showShortToast("未选择商品")
                return false
            }
            // Example: with status 1 and a loaded limit of 5, entering 3 is rejected while 8
            // passes.
            status.value == 1 &&
            perLimit.value.parseIntOrDefault() < originalPerLimit.value.parseIntOrDefault() -> {
                showShortToast("每人限领次数只能增加不能减少")
                return false
            }
            else -> true
        }
    }

    /**
     * On failure or a null body no field changes; only the loading indicator is hidden.
     */
    fun loadGift() {
        launch {
            showLoading()
            val result = loadData(ApiProvider.instance.getApi().getGift(mapOf("id" to giftId)))
            if (result.isSuccess) {
                val gift = result.data
                if (gift != null) {
                    status.postValue(gift.status)
                    vendorSpuId = gift.vendorSpuId
                    vendorSkuId = gift.vendorSkuId
                    spuName.value = gift.spuName
                    spuImgUrl.value = gift.spuImgUrl
                    specDesc.value = gift.specDesc
                    activityName.value = gift.activityName
                    skuPriceStr.value = gift.skuPriceStr
                    storeCountText.value = "库存：${gift.skuStoreCount}"
                    // Assigning through the setters also refreshes startTimeText and endTimeText.
                    startTime = gift.startTime
                    endTime = gift.endTime
                    // The time limit counts as on when either bound came back non-empty.
                    timeLimitEnabled.value = startTime.isNotEmpty() || endTime.isNotEmpty()
                    // The baseline is set to the same loaded value as perLimit, so an untouched
                    // limit passes the no-decrease check.
                    originalPerLimit.value = gift.perLimit
                    perLimit.value = gift.perLimit
                    supportBuyDirectly.value = gift.supportBuyDirectly
                    receiveTimeLimit.value = gift.receiveTimeLimit
                }
            }
            hideLoading()
        }
    }
}
