/*
 * Backs a form that creates or edits a full-reduction promotion: the UI writes into the fields and
 * LiveData holders, and the class checks them, uploads them and reports results back through
 * LiveData. On save, checkAndSave runs validate, asks the server whether the chosen goods conflict
 * with other activities, and then either calls saveReduction or posts the conflicts to
 * checkGoodsLiveData. loadDetail fetches an existing activity and fillFromEntity copies it into
 * the same fields, including activityId. A non-empty activityId later makes saveReduction call
 * update instead of create. loadPromotionTypes fetches the promotion types that can overlay this
 * one once, then reuses that cached list.
 */
package app.promotion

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
import app.share.MultipleSelectEntity
import app.util.DateUtils
import app.util.isNetworkConnected
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.PromotionEntity
import com.mibevo.mall.repository.entity.ReductionCheckGoodsEntity
import com.mibevo.mall.repository.entity.ReductionEntity
import com.mibevo.mall.repository.entity.UploadReductionEntity
import com.solbebex.baselib.ui.UiStatus
import session.UserSession

/**
 * 满减活动 (新建/编辑)
 */
class ReductionEditViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    /**
     * tab的选中项
     */
    var tabIndex: Int = 0

    /**
     * 活动id (编辑时不为空)
     */
    var activityId: String = ""

    /**
     * 满减活动类型 (1:满金额减，2:满数量减)
     */
    var fullReductionType: String = "1"

    /**
     * 活动状态
     */
    var status: IntLiveData = IntLiveData(0)
        /**
         * The holder reference cannot be replaced from outside; inside this class its value is set
         * only by fillFromEntity from the loaded detail.
         */
        private set

    /**
     * 各级优惠的中文数字
     */
    val chineseNumerals: List<String> = listOf("一", "二", "三", "四", "五")

    /**
     * 每个门槛的满减
     */
    val discountList: MutableList<ReductionEntity.DiscountListEntity> = ArrayList()

    /**
     * 是否允许叠加
     */
    var overlayAllowed: ToggleLiveData = ToggleLiveData(true)
        private set

    /**
     * 活动名称
     */
    val activityName: StringLiveData = StringLiveData()

    /**
     * 活动开始时间
     */
    val startTimeText: StringLiveData = StringLiveData()
    /**
     * -1 marks "not set yet", and validate rejects any value <= 0, so a form that was never
     * touched cannot be submitted.
     */
    var startTime: Long = -1L
        set(value) {
            field = value
            // Every assignment reformats the display text, including the one in fillFromEntity, so
            // startTimeText always matches the stored milliseconds.
            startTimeText.setValue(DateUtils.formatDateTime(value))
        }

    /**
     * 活动结束时间
     */
    val endTimeText: StringLiveData = StringLiveData()
    /**
     * Works like startTime: -1 means unset, and the setter keeps endTimeText in sync.
     */
    var endTime: Long = -1L
        set(value) {
            field = value
            endTimeText.setValue(DateUtils.formatDateTime(value))
        }

    /**
     * 可与满减叠加的促销活动
     */
    val promotionTypes: MutableList<MultipleSelectEntity> = ArrayList()

    /**
     * 可与满减叠加的活动类型
     */
    var promotionOverlay: List<String> = arrayListOf()

    /**
     * 叠加活动的文本
     */
    val overlayText: StringLiveData = StringLiveData()

    /**
     * 所有商品 (true：所有商品，false:所选商品)
     */
    val allProducts: ToggleLiveData = ToggleLiveData(true)

    /**
     * 选择的商品数
     */
    val productCount: IntLiveData = IntLiveData()

    /**
     * 优惠方式
     */
    val reductionType: StringLiveData = StringLiveData("0")

    /**
     * 规则示例
     */
    val ruleExample: String
        get() = if (fullReductionType == "1") {
            "例：设置每满100减10元，则满100减10元、满200减20元，至多循环500次"
        } else {
            "例：设置每满3件减10元，则每满3件减10元、每满6件减20元，至多循环500次"
        }

    /**
     * 规则示例
     */
    val ruleHint: String
        get() = if (fullReductionType == "1") {
            "例：满100元减10元，满200减15元，最多五级"
        } else {
            "例：满3件减10元，满10件减30元，最多五级"
        }

    // ---------------------------------------- 活动详情 ----------------------------------------

    /**
     * 满减活动详情数据
     */
    private val _detailLiveData = MutableLiveData<UiModel<ReductionEntity>>()
    /**
     * The public property exposes only the read-only type, so observers cannot post into it; the
     * same pattern is used for the three holders below.
     */
    val detailLiveData: LiveData<UiModel<ReductionEntity>> get() = _detailLiveData

    /**
     * 商品互斥检查结果数据
     */
    private val _checkGoodsLiveData = MutableLiveData<UiModel<ReductionCheckGoodsEntity>>()
    val checkGoodsLiveData: LiveData<UiModel<ReductionCheckGoodsEntity>> get() = _checkGoodsLiveData

    /**
     * 保存结果
     */
    private val _saveLiveData = MutableLiveData<UiModel<ReductionEntity>>()
    val saveLiveData: LiveData<UiModel<ReductionEntity>> get() = _saveLiveData

    // ---------------------------------------- 可叠加活动 ----------------------------------------

    /**
     * 可与满减叠加的活动类型结果数据
     */
    private val _resultLiveData = MutableLiveData<UiModel<Any>>()
    val resultLiveData: LiveData<UiModel<Any>> get() = _resultLiveData

    /**
     * 校验数据
     */
    fun validate(): Boolean {
        // Checks run in a fixed order and stop at the first failure with a toast, so the user sees
        // one problem at a time.
        val name: String = activityName.value
        if (name.isEmpty()) {
            showShortToast("请填写活动名称")
            return false
        }
        if (startTime <= 0) {
            showShortToast("请设置开始时间")
            return false
        }
        if (endTime <= 0) {
            showShortToast("请设置结束时间")
            return false
        }
        // The end time is compared with the device clock in milliseconds, so an activity that has
        // already ended cannot be saved.
        if (endTime < System.currentTimeMillis()) {
            showShortToast("结束时间必须大于当前时间")
            return false
        }
        // Both times are truncated to whole seconds before comparing, so start 10_000_500 and end
        // 10_000_900 both give 10000 and are rejected.
        if (endTime / 1000 <= startTime / 1000) {
            showShortToast("结束时间必须大于开始时间")
            return false
        }
        // Selected goods are required only in "selected products" mode; in all-products mode an
        // empty selection is accepted.
        if (!allProducts.value) {
            if (promotions.isEmpty()) {
                showShortToast("请选择商品")
                return false
            }
        }
        // Each entry is one threshold tier, and index names the tier in messages through
        // chineseNumerals; ruleHint limits tiers to five, matching its five entries.
        for ((index, item) in discountList.withIndex()) {
            // Which threshold must be filled depends on the activity type: an amount for "1" and a
            // count for "2". Any other type value skips both checks.
            if (fullReductionType == "1" && item.consumeAmount.isEmpty()) { // 1:满金额减
                showShortToast("请填写门槛金额")
                return false
            }
            if (fullReductionType == "2" && item.consumeNumber.isEmpty()) { // 2:满数量减
                showShortToast("请填写门槛件数")
                return false
            }
            // With reductionType "0", each tier's discountType picks the required field: "1" needs
            // reduceAmount and "2" needs reduceDiscount.
            if (reductionType.value == "0" && item.discountType == "1") { // 立减
                if (item.reduceAmount.isEmpty()) {
                    showShortToast("请填写立减金额")
                    return false
                }
            }
            if (reductionType.value == "0" && item.discountType == "2") { // 折扣
                if (item.reduceDiscount.isEmpty()) {
                    showShortToast("请填写折扣")
                    return false
                }
            }
            // Points may be left blank, but a filled value that parses to 0 is rejected.
            if (item.integralNum.isNotEmpty() && item.integralNum.parseIntOrDefault() == 0) {
                showShortToast("赠送积分必须大于0")
                return false
            }
            // Both branches apply the same "no benefit at all" test and differ only in the
            // message. For reductionType "0" the message names the tier, so index 1 gives "二".
            if (reductionType.value == "1") {
                if (item.reduceAmount.isEmpty() && item.reduceDiscount.isEmpty() && item.giftList.isEmpty() && item.couponList.isEmpty() && item.integralNum.isEmpty()) {
                    showShortToast("至少包含一个优惠内容")
                    return false
                }
            }
            if (reductionType.value == "0") {
                if (item.reduceAmount.isEmpty() && item.reduceDiscount.isEmpty() && item.giftList.isEmpty() && item.couponList.isEmpty() && item.integralNum.isEmpty()) {
                    showShortToast("请设置${chineseNumerals[index]}级优惠的优惠内容")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 构建提交实体
     */
    private fun buildUploadEntity(): UploadReductionEntity = UploadReductionEntity().also {
        // activityId is copied as is; the same value chooses between update and create in
        // saveReduction.
        it.id = activityId
        it.vendorId = UserSession.instance.vendorId
        it.activityName = activityName.value
        it.startTime = startTime // 活动开始时间
        it.endTime = endTime // 活动结束时间
        it.fullReductionActivityType = fullReductionType // 满减活动类型 (1:满金额减，2:满数量减)
        // Uses the same flag mapping as the checkGoods request, "0" for all products and "1" for
        // selected ones.
        it.productFlag = if (allProducts.value) "0" else "1" // 0:所有商品，1:所选商品
        it.promotionOverlay = promotionOverlay // 与满减叠加的活动类型
        it.reductionType = reductionType.value // 优惠方式
        // Each display tier is rebuilt field by field into the upload types; only the id and count
        // of gifts and coupons are sent.
        for (item in discountList) { // 优惠列表
            val uploadItem = UploadReductionEntity.UploadDiscountListEntity()
            uploadItem.consumeAmount = item.consumeAmount // 消费金额
            uploadItem.consumeNumber = item.consumeNumber // 消费数量
            uploadItem.reduceAmount = item.reduceAmount // 减免金额
            uploadItem.reduceDiscount = item.reduceDiscount // 减免折扣
            uploadItem.discountType = item.discountType // 优惠类型(1-立减 2-折扣)
            for (gift in item.giftList) { // 赠品列表
                val uploadGift = UploadReductionEntity.UploadGiftListEntity()
                uploadGift.id = gift.id // 赠品id
                uploadGift.count = gift.count // 赠品数量
                uploadItem.giftList.add(uploadGift)
            }
            for (coupon in item.couponList) { // 优惠券列表
                val uploadCoupon = UploadReductionEntity.UploadCouponListEntity()
                uploadCoupon.id = coupon.id // 优惠券ID
                uploadCoupon.count = coupon.count // 优惠券数量
                uploadItem.couponList.add(uploadCoupon)
            }
            uploadItem.integralNum = item.integralNum // 赠送积分
            it.discountList.add(uploadItem)
        }
        // The selected products are appended even when allProducts is true; the server gets
        // productFlag alongside them.
        for (product in promotions) { // 商品列表
            val uploadProduct = UploadReductionEntity.UploadProductListEntity()
            uploadProduct.spuId = product.vendorSpuId // 商品ID
            uploadProduct.spuName = product.spuName // 名称
            uploadProduct.spuImgUrl = product.spuImgUrl // 图片链接
            uploadProduct.sourceType = product.sourceType // 来源活动类型
            uploadProduct.sourceId = product.sourceId // 来源活动id
            it.productList.add(uploadProduct)
        }
    }

    /**
     * 检查商品互斥
     */
    fun checkAndSave() {
        // Validation and the connectivity check both run before any loading dialog appears, so a
        // rejected form needs no cleanup.
        if (!validate()) return
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        // In all-products mode spuIdList stays empty, and productFlag "0" tells the server to
        // treat every product as included.
        val list = arrayListOf<String>()
        if (!allProducts.value) {
            for (promotion in promotions) {
                list.add(promotion.vendorSpuId)
            }
        }
        launch {
            showLoadingDialog("正在保存")
            val params = mapOf(
                "spuIdList" to list,
                "startTime" to startTime,
                "endTime" to endTime,
                "activityId" to activityId,
                "vendorId" to UserSession.instance.vendorId,
                "productFlag" to if (allProducts.value) "0" else "1"
            )
            val result = loadData(ApiProvider.instance.api().checkGoods(params))
            if (result.isSuccess && result.data != null) {
                // An empty messageTips means no conflicting goods. The loading dialog stays up,
                // and saveReduction shows its own dialog and hides it when it finishes.
                if (result.data!!.messageTips.isEmpty()) {
                    // 没有互斥商品，直接保存
                    saveReduction()
                } else {
                    hideLoading()
                    // Conflicts are posted as SUCCESS with their data, so the observer can show
                    // the tips and let the user decide.
                    _checkGoodsLiveData.postValue(UiModel(UiStatus.SUCCESS, result.message, result.data, result.code))
                }
            } else {
                hideLoading()
                // A failed check is posted unchanged, with its own status and message.
                _checkGoodsLiveData.postValue(result)
            }
        }
    }

    /**
     * 加载可以叠加的促销活动
     */
    fun loadPromotionTypes() {
        // Once the list is filled, no request is made; a SUCCESS with a placeholder payload is
        // posted so observers react just as they do after a fresh load.
        if (promotionTypes.isNotEmpty()) {
            _resultLiveData.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = loadData(ApiProvider.instance.api().promotionList(mapOf("type" to 2)))
            if (result.isSuccess && result.data != null) {
                // The list is cleared before refilling, so repeated successful loads do not
                // duplicate entries.
                promotionTypes.clear()
                for (item in result.data!!) {
                    promotionTypes.add(MultipleSelectEntity(item.type.toString(), item.title))
                }
            }
            // The result's status and message are kept but its data is swapped for a placeholder;
            // the loaded types are read from promotionTypes instead.
            _resultLiveData.postValue(result.withData(Any()))
            hideLoading()
        }
    }

    /**
     * 填充满减详情数据
     */
    private fun fillFromEntity(entity: ReductionEntity) {
        // Setting activityId here sends the next save down the update path.
        activityId = entity.id
        activityName.setValue(entity.activityName)
        // These assignments go through the setters, which also update the formatted time texts.
        startTime = entity.startTime
        endTime = entity.endTime
        fullReductionType = entity.fullReductionActivityType
        allProducts.setValue(entity.productFlag == "0")
        overlayText.setValue(entity.promotionOverlayStr.joinToString("、"))
        // toMutableList creates a new list, so later edits to promotionOverlay do not change the
        // entity's list.
        promotionOverlay = entity.promotionOverlay.toMutableList()
        reductionType.setValue(entity.reductionType)
        // 填充商品
        clearPromotions()
        for (item in entity.productList) {
            val product = PromotionEntity()
            product.vendorSpuId = item.spuId
            product.name = item.spuName
            product.firstImageUrl = item.spuImgUrl
            product.sourceType = item.sourceType
            product.sourceId = item.sourceId
            product.minPrice = item.minGoodsPrice
            product.maxPrice = item.maxGoodsPrice
            product.saleCount = item.goodsSalenum
            product.storeCount = item.goodsStorage
            product.status = item.goodsState
            addPromotion(product)
        }
        // The count is taken after all products are added, from the base class's promotions list.
        productCount.setValue(promotions.size)
        // 填充优惠列表
        discountList.clear()
        // The tier objects are added by reference, so the form edits the same objects the loaded
        // entity holds.
        discountList.addAll(entity.discountList)
        status.setValue(entity.status)
    }

    /**
     * 加载活动详情
     */
    fun loadDetail() {
        // No loading indicator is shown here. Fields are filled before the result is posted, so
        // observers see populated values; failures are posted too.
        launch {
            val params = mapOf("activityId" to activityId)
            val result = loadData(ApiProvider.instance.api().reductionDetail(params))
            if (result.isSuccess && result.data != null) {
                fillFromEntity(result.data!!)
            }
            _detailLiveData.postValue(result)
        }
    }

    /**
     * 保存满减活动
     */
    fun saveReduction() {
        launch {
            showLoadingDialog("正在保存")
            // A non-empty activityId, set by fillFromEntity or by the caller, selects update;
            // otherwise a new activity is created.
            val result = if (activityId.isNotEmpty()) {
                loadData(ApiProvider.instance.api().updateReduction(buildUploadEntity()))
            } else {
                loadData(ApiProvider.instance.api().createReduction(buildUploadEntity()))
            }
            // The toast appears only on success, but the dialog is hidden and the result posted
            // either way, so observers must check the status themselves.
            if (result.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            _saveLiveData.postValue(result)
        }
    }
}
