/*
 * Holds the editable state of a free-shipping activity form and talks to the API for option lists,
 * detail and saving. This state covers the name, validity, times, delivery types, promotion
 * overlay and rules, plus the goods selection inherited from SelectedGoodsViewModel. loadDetail
 * fetches an activity by id and fillFromEntity copies it into these fields. The screen then edits
 * them, and save turns them back into an entity through buildEntity. The option lists are fetched
 * once and then kept in memory, and each request reports through its own LiveData.
 */
package app.freeshipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.promotion2.SelectedGoodsViewModel
import app.util.DateUtils
import app.util.showShortToast
import app.share.MultipleSelectEntity
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.AreaIdEntity
import com.mibevo.mall.repository.entity.FreeShippingEntity
import com.solbebex.baselib.ui.UiStatus

class FreeShippingViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    companion object

    var mode = 0

    //activity
    val alwaysEffectiveFlag = StringLiveData("0")
    /**
     * The ids "0" and "1" are the values alwaysEffectiveFlag holds. fillFromEntity reads the
     * entity's start and end times only when the flag is "0".
     */
    val validityOptions: List<SingleSelectEntity>

    /**
     * Holds the full option list, filled once by loadDeliveryTypes. deliveryTypeList holds only
     * the selected ids, and buildEntity sends that list as is.
     */
    val deliveryTypes: MutableList<MultipleSelectEntity> = ArrayList()
    var deliveryTypeList = mutableListOf<String>()

    /**
     * Options built by loadPromotionTypes carry no checked state. The selected types live in
     * promotionOverlay and their display text in promotionOverlayStr.
     */
    val promotionTypes: MutableList<MultipleSelectEntity> = ArrayList()
    var promotionOverlay = mutableListOf<String>()

    val deliveryTypeStr = StringLiveData()
    val promotionOverlayStr = StringLiveData()

    /**
     * Union of the area ids of all rules, rebuilt only by updateAreaId.
     */
    var areaId = AreaIdEntity()
        private set

    //rules
    val rules = mutableListOf(FreeShippingEntity.RuleEntity())
    /**
     * fillFromEntity turns this off when status is 2 or there are already 10 or more rules.
     */
    var canAddRule = ToggleLiveData(true)
        private set

    var id = ""
    /**
     * Stays -1 until fillFromEntity copies the server status. Values 1 and 2 change how
     * fillFromEntity sets the start time and canAddRule.
     */
    var status = -1
        private set

    val activityName = StringLiveData()

    /**
     * Holds -1 until a time is chosen. Only updateStartTime changes it, and it also keeps
     * startTimeText in step. The same holds for endTime and updateEndTime.
     */
    var startTime = -1L
        private set
    val startTimeText = StringLiveData()

    var endTime = -1L
        private set
    val endTimeText = StringLiveData()

    /**
     * buildEntity sends true as "1" and false as "2". fillFromEntity maps back and treats anything
     * but "1" as false.
     */
    val freeShippingRange = ToggleLiveData(true)

    /**
     * true sends productFlag "0" and false sends "1". spuIdList is built from the selected goods
     * either way.
     */
    val allProducts = ToggleLiveData(true)
    val spuCount = IntLiveData()

    init {
        validityOptions = mutableListOf<SingleSelectEntity>().apply {
            add(SingleSelectEntity("0", "固定时间"))
            add(SingleSelectEntity("1", "长期有效"))
        }
    }

    private val _saveResult = MutableLiveData<UiModel<FreeShippingEntity>>()
    val saveResult: LiveData<UiModel<FreeShippingEntity>> get() = _saveResult

    private val _checkResult = MutableLiveData<UiModel<Any>>()
    val checkResult: LiveData<UiModel<Any>> get() = _checkResult

    private val _promotionResult = MutableLiveData<UiModel<Any>>()
    val promotionResult: LiveData<UiModel<Any>> get() = _promotionResult

    private val _detailResult = MutableLiveData<UiModel<FreeShippingEntity>>()
    val detailResult: LiveData<UiModel<FreeShippingEntity>> get() = _detailResult

    /**
     * Builds the request body from the current form state. rules, deliveryTypeList and
     * promotionOverlay are passed as the same list objects, so later edits to them also show up in
     * the built entity. The !! on the two toggles throws if either holds null. Example:
     * allProducts true and freeShippingRange false give productFlag "0" and freeShippingRange "2".
     */
    fun buildEntity(): FreeShippingEntity {
        return FreeShippingEntity().apply {
            id = this@FreeShippingViewModel.id
            activityName = this@FreeShippingViewModel.activityName.value
            startTime = this@FreeShippingViewModel.startTime
            endTime = this@FreeShippingViewModel.endTime
            deliveryTypeList = this@FreeShippingViewModel.deliveryTypeList
            productFlag = if (this@FreeShippingViewModel.allProducts.value!!) "0" else "1"
            spuIdList = this@FreeShippingViewModel.promotions.map { it.vendorSpuId }
            ruleList = this@FreeShippingViewModel.rules
            freeShippingRange = if (!this@FreeShippingViewModel.freeShippingRange.value!!) "2" else "1"
            promotionOverlay = this@FreeShippingViewModel.promotionOverlay
            alwaysEffectiveFlag = this@FreeShippingViewModel.alwaysEffectiveFlag.value
        }
    }

    /**
     * When the options are already cached, no request is made and a success is posted at once,
     * even when silent is true. Otherwise silent skips both the loading dialog and the checkResult
     * post, so a silent call only fills the cache. For a new activity (empty id), the entries the
     * server marks checked become the first selection. Example: checked entries A and C give ids
     * [A, C] and the text "A，C".
     */
    fun loadDeliveryTypes(silent: Boolean = false) {
        if (deliveryTypes.isNotEmpty()) {
            _checkResult.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            if (!silent) showLoadingDialog()
            val result = loadData(ApiProvider.instance.service().deliveryTypes())
            if (result.isSuccess) {
                result.data?.let { types ->
                    deliveryTypes.clear()
                    types.forEach {
                        deliveryTypes += MultipleSelectEntity(it.id, it.name, check = it.checked)
                    }
                    if (id.isEmpty()) {//新增时：取默认选中项
                        val checkedList = deliveryTypes.filter { it.check }
                        deliveryTypeList = checkedList.map { it.id }.toMutableList()
                        deliveryTypeStr.value = checkedList.joinToString("，") { it.title }
                    }
                }
            }
            if (!silent) {
                _checkResult.postValue(result.withData(Any()))
                hideLoading()
            }
        }
    }

    /**
     * Uses the same caching as loadDeliveryTypes, but it always shows the loading dialog and
     * always posts promotionResult. Each returned promotion's type becomes the option id, as a
     * string.
     */
    fun loadPromotionTypes() {
        if (promotionTypes.isNotEmpty()) {
            _promotionResult.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.instance.service().promotionTypes(mapOf("type" to 7)))
            if (result.isSuccess) {
                result.data?.let { promotions ->
                    promotionTypes.clear()
                    promotions.forEach { promotion ->
                        promotionTypes += MultipleSelectEntity(promotion.type.toString(), promotion.title)
                    }
                }
            }
            _promotionResult.postValue(result.withData(Any()))
            hideLoading()
        }
    }

    //保存
    fun save() {
        // The dialog is shown before the coroutine starts. It is hidden before the result is
        // posted, on success and failure alike.
        showLoadingDialog()
        launch {
            // A non-empty id means the form edits an existing activity, so that activity is
            // updated. Otherwise a new one is added.
            val result = if (id.isNotEmpty()) {
                loadData(ApiProvider.instance.service().updateFreeShipping(buildEntity()))
            } else {
                loadData(ApiProvider.instance.service().addFreeShipping(buildEntity()))
            }
            if (result.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    /**
     * Copies a server entity into the form, and loadDetail calls it on success. With
     * alwaysEffectiveFlag "0", both times come from the entity. Otherwise, when status is 1, only
     * the start time is set to now, and the end time keeps whatever value it had before.
     */
    fun fillFromEntity(entity: FreeShippingEntity) {
        id = entity.id
        status = entity.status
        activityName.value = entity.activityName

        alwaysEffectiveFlag.value = entity.alwaysEffectiveFlag
        if (this.alwaysEffectiveFlag.value == "0") {
            updateStartTime(entity.startTime)
            updateEndTime(entity.endTime)
        } else if (status == 1) {
            updateStartTime(System.currentTimeMillis())
        }

        this.freeShippingRange.value = entity.freeShippingRange == "1"
        this.allProducts.value = entity.productFlag == "0"

        // Drops the existing selection first so goods from an earlier fill are not kept.
        this.clearPromotions()
        entity.spuList.forEach {
            // Copies the detail's spu fields into the general goods fields. buildEntity's
            // spuIdList reads vendorSpuId, so it receives the detail's spuId.
            it.vendorSpuId = it.spuId
            it.name = it.spuName
            it.firstImageUrl = it.spuImgUrl
            it.type = it.sourceType
            it.minPrice = it.minGoodsPrice
            it.maxPrice = it.maxGoodsPrice
            it.storeCount = it.goodsStorage
            it.status = it.goodsState
            this.addPromotion(it)
        }
        this.spuCount.value = this.promotions.size

        deliveryTypeList = entity.deliveryTypeList.toMutableList()
        deliveryTypeStr.value = entity.deliveryTypeStr
        rules.clear()
        rules.addAll(entity.ruleList)
        // Each rule's inputInfo starts as its saved limit.
        rules.forEach {
            it.inputInfo = it.limit
        }
        // Runs after the rules are replaced so areaId reflects the loaded rules, not the previous
        // ones.
        updateAreaId(rules)
        // Display text and ids arrive as separate lists. The text is joined with "、" for showing,
        // and the ids are kept as a copy.
        promotionOverlayStr.value = entity.promotionOverlayStr.joinToString("、")
        promotionOverlay = entity.promotionOverlay.toMutableList()

        // Example: status 1 with 3 rules allows adding rules, while status 2, or any status with
        // 10 rules, does not.
        canAddRule.value = if (this.status == 2 || rules.size >= 10) false else true
    }

    fun updateEndTime(l: Long) {
        endTime = l
        endTimeText.value = DateUtils.formatDateTime(l)
    }

    fun updateStartTime(time: Long) {
        startTime = time
        startTimeText.value = DateUtils.formatDateTime(time)
    }

    /**
     * Concatenates the province, city and area ids of every rule into one AreaIdEntity. Duplicates
     * across rules are kept, and an empty list gives empty id lists.
     */
    fun updateAreaId(ruleList: List<FreeShippingEntity.RuleEntity>) {
        val provinceIdList = mutableListOf<String>()
        val cityIdList = mutableListOf<String>()
        val areaIdList = mutableListOf<String>()
        ruleList.forEach {
            provinceIdList.addAll(it.areaId.provinceIdList)
            cityIdList.addAll(it.areaId.cityIdList)
            areaIdList.addAll(it.areaId.areaIdList)
        }
        areaId = AreaIdEntity(provinceIdList, cityIdList, areaIdList)
    }

    /**
     * id must be set first. Unlike the other loaders, this one shows no loading dialog. On success
     * the form is filled before detailResult is posted, so observers already see the filled
     * fields.
     */
    fun loadDetail() {
        launch {
            val result = loadData(ApiProvider.instance.service().freeShippingDetail(mapOf("id" to id)))
            if (result.isSuccess) {
                result.data?.let { fillFromEntity(it) }
            }
            _detailResult.postValue(result)
        }
    }
}
