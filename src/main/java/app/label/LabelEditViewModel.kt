/*
 * Backs the label edit form: each form field lives in its own LiveData, is filled from the
 * server's label detail, and is checked and sent back as an add or an update. The expected order
 * is setLabelId, then loadLabelDetail, then edits through the getters and setters, then save. save
 * validates, builds the request through toEntity and posts saveResult. The inherited promotions
 * list supplies the selected products in both directions.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.promotion2.SelectedGoodsViewModel
import app.util.formatDateText
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.LabelDetailEntity

class LabelEditViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    /**
     * Null or empty marks a new label, so save calls addLabel; otherwise it calls updateLabel.
     * loadLabelDetail sends this value as "id", so it must be set first.
     */
    private var labelId: String? = null
    private val labelName = StringLiveData()
    /**
     * True exactly when the entity type is "1". Only when it is true does save run the last-time
     * and at-least-one-condition checks.
     */
    private val allConditionsEnabled = ToggleLiveData()
    val conditionOptions = listOf(
        SingleSelectEntity("0", "满足任意一个条件即可"),
        SingleSelectEntity("1", "必须满足所有被选中的条件")
    )
    /**
     * Holds a conditionOptions id. Change it through setCondition so that conditionLabel stays in
     * step.
     */
    private var condition = "0"
    private val conditionLabel = StringLiveData("满足任意一个条件即可")
    val lastTimeTypeOptions = listOf(
        SingleSelectEntity("1", "最近N天"),
        SingleSelectEntity("2", "固定时间"),
        SingleSelectEntity("0", "不设置")
    )
    /**
     * Holds a lastTimeTypeOptions id. When all conditions are enabled, save requires days for "1"
     * and a start or end time for "2".
     */
    private val lastTimeType = StringLiveData("0")
    private val lastTimeTypeLabel = StringLiveData("不设置")
    val dayOptions = listOf(
        SingleSelectEntity("3", "3天"),
        SingleSelectEntity("7", "7天"),
        SingleSelectEntity("15", "15天"),
        SingleSelectEntity("30", "30天"),
        SingleSelectEntity("45", "45天"),
        SingleSelectEntity("60", "60天"),
        SingleSelectEntity("90", "90天"),
        SingleSelectEntity("180", "180天")
    )
    /**
     * Holds a dayOptions title rather than its id. loadLabelDetail maps id to title and toEntity
     * maps it back.
     */
    private val days = StringLiveData()
    /**
     * Zero means unset. The setters store zero but leave the matching text untouched.
     */
    private var startTime: Long = 0L
    private val startTimeText = StringLiveData()
    private var endTime: Long = 0L
    private val endTimeText = StringLiveData()
    private val productCountText = StringLiveData()
    private val minConsumeTimes = StringLiveData()
    private val maxConsumeTimes = StringLiveData()
    private val minConsumeAmount = StringLiveData()
    private val maxConsumeAmount = StringLiveData()
    private val minPerCustomerTrans = StringLiveData()
    private val maxPerCustomerTrans = StringLiveData()
    private val saveResult = MutableLiveData<UiModel<Any>>()
    private val detailResult = MutableLiveData<UiModel<LabelDetailEntity>>()

    /**
     * Fields are copied only when the request succeeds with non-null data. On failure or null data
     * every field keeps its current value.
     */
    fun loadLabelDetail() {
        launch {
            val result = request(ApiProvider.instance.getLabelDetail(mapOf("id" to labelId)))
            if (result.isSuccess()) {
                val entity = result.data
                if (entity != null) {
                    labelName.value = entity.name
                    allConditionsEnabled.value = entity.type == "1"
                    setCondition(entity.condition)
                    lastTimeType.value = entity.lastTimeType
                    // An id that matches no option gives an empty label, not a stale one.
                    lastTimeTypeLabel.value = lastTimeTypeOptions.find { it.id == lastTimeType.value }?.title.orEmpty()
                    // The days field holds the option title, the entity holds its id
                    days.value = dayOptions.find { it.id == entity.days }?.title.orEmpty()
                    setStartTime(entity.startTime)
                    setEndTime(entity.endTime)
                    minConsumeTimes.value = entity.minConsumeTimes
                    maxConsumeTimes.value = entity.maxConsumeTimes
                    minConsumeAmount.value = entity.minConsumeAmount
                    maxConsumeAmount.value = entity.maxConsumeAmount
                    minPerCustomerTrans.value = entity.minPerCustomerTrans
                    maxPerCustomerTrans.value = entity.maxPerCustomerTrans
                    replacePromotions(entity.productList)
                    // With 3 promotions this shows "3个商品"; with none it shows an empty string.
                    productCountText.value = if (promotions.isNotEmpty()) "${promotions.size}个商品" else ""
                }
            }
            // Posted in every case, so observers learn of failures too.
            detailResult.postValue(result)
        }
    }

    /**
     * Checks run in a fixed order and the first failing one shows a toast and returns: name, then
     * each min/max pair, then the last-time rules. The request is only launched if every check
     * passes.
     */
    fun save() {
        if (labelName.value.isNullOrEmpty()) {
            showShortToast("标签名称不能为空")
            return
        }
        // Each range needs both bounds or neither
        if (minConsumeTimes.value.isNullOrEmpty() && maxConsumeTimes.value.isNotEmpty() ||
            minConsumeTimes.value.isNotEmpty() && maxConsumeTimes.value.isNullOrEmpty()
        ) {
            showShortToast("请补全条件")
            return
        }
        // Bounds are compared as numbers, not text. A min of 5 with a max of 3 is rejected, while
        // equal bounds pass.
        if (minConsumeTimes.value.isNotEmpty() && maxConsumeTimes.value.isNotEmpty()) {
            if (maxConsumeTimes.value.parseIntOrDefault() < minConsumeTimes.value.parseIntOrDefault()) {
                showShortToast("上限值不能低于下限值")
                return
            }
        }
        if (minConsumeAmount.value.isNullOrEmpty() && maxConsumeAmount.value.isNotEmpty() ||
            minConsumeAmount.value.isNotEmpty() && maxConsumeAmount.value.isNullOrEmpty()
        ) {
            showShortToast("请补全条件")
            return
        }
        if (minConsumeAmount.value.isNotEmpty() && maxConsumeAmount.value.isNotEmpty()) {
            // Amounts parse as doubles, so a min of 10.5 with a max of 9.9 is rejected.
            if (maxConsumeAmount.value.parseDoubleOrDefault() < minConsumeAmount.value.parseDoubleOrDefault()) {
                showShortToast("上限值不能低于下限值")
                return
            }
        }
        if (minPerCustomerTrans.value.isNullOrEmpty() && maxPerCustomerTrans.value.isNotEmpty() ||
            minPerCustomerTrans.value.isNotEmpty() && maxPerCustomerTrans.value.isNullOrEmpty()
        ) {
            showShortToast("请补全条件")
            return
        }
        if (minPerCustomerTrans.value.isNotEmpty() && maxPerCustomerTrans.value.isNotEmpty()) {
            if (maxPerCustomerTrans.value.parseDoubleOrDefault() < minPerCustomerTrans.value.parseDoubleOrDefault()) {
                showShortToast("上限值不能低于下限值")
                return
            }
        }
        // With the flag off, none of these checks run, so a label with no conditions at all can be
        // saved.
        if (allConditionsEnabled.value == true) {
            if (lastTimeType.value == "1" && days.value.isNullOrEmpty()) {
                showShortToast("请选择消费天数")
                return
            }
            // Only both texts being empty fails; one end of the period is enough.
            if (lastTimeType.value == "2" && startTimeText.value.isNullOrEmpty() && endTimeText.value.isNullOrEmpty()) {
                showShortToast("请选择最后消费时间")
                return
            }
            // With lastTimeType "0", every range empty and no products, the label would have no
            // condition at all.
            if (lastTimeType.value == "0" &&
                minConsumeTimes.value.isNullOrEmpty() && maxConsumeTimes.value.isNullOrEmpty() &&
                minConsumeAmount.value.isNullOrEmpty() && maxConsumeAmount.value.isNullOrEmpty() &&
                minPerCustomerTrans.value.isNullOrEmpty() && maxPerCustomerTrans.value.isNullOrEmpty() &&
                promotions.isEmpty()
            ) {
                showShortToast("至少设置一个条件")
                return
            }
        }
        // The loading dialog is hidden and saveResult posted whether or not the request succeeds.
        launch {
            showLoadingDialog("正在保存")
            // Without an id the label is new
            val result = if (getLabelId().isNullOrEmpty()) {
                request(ApiProvider.instance.addLabel(toEntity()))
            } else {
                request(ApiProvider.instance.updateLabel(toEntity()))
            }
            if (result.isSuccess()) {
                showShortToast("保存成功")
            }
            hideLoading()
            saveResult.postValue(result)
        }
    }

    /**
     * Builds a fresh entity from the current field values. A null labelId becomes an empty id, and
     * type is "1" or "0" from the toggle.
     */
    fun toEntity() = LabelDetailEntity().apply {
        id = labelId.orEmpty()
        name = labelName.value
        type = if (allConditionsEnabled.value == true) "1" else "0"
        condition = this@LabelEditViewModel.condition
        lastTimeType = this@LabelEditViewModel.lastTimeType.value
        // Converts the stored title back to its id, so "7天" becomes "7". A title that matches no
        // option gives an empty string.
        days = dayOptions.find { it.title == this@LabelEditViewModel.days.value }?.id.orEmpty()
        startTime = this@LabelEditViewModel.startTime
        endTime = this@LabelEditViewModel.endTime
        minConsumeTimes = this@LabelEditViewModel.minConsumeTimes.value
        maxConsumeTimes = this@LabelEditViewModel.maxConsumeTimes.value
        minConsumeAmount = this@LabelEditViewModel.minConsumeAmount.value
        maxConsumeAmount = this@LabelEditViewModel.maxConsumeAmount.value
        minPerCustomerTrans = this@LabelEditViewModel.minPerCustomerTrans.value
        maxPerCustomerTrans = this@LabelEditViewModel.maxPerCustomerTrans.value
        productList.addAll(this@LabelEditViewModel.promotions)
    }

    fun setCondition(value: String) {
        condition = value
        // An id that is not among the options leaves the label empty.
        conditionLabel.value = conditionOptions.find { it.id == condition }?.title.orEmpty()
    }

    fun setStartTime(value: Long) {
        startTime = value
        // A zero time is stored without formatting, so any earlier text stays.
        if (startTime == 0L) return
        startTimeText.value = value.formatDateText()
    }

    fun setEndTime(value: Long) {
        endTime = value
        if (endTime == 0L) return
        endTimeText.value = value.formatDateText()
    }

    fun setLabelId(value: String?) {
        labelId = value
    }

    fun getLabelId() = labelId
    fun getLabelName() = labelName
    fun getAllConditionsEnabled() = allConditionsEnabled
    fun getCondition() = condition
    fun getConditionLabel() = conditionLabel
    fun getLastTimeType() = lastTimeType
    fun getLastTimeTypeLabel() = lastTimeTypeLabel
    fun getDays() = days
    fun getStartTime() = startTime
    fun getEndTime() = endTime
    fun getStartTimeText() = startTimeText
    fun getEndTimeText() = endTimeText
    fun getMinConsumeTimes() = minConsumeTimes
    fun getMaxConsumeTimes() = maxConsumeTimes
    fun getMinConsumeAmount() = minConsumeAmount
    fun getMaxConsumeAmount() = maxConsumeAmount
    fun getMinPerCustomerTrans() = minPerCustomerTrans
    fun getMaxPerCustomerTrans() = maxPerCustomerTrans
    fun getProductCountText() = productCountText
    /**
     * Field getters return the mutable LiveData so that callers can write to them. Only the two
     * results are exposed as read-only LiveData.
     */
    fun getDetailResult(): LiveData<UiModel<LabelDetailEntity>> = detailResult
    fun getSaveResult(): LiveData<UiModel<Any>> = saveResult
}
