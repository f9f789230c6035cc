/*
 * Holds the edit form for a group-buy activity. Form fields are LiveData or plain vars the screen
 * binds to; loadGroupDetail fills them from the server for an existing activity, and saveGroup
 * validates them, packs them into an UploadGroupEntity and sends an update or a create. groupId
 * decides the mode: it must be set before loadGroupDetail, and an empty value makes saveGroup
 * create. Results reach the screen as UiModel values posted to saveResult, groupDetailResult and
 * submitResult.
 */
package groupbuy

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.promotion2.SelectedGoodsViewModel
import app.util.DateUtils
import app.util.isNetworkConnected
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.share.MultipleSelectEntity
import app.share.SingleSelectEntity
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.GroupEntity
import com.mibevo.mall.repository.entity.UploadGroupEntity
import com.solbebex.baselib.ui.UiStatus
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import session.UserSession

class GroupEditViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    companion object

    val highlightSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.txt_E56747))
    val accentSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.txt_E56747))

    var groupId = ""
    val spuName = StringLiveData()
    val originalPrice = StringLiveData()
    var spuImgUrl = ""
    var spuId = ""
    var sourceType = ""
    var sourceId = ""
    var activityProductId = ""
    /**
     * When true, each spec keeps its own activity price; when false, the single groupPrice is
     * applied to every spec on save.
     */
    val hasSpec = ToggleLiveData()
    var goodsSpecs: List<GroupEntity.GoodsSpecEntity> = emptyList()
    val hasNote = ToggleLiveData()
    val styledText: MutableLiveData<Spannable> = MutableLiveData()
    /**
     * The setter keeps hasNote in step: true for any non-empty text.
     */
    var note = ""
        set(value) {
            field = value
            hasNote.value = value.isNotEmpty()
        }
    val settingsLabel = StringLiveData("去设置")
    val activityName = StringLiveData()
    val groupPrice = StringLiveData()
    val groupSize = StringLiveData()
    val limitedQuantity = StringLiveData()
    /**
     * -1 marks an unset time, which validateInput rejects along with any value up to 0; the setter
     * also formats the new value into startTimeText.
     */
    var startTime = -1L
        set(timeMill) {
            field = timeMill
            startTimeText.value = DateUtils.format(timeMill)
        }
    val startTimeText = StringLiveData()
    var endTime = -1L
        set(timeMill) {
            field = timeMill
            endTimeText.value = DateUtils.format(timeMill)
        }
    val endTimeText = StringLiveData()
    val validityDays = StringLiveData()
    val validityHours = StringLiveData()
    /**
     * Gathering starts on, simulate and preheat off; all three are sent as "1" or "0".
     */
    val gatherFlag = ToggleLiveData(true)
    val simulateFlag = ToggleLiveData()
    val preheatFlag = ToggleLiveData()
    val dayOptions = mutableListOf<SingleSelectEntity>()
    val hourOptions = mutableListOf<SingleSelectEntity>()
    var status = -1
    val promotionTypes = mutableListOf<MultipleSelectEntity>()
    var promotionOverlay: List<String> = mutableListOf()
    val promotionOverlayStr = StringLiveData()

    private val _saveResult: MutableLiveData<UiModel<GroupEntity>> = MutableLiveData()
    val saveResult: LiveData<UiModel<GroupEntity>> get() = _saveResult
    private val _groupDetailResult: MutableLiveData<UiModel<GroupEntity>> = MutableLiveData()
    val groupDetailResult: LiveData<UiModel<GroupEntity>> get() = _groupDetailResult
    private val _submitResult: MutableLiveData<UiModel<Any>> = MutableLiveData()
    val submitResult: LiveData<UiModel<Any>> get() = _submitResult

    init {
        // Days run 0 to 30 inclusive (31 entries) and hours 0 to 23 (24 entries), each with the
        // number as both id and label.
        for (i in 0..30) {
            dayOptions += SingleSelectEntity(i.toString(), "$i")
        }
        for (i in 0 until 24) {
            hourOptions += SingleSelectEntity(i.toString(), "$i")
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a single toast and
     * returning false; true only when every check passes.
     */
    fun validateInput(): Boolean = when {
        spuName.value.isEmpty() -> {
            showShortToast("请选择拼团商品")
            false
        }
        activityName.value.isEmpty() -> {
            showShortToast("请填写活动名称")
            false
        }
        !hasSpec.value && groupPrice.value.isEmpty() -> {
            showShortToast("请设置拼团价格")
            false
        }
        groupSize.value.isEmpty() -> {
            showShortToast("请输入成团人数")
            false
        }
        // Group size is parsed as an integer and must lie in 2..100 inclusive: "1" and "101" fail,
        // "2" and "100" pass.
        groupSize.value.parseIntOrDefault() < 2 || groupSize.value.parseIntOrDefault() > 100 -> {
            showShortToast("成团人数仅支持2-100之间的整数")
            false
        }
        startTime <= 0 -> {
            showShortToast("请设置开始时间")
            false
        }
        endTime <= 0 -> {
            showShortToast("请设置结束时间")
            false
        }
        // The end must be in the future and strictly after the start; equal start and end fail.
        endTime < System.currentTimeMillis() -> {
            showShortToast("结束时间必须大于当前时间")
            false
        }
        endTime <= startTime -> {
            showShortToast("结束时间必须大于开始时间")
            false
        }
        validityDays.value.isEmpty() && validityHours.value.isEmpty() -> {
            showShortToast("请设置有效期")
            false
        }
        else -> {
            // An empty part counts as 0, so days "" with hours "5" passes. The allowed span is 1
            // hour to exactly 30 days: 30 days 2 hours fails, 30 days 0 hours passes, 0 days 0
            // hours fails.
            val days = if (validityDays.value.isEmpty()) 0 else validityDays.value.parseIntOrDefault()
            val hours = if (validityHours.value.isEmpty()) 0 else validityHours.value.parseIntOrDefault()
            if (days == 30 && hours > 0 || days == 0 && hours == 0) {
                showShortToast("拼团有效期需在1小时至30天之内")
                false
            } else {
                true
            }
        }
    }

    /**
     * Copies a loaded activity into the form. startTime, endTime and note are assigned through
     * their setters, so the formatted texts and hasNote update too; each string flag becomes true
     * only when it equals "1".
     */
    private fun applyGroupEntity(entity: GroupEntity) {
        groupId = entity.id
        activityName.value = entity.activityName
        startTime = entity.startTime
        endTime = entity.endTime
        spuName.value = entity.spuName
        originalPrice.value = entity.originalPrice
        spuImgUrl = entity.spuImgUrl
        spuId = entity.spuId
        activityProductId = entity.activityProductId
        sourceType = entity.sourceType
        sourceId = entity.sourceId
        hasSpec.value = entity.hasSpec == "1"
        settingsLabel.value = "已设置"
        status = entity.status
        groupSize.value = entity.groupSize
        limitedQuantity.value = entity.limitedQuantity
        validityDays.value = entity.validityDays
        validityHours.value = entity.validityHours
        gatherFlag.value = entity.gatherFlag == "1"
        simulateFlag.value = entity.simulateFlag == "1"
        preheatFlag.value = entity.preheatFlag == "1"
        note = entity.crossBorderTaxRatio
        goodsSpecs = entity.productSpecificationsRespVOList
        // Without specs the single group price is read back from the first spec, the counterpart
        // of buildUploadEntity copying groupPrice into every spec.
        if (!hasSpec.value) {
            entity.productSpecificationsRespVOList.firstOrNull()?.let {
                groupPrice.value = it.skuActivityPrice
            }
        }
        promotionOverlayStr.value = entity.promotionOverlayStr.joinToString("、")
        promotionOverlay = entity.promotionOverlay.toMutableList()
    }

    /**
     * Builds the request body from the current form state, turning toggles into "1" or "0" and
     * taking vendorId from the current session; saveGroup calls it only after validateInput
     * passes.
     */
    private fun buildUploadEntity() = UploadGroupEntity().apply {
        this.id = groupId
        this.hasSpec = if (this@GroupEditViewModel.hasSpec.value) "1" else "0"
        this.activityName = this@GroupEditViewModel.activityName.value
        this.startTime = this@GroupEditViewModel.startTime
        this.endTime = this@GroupEditViewModel.endTime
        this.vendorId = UserSession.instance.vendorId()
        this.spuId = this@GroupEditViewModel.spuId
        this.activityProductId = this@GroupEditViewModel.activityProductId
        this.spuName = this@GroupEditViewModel.spuName.value
        this.spuImgUrl = this@GroupEditViewModel.spuImgUrl
        this.sourceType = this@GroupEditViewModel.sourceType
        this.sourceId = this@GroupEditViewModel.sourceId
        this.groupSize = this@GroupEditViewModel.groupSize.value
        this.limitedQuantity = this@GroupEditViewModel.limitedQuantity.value
        this.validityDays = this@GroupEditViewModel.validityDays.value
        this.validityHours = this@GroupEditViewModel.validityHours.value
        this.gatherFlag = if (this@GroupEditViewModel.gatherFlag.value) "1" else "0"
        this.simulateFlag = if (this@GroupEditViewModel.simulateFlag.value) "1" else "0"
        this.preheatFlag = if (this@GroupEditViewModel.preheatFlag.value) "1" else "0"
        this.promotionOverlay = this@GroupEditViewModel.promotionOverlay
        // Each entry in goodsSpecs becomes one request spec carrying its sku id and original
        // price.
        goodsSpecs.forEach { entity ->
            this.productSpecificationsReqVOList.add(UploadGroupEntity.GoodsSpecEntity().apply {
                skuId = entity.skuId
                skuOriginalPrice = entity.skuOriginalPrice
                skuActivityPrice = if (this@GroupEditViewModel.hasSpec.value) {
                    entity.skuActivityPrice
                } else {
                    this@GroupEditViewModel.groupPrice.value
                }
            })
        }
    }

    /**
     * Fetches the activity identified by groupId. On success the form is filled before the result
     * is posted, so observers see populated fields; failures are posted too and leave the form as
     * it was.
     */
    fun loadGroupDetail() {
        launch {
            val result = loadData(ApiProvider.instance.api().groupDetail(mapOf("activityId" to groupId)))
            if (result.isSuccess) {
                result.data?.let { applyGroupEntity(it) }
            }
            _groupDetailResult.postValue(result)
        }
    }

    /**
     * Promotion types are fetched once: when entries already exist, success is posted at once
     * without a request.
     */
    fun loadPromotions() {
        if (promotionTypes.isNotEmpty()) {
            _submitResult.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = loadData(ApiProvider.instance.api().promotionList(mapOf("type" to 1)))
            if (result.isSuccess) {
                result.data?.let { list ->
                    promotionTypes.clear()
                    list.forEach { promotionTypes += MultipleSelectEntity(it.type.toString(), it.title) }
                }
            }
            // The posted result keeps the request status but carries an empty object as data; the
            // entries are read from promotionTypes.
            _submitResult.postValue(result.withData(Any()))
            hideLoading()
        }
    }

    /**
     * When validation fails or the device is offline, no request is made and nothing is posted;
     * otherwise the result is posted whether or not the save succeeded.
     */
    fun saveGroup() {
        if (!validateInput()) {
            return
        }
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            // An existing group is updated, a new one is created
            val result = if (groupId.isNotEmpty()) {
                loadData(ApiProvider.instance.api().updateGroup(buildUploadEntity()))
            } else {
                loadData(ApiProvider.instance.api().createGroup(buildUploadEntity()))
            }
            if (result.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            _saveResult.postValue(result)
        }
    }

}
