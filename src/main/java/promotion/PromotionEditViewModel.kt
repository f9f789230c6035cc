/*
 * Holds the form state for creating or editing a time-limited discount and sends it to the API.
 * Setters keep derived fields consistent: limitedQuantity drives limitSetting, and eraseSetting
 * drives selectedTypeLabel. Each network call runs in launch and posts its UiModel to a private
 * MutableLiveData, which screens observe through a read-only LiveData. buildDiscountProducts turns
 * the selected products in promotions into priced SKU entries. Both the pre-save check in
 * saveActivity and the create-or-update in updateDiscountAction send those entries. activityId
 * chooses between update and create and is the key for loading details, so it must be set before
 * loadActivityDetail.
 */
package promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.share.MultipleSelectEntity
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.DiscountEntity
import com.mibevo.mall.repository.entity.PromotionListEntity
import com.mibevo.mall.repository.entity.ReductionCheckGoodsEntity
import com.mibevo.mall.repository.entity.UploadDiscountEntity
import com.solbebex.baselib.ui.UiStatus
import app.promotion2.SelectedGoodsViewModel
import app.network2.ApiProvider
import app.common.state.UiModel
import app.common.state.withData
import app.util.DecimalMath
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault

class PromotionEditViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    companion object

    var page = 0
    // 编辑保存专用参数
    var activityId = ""
    var activityName = ""
    /**
     * -1 until set; sent unchanged in both the check and the upload.
     */
    var startTime: Long = -1L
    var endTime: Long = -1L
    var activityLabel = ""
    /**
     * Only the limitedQuantity setter changes this.
     */
    private var limitSetting = "0"
    var limitedQuantity = ""
        set(value) {
            // The field must be assigned first, because the next line reads limitedQuantity back
            // through its getter; "5" gives limitSetting "1" and "0" gives "0".
            field = value
            // 填写了限购数量即开启限购
            val quantity = limitedQuantity.parseIntOrDefault()
            limitSetting = if (quantity > 0) "1" else "0"
        }
    /**
     * Never reassigned here, so every upload sends "0".
     */
    private var preheatFlag = "0"

    /**
     * Ids do not follow list order: "2" is second and "1" is third, so lookups go by id, not
     * index.
     */
    val typeOptions = listOf(
        SingleSelectEntity("0", "不设置"),
        SingleSelectEntity("2", "抹去分"),
        SingleSelectEntity("1", "抹去角和分")
    )
    var selectedTypeLabel = typeOptions[0].title
        private set
    var eraseSetting = "0"
        set(value) {
            field = value
            // An id that is not in typeOptions sets the label to empty rather than keeping the old
            // one.
            selectedTypeLabel = typeOptions.firstOrNull { it.id == field }?.title ?: ""
        }
    // 关联活动
    val promotionItems: MutableList<MultipleSelectEntity> = arrayListOf()
    var promotionOverlay: List<String> = arrayListOf()
    var searchKeyword = ""

    /** 加载关联活动 */
    private val _promotionListStatus = MutableLiveData<UiModel<Any>>()
    val promotionListStatus: LiveData<UiModel<Any>>
        get() = _promotionListStatus
    /** 保存 */
    private val _saveStatus = MutableLiveData<UiModel<ReductionCheckGoodsEntity>>()
    val saveStatus: LiveData<UiModel<ReductionCheckGoodsEntity>>
        get() = _saveStatus
    /** 新建或修改限时折扣 */
    private val _discountDetailStatus = MutableLiveData<UiModel<DiscountEntity>>()
    val discountDetailStatus: LiveData<UiModel<DiscountEntity>>
        get() = _discountDetailStatus
    /** 获取限时折扣活动详情 */
    private val _activityDetailStatus = MutableLiveData<UiModel<DiscountEntity>>()
    val activityDetailStatus: LiveData<UiModel<DiscountEntity>>
        get() = _activityDetailStatus

    fun loadPromotions() {
        // Once items are loaded, later calls skip the request and report success at once. An empty
        // result leaves the list empty, so the next call requests again.
        if (promotionItems.isNotEmpty()) {
            _promotionListStatus.postValue(UiModel(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = loadData(ApiProvider.apiService().getPromotionList(mapOf("type" to 4)))
            if (result.isSuccess) {
                val promotions: List<PromotionListEntity>? = result.data
                // A null payload leaves any earlier items in place.
                promotions?.let {
                    promotionItems.clear()
                    promotionItems.addAll(it.map {
                        MultipleSelectEntity(it.type.toString(), it.title)
                    })
                }
            }
            // Posted on both success and failure; observers read promotionItems for the content,
            // because the data is only a placeholder Any().
            _promotionListStatus.postValue(result.withData(Any()))
            hideLoading()
        }
    }

    /** 构建商品 */
    private fun buildDiscountProducts(): List<UploadDiscountEntity.DiscountProductEntity> {
        val timeLimitedDiscountProductReqVOList = arrayListOf<UploadDiscountEntity.DiscountProductEntity>()
        // Each selected product becomes one entry, and every SKU in it uses that product's
        // discount.
        promotions.forEach { product ->
            val discountProductEntity = UploadDiscountEntity.DiscountProductEntity()
            discountProductEntity.activityId = product.activityId
            discountProductEntity.spuId = product.vendorSpuId
            discountProductEntity.spuName = product.name
            discountProductEntity.spuImgUrl = product.firstImageUrl
            discountProductEntity.sourceType = product.sourceType
            discountProductEntity.sourceId = product.sourceId
            discountProductEntity.timeLimitedDiscountProductSpecificationsVOList.addAll(product.goodsProducts.map { sku ->
                val specEntity = UploadDiscountEntity.DiscountProductSpecEntity()
                specEntity.skuId = sku.vendorSkuId
                specEntity.skuDiscount = product.inputDiscount.get().toString()
                specEntity.skuOriginalPrice = sku.price
                // Activity price is the original price times discount divided by 10: a price of
                // 100 at discount 8.5 gives 100 × 0.85 = 85.
                specEntity.skuActivityPrice = DecimalMath.multiply2(specEntity.skuOriginalPrice,
                    DecimalMath.divide2(specEntity.skuDiscount, "10"))
                // Results below 0.01, such as from a zero discount, are raised to 0.01 so no SKU
                // is priced at zero.
                if (specEntity.skuActivityPrice.parseDoubleOrDefault() < 0.01) {
                    specEntity.skuActivityPrice = "0.01"
                }
                specEntity.formulaType = "1"
                specEntity
            })
            timeLimitedDiscountProductReqVOList.add(discountProductEntity)
        }
        return timeLimitedDiscountProductReqVOList
    }

    /** 构建上传数据 */
    private fun buildUploadEntity(): UploadDiscountEntity {
        val uploadEntity = UploadDiscountEntity()
        uploadEntity.id = activityId
        uploadEntity.activityName = activityName
        uploadEntity.startTime = startTime
        uploadEntity.endTime = endTime
        uploadEntity.activityLabel = activityLabel
        uploadEntity.preheatFlag = preheatFlag
        uploadEntity.limitSetting = limitSetting
        uploadEntity.limitedQuantity = limitedQuantity
        uploadEntity.eraseSetting = eraseSetting
        uploadEntity.promotionOverlay = promotionOverlay
        // The product list is rebuilt from promotions on every call, so it reflects the
        // current selection.
        uploadEntity.timeLimitedDiscountProductReqVOList.addAll(buildDiscountProducts())
        return uploadEntity
    }

    fun saveActivity() {
        val ids = mutableListOf<String>()
        promotions.forEach { product ->
            ids.add(product.vendorSpuId)
        }
        launch {
            showLoadingDialog("正在保存")
            // The check carries only the products, the time window and the id, not the name, label
            // or limits; the result goes to saveStatus.
            val params = mapOf(
                "timeLimitedDiscountProductReqVOList" to buildDiscountProducts(),
                // 活动信息
                "startTime" to startTime,
                "endTime" to endTime,
                "activityId" to activityId
            )
            val result = loadData(ApiProvider.apiService().checkTimeLimitedDiscount(params))
            _saveStatus.postValue(result)
        }
    }

    fun updateDiscountAction() {
        launch {
            showLoadingDialog("正在保存")
            // An empty activityId creates a new activity; otherwise the existing one is updated
            // with the full entity.
            val result = if (activityId.isNotEmpty()) {
                // 修改
                loadData(ApiProvider.apiService().updateDiscount(buildUploadEntity()))
            } else {
                // 新建
                loadData(ApiProvider.apiService().createDiscount(buildUploadEntity()))
            }
            // The loading indicator is hidden before the result is posted.
            hideLoading()
            _discountDetailStatus.postValue(result)
        }
    }

    /**
     * 获取限时折扣活动详情
     */
    fun loadActivityDetail() {
        launch {
            // Uses whatever activityId holds at the time; no loading indicator is shown for this
            // request.
            val result = loadData(ApiProvider.apiService().getActivityDetail(mapOf("activityId" to activityId)))
            _activityDetailStatus.postValue(result)
        }
    }
}
