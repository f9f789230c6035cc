/*
 * Backs the coupon create/edit form, with each field held in a LiveData holder; the validity-type
 * and time setters keep their display texts in step. loadCoupon fetches a coupon by couponId and
 * pours it into the fields through fillFromEntity. saveCoupon checks the fields in a fixed order
 * and stops at the first failure with a toast. It then builds an upload entity and calls add or
 * update, depending on whether couponId is empty. Selected goods come from the inherited
 * promotions list.
 */
package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.promotion2.SelectedGoodsViewModel
import app.util.DateUtils
import app.util.isNetworkConnected
import app.util.parseDoubleOrDefault
import app.util.parseIntOrDefault
import app.util.showShortToast
import app.share.SingleSelectEntity
import com.mibevo.mall.repository.entity.CouponListEntity
import com.mibevo.mall.repository.entity.CouponUploadEntity

class CouponEditViewModel(state: SavedStateHandle) : SelectedGoodsViewModel(state) {

    /**
     * Empty means a new coupon. loadCoupon sends this as its id parameter, so it must be set
     * before loading.
     */
    var couponId: String = ""

    private var status: Int = -1


    val enabled = ToggleLiveData(true)

    val name = StringLiveData()
    val amount = StringLiveData()
    val useThresholdEnabled = ToggleLiveData(true) // 是否有门槛
    val useThreshold = StringLiveData()
    val count = StringLiveData()
    /**
     * Holds the count already issued when the coupon was loaded, so an edit cannot drop the total
     * below it. For example, a loaded 100 with 80 entered is rejected.
     */
    private var currentCount = "0" // 当前发放的数量

    val validityOptions = listOf(SingleSelectEntity("0", "固定时间"), SingleSelectEntity("1", "领券当天生效"))
    val validityText = StringLiveData(validityOptions[0].title)
    val fixedTime = ToggleLiveData(true)
    /**
     * Only "0" (fixed time) and "1" (valid from claim day) update the label and fixedTime. Any
     * other value is stored but leaves both unchanged.
     */
    var validityType = "0"
        set(value) {
            field = value
            if (value == "0") {
                validityText.value = validityOptions[0].title
                fixedTime.value = true
            } else if (value == "1") {
                validityText.value = validityOptions[1].title
                fixedTime.value = false
            }
        }
    /**
     * -1 means unset. The initializer skips the setter, so startTimeText stays empty until a time
     * is assigned, and validateInput treats any value <= 0 as missing.
     */
    var startTime = -1L
        set(value) {
            field = value
            startTimeText.value = DateUtils.formatDateTime(value)
        }
    val startTimeText = StringLiveData()
    var endTime = -1L
        set(value) {
            field = value
            endTimeText.value = DateUtils.formatDateTime(value)
        }
    val endTimeText = StringLiveData()
    val effectiveDays = StringLiveData()

    val perLimit = StringLiveData()
    val allProducts = ToggleLiveData(true)
    val selectedSpuCount = IntLiveData()

    // 选中的spuId列表
    private var spuIds = mutableListOf<String>()

    /**
     * 其他设置
     */
    private var otherSettingStatus = 0

    val otherSettingText = StringLiveData("默认设置")

    // 提供原售价购买开关状态
    var originalPricePurchaseStatus = 0
    val remark = StringLiveData()

    // 是否公开领取状态
    var publicClaimStatus = 1

    // 批注
    var memo = ""

    /** 其他设置页：原价购买开关下方的说明 */
    val tipText = StringLiveData()

    private val _couponListResult = MutableLiveData<UiModel<CouponListEntity>>()
    val couponListResult: LiveData<UiModel<CouponListEntity>> get() = _couponListResult
    private val _saveResult = MutableLiveData<UiModel<CouponUploadEntity>>()
    val saveResult: LiveData<UiModel<CouponUploadEntity>> get() = _saveResult

