/*
 * Backs the usage screen for a single coupon. Setting status updates the tab title and restarts
 * paging, and fetchData loads pages of usage records with lastId as the cursor. updateSummary
 * turns a coupon's counts into four highlighted summary texts. couponId is sent by both fetchData
 * and stopCouponUse, so it is set before either runs.
 */
package app.coupon

import android.animation.ArgbEvaluator
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.applySpan
import com.mibevo.mall.repository.entity.CouponDataEntity
import com.mibevo.mall.repository.entity.CouponListEntity

/**
 * @description 优惠券使用情况页面
 */
class CouponUsageViewModel(
    state: SavedStateHandle
) : BaseUiModelViewModel(state) {
    /**
     * The hex literal is a Long in Kotlin, so toInt keeps its bits as the Int color the span
     * takes; this one span object is passed to all four summary texts.
     */
    private val highlightSpan = ForegroundColorSpan(0xFFF94048.toInt())
    val colorEvaluator = ArgbEvaluator()
    var lastId: String? = null
    var coupon = CouponListEntity()
        private set
    var couponId = ""
    var status = ""
        set(value) {
            field = value
            statusTab.postValue(
                when (field) {
                    "1" -> "未使用"
                    "2" -> "已使用"
                    "3" -> "已失效"
                    else -> "全部"
                }
            )
            refresh()
        }

    val receivedCountText = MutableLiveData<CharSequence>()
    val receivedBuyerCountText = MutableLiveData<CharSequence>()
    val usedCountText = MutableLiveData<CharSequence>()
    val usedBuyerCountText = MutableLiveData<CharSequence>()
    private val usageResult = MutableLiveData<UiModel<ListModel<CouponDataEntity>>>()
    val usageLiveData: LiveData<UiModel<ListModel<CouponDataEntity>>>
        get() = usageResult

    /**
     * Tab order does not follow the status codes: index 1 is 已使用 for code "2" and index 2 is 未使用
     * for code "1", so a tab index cannot be used as a code.
     */
    val tabTitles = arrayOf(
        "全部",
        "已使用",
        "未使用",
        "已失效"
    )
    val statusTab = StringLiveData(tabTitles[0])

    override fun fetchData() {
        launch {
            val data = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "status" to status,
                "id" to couponId
            )
            val result = ApiProvider.instance.apiService.couponUsageList(data).loadPage()
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            usageResult.postValue(result)
        }
    }

    override fun refresh() {
        lastId = null
        super.refresh()
    }

    suspend fun stopCouponUse(buyerCouponId: String): Boolean {
        val data = mapOf(
            "id" to couponId,
            "buyerCouponId" to buyerCouponId
        )
        return ApiProvider.instance.apiService.stopMemberCoupon(data).loadData().isSuccess
    }

    /**
     * Replaces coupon and posts one text per count, passing the count's digits as the part to
     * mark; for example, receivedCount 12 gives 已领取券数：12张 with 12 highlighted.
     */
    fun updateSummary(value: CouponListEntity) {
        coupon = value
        receivedCountText.postValue(
            "已领取券数：${coupon.receivedCount}张".applySpan(
                highlightSpan,
                coupon.receivedCount.toString()
            )
        )
        receivedBuyerCountText.postValue(
            "已领取人数：${coupon.receivedBuyerCount}人".applySpan(
                highlightSpan,
                coupon.receivedBuyerCount.toString()
            )
        )
        usedCountText.postValue(
            "已使用券数：${coupon.usedCount}张".applySpan(
                highlightSpan,
                coupon.usedCount.toString()
            )
        )
        usedBuyerCountText.postValue(
            "已使用人数：${coupon.usedBuyerCount}人".applySpan(
                highlightSpan,
                coupon.usedBuyerCount.toString()
            )
        )
    }
}