    /**
     * 保存/修改优惠券
     */
    fun saveCoupon() {
        // Validation runs before the connectivity check, so an invalid form gets its own toast
        // even offline. Neither failure starts the coroutine.
        if (!validateInput()) {
            return
        }
        if (!isNetworkConnected()) {
            showShortToast("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            // The entity is built inside the coroutine after the dialog appears, so it reads the
            // field values at that moment.
            val entity = buildUploadEntity()
            // 无id时新增，有id时修改
            val networkVm = if (couponId.isEmpty()) {
                loadData(ApiProvider.api().addCoupon(entity))
            } else {
                loadData(ApiProvider.api().updateCoupon(entity))
            }
            if (networkVm.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            // The result is posted after the dialog is hidden, whether or not the call succeeded,
            // so observers must check success themselves.
            _couponListResult.postValue(networkVm)
        }
    }

    /**
     * 校验用户输入
     */
    private fun validateInput(): Boolean {
        // 校验优惠券信息
        if (name.value.isEmpty()) {
            showShortToast("请填写优惠券名称")
            return false
        }
        if (amount.value.isEmpty()) {
            showShortToast("请填写面值")
            return false
        }
        // Amount must lie in (0, 100000]; for example, "0" and "100000.5" both fail.
        if (amount.value.parseDoubleOrDefault() <= 0.0 || amount.value.parseDoubleOrDefault() > 100000.0) {
            showShortToast("面值仅支持0.01-100000之间")
            return false
        }
        if (useThresholdEnabled.value && useThreshold.value.isEmpty()) {
            showShortToast("请填写门槛金额")
            return false
        }
        // An enabled threshold must be at least the amount. Amount 50 with threshold 30 fails and
        // clears the threshold field, while 50 with 50 passes.
        if (useThresholdEnabled.value && useThreshold.value.parseDoubleOrDefault() < amount.value.parseDoubleOrDefault()) {
            showShortToast("门槛金额不能小于面值")
            useThreshold.value = ""
            return false
        }
        if (count.value.isEmpty()) {
            showShortToast("请填写发放数量")
            return false
        }
        // This applies only when a count was loaded (positive currentCount), so new coupons skip
        // it.
        if (currentCount.parseIntOrDefault() > 0 && currentCount.parseIntOrDefault() > count.value.parseIntOrDefault()) {
            showShortToast("发放数量不能小于当前数量")
            return false
        }
        // Count must be 1 to 100000000; anything else falls to the else branch toast. Every later
        // check is nested inside this range test.
        if (count.value.parseIntOrDefault() > 0 && count.value.parseIntOrDefault() <= 100000000) {
            if (validityType == "0") { // 固定时间
                if (startTime <= 0) {
                    showShortToast("请设置开始时间")
                    return false
                }
                if (endTime <= 0) {
                    showShortToast("请设置结束时间")
                    return false
                }
                // A fixed-time coupon cannot end in the past, and its end must be strictly after
                // its start. The start itself may be in the past.
                if (endTime < System.currentTimeMillis()) {
                    showShortToast("结束时间必须大于当前时间")
                    return false
                }
                if (endTime <= startTime) {
                    showShortToast("结束时间必须大于开始时间")
                    return false
                }
            } else { // 领券当天生效
                if (effectiveDays.value.isEmpty()) {
                    showShortToast("请设置有效天数")
                    return false
                }
                // Coupons valid from the claim day need 1 to 365 days; for example, 0 or 366 fail.
                if (effectiveDays.value.parseIntOrDefault() <= 0 || effectiveDays.value.parseIntOrDefault() > 365) {
                    showShortToast("有效天数仅支持1-365之间的整数 ")
                    return false
                }
            }
            // The per-person limit is optional, but when it is given it must be 1 to 99999999.
            if (perLimit.value.isNotEmpty() && (perLimit.value.parseIntOrDefault() <= 0 || perLimit.value.parseIntOrDefault() > 99999999)) {
                showShortToast("每人限领仅支持1~99999999的整数")
                return false
            }

            // Choosing specific goods requires at least one item in the inherited promotions list.
            if (!allProducts.value && promotions.isEmpty()) {
                showShortToast("请选择商品")
                return false
            }
            return true
        } else {
            showShortToast("发放数量仅支持1-100000000之间的整数")
            return false
        }
    }

    private fun buildUploadEntity(): CouponUploadEntity {
        // spuIds is rebuilt from promotions on every save, so goods removed since an earlier build
        // do not linger.
        spuIds.clear()
        promotions.forEach { spuIds.add(it.vendorSpuId) }
        return CouponUploadEntity().apply {
            id = couponId
            name = this@CouponEditViewModel.name.value
            count = this@CouponEditViewModel.count.value
            amount = this@CouponEditViewModel.amount.value
            // A disabled or blank threshold is sent as "0", which fillFromEntity reads back with
            // the switch turned off.
            useThreshold = if (this@CouponEditViewModel.useThreshold.value.isEmpty() || !useThresholdEnabled.value) "0" else this@CouponEditViewModel.useThreshold.value
            // "0" means all products and "1" means the listed spuIdList, the same mapping
            // fillFromEntity reads back.
            useType = if (allProducts.value) "0" else "1"
            perLimit = this@CouponEditViewModel.perLimit.value
            validityType = this@CouponEditViewModel.validityType
            effectiveDays = this@CouponEditViewModel.effectiveDays.value
            effectiveStartTime = this@CouponEditViewModel.startTime
            effectiveEndTime = this@CouponEditViewModel.endTime
            spuIdList = spuIds
            otherSettingStatus = this@CouponEditViewModel.otherSettingStatus // 其他设置状态
            originalPricePurchaseStatus = this@CouponEditViewModel.originalPricePurchaseStatus
            publicClaimStatus = this@CouponEditViewModel.publicClaimStatus
            memo = this@CouponEditViewModel.memo
        }
    }

    fun fillFromEntity(data: CouponUploadEntity) {
        couponId = data.id
        name.value = data.name
        count.value = data.count
        currentCount = data.count
        amount.value = data.amountTxt
        useThresholdEnabled.value =
            data.useThreshold.isNotEmpty() && data.useThreshold.toDouble() > 0
        useThreshold.value = data.useThreshold
        // This goes through the validityType setter, which already updates the label and fixedTime
        // for "0" and "1".
        validityType = data.validityType
        fixedTime.value = validityType == "0"
        // Only the fields for the active validity type are filled; the other type's fields keep
        // their earlier values.
        if (fixedTime.value) {
            startTime = data.effectiveStartTime
            endTime = data.effectiveEndTime
        } else {
            effectiveDays.value = data.effectiveDays
        }
        perLimit.value = data.perLimit
        allProducts.value = data.useType == "0"
        replacePromotions(data.spuList)
        // The on-screen goods count is taken from promotions after the replacement.
        selectedSpuCount.value = promotions.size
        setOtherSettingStatus(data.otherSettingStatus)
        originalPricePurchaseStatus = data.originalPricePurchaseStatus
        publicClaimStatus = data.publicClaimStatus
        memo = data.memo
        status = data.status
        // Status 2 sets enabled to false; every other status sets it to true.
        enabled.value = status != 2
    }

    fun setOtherSettingStatus(value: Int) {
        otherSettingStatus = value
        // 0 shows the default label; any other value shows the already-set label.
        if (value == 0) {
            otherSettingText.value = "默认设置"
        } else {
            otherSettingText.value = "已设置"
        }
    }

    fun loadCoupon() {
        launch {
            val params = mapOf("id" to couponId)
            val networkVm = loadData(ApiProvider.api().getCouponDetail(params))
            if (networkVm.isSuccess) {
                networkVm.data?.let { fillFromEntity(it) }
            }
            // The result is posted on failure too. The fields are filled only on success with
            // non-null data.
            _saveResult.postValue(networkVm)
        }
    }

    fun setAllProducts(value: Boolean) {
        this.allProducts.value = value
    }

    fun setUseThresholdEnabled(value: Boolean) {
        this.useThresholdEnabled.value = value
    }
}
