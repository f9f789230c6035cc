/*
 * Holds one buyer's profile, tags, VIP levels, counts and order and refund totals as observable
 * fields, and sends edits for that buyer to the server. Callers must set buyerId before any call,
 * since every request sends it. loadCustomerDetail fills the fields from one request, then derives
 * barWidth from which VIP levels are present, and posts the whole result to customerDetail after
 * the fields are assigned. The suspend methods modifyIntegral, saveRemark and updateForbidStatus
 * each return whether the server reported success.
 */
package app.buyer.label

import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import app.util.getScreenWidth
import app.util.showShortToast
import com.mibevo.mall.repository.entity.CustomerDetailEntity
import com.mibevo.mall.repository.entity.LabelEntity

class CustomerDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    //禁用状态
    var forbidden = false

    val tabTitles = listOf("订单记录", "客户足迹")
    /**
     * Empty until a caller sets it; each request below sends this value under the key "buyerId".
     */
    var buyerId = ""

    val avatar = StringLiveData()
    val nickname = StringLiveData()
    val barWidth = IntLiveData()
    val firstVipLevel = StringLiveData() //用户权益图标等级
    val secondVipLevel = StringLiveData() //用户权益图标等级
    val mobile = StringLiveData()
    val remark = StringLiveData()
    val forbidSwitch = ToggleLiveData()
    /**
     * Cleared and refilled in place on each successful load, so anyone holding this list reference
     * sees the new tags, but nothing is notified.
     */
    var tags = mutableListOf<LabelEntity>()
    val cardsCount = StringLiveData()
    val couponCount = StringLiveData()
    val points = StringLiveData()
    val totalAmount = StringLiveData()
    val totalOrderCount = StringLiveData()
    val atvAmount = StringLiveData()
    val totalRefundAmount = StringLiveData()
    val totalRefundOrderCount = StringLiveData()

    private val _customerDetail = MutableLiveData<UiModel<CustomerDetailEntity>>()
    val customerDetail: LiveData<UiModel<CustomerDetailEntity>>
        get() = _customerDetail

    /**
     * The reason is sent with every \n and \r removed. On success the server's message is shown as
     * a short toast; either way the success flag is returned.
     */
    suspend fun modifyIntegral(num: String, reason: String): Boolean {
        val result = ApiProvider.instance.hideLoading().refundIntegral(
            mapOf(
                "buyerId" to buyerId,
                "num" to num,
                "reason" to reason.replace("\n", "").replace("\r", "")
            )
        ).loadData()
        if (result.isSuccess()) {
            result.message.showShortToast()
        }
        return result.isSuccess()
    }

    /**
     * Sends the remark as given and does not update the remark field here.
     */
    suspend fun saveRemark(remark: String): Boolean {
        val result = ApiProvider.instance.hideLoading().updateCustomerRemark(
            mapOf(
                "buyerId" to buyerId,
                "remark" to remark
            )
        ).loadData()
        return result.isSuccess()
    }

    /**
     * Sends whatever forbidSwitch holds at call time, so the switch must already carry the wanted
     * state.
     */
    suspend fun updateForbidStatus(): Boolean {
        val result = ApiProvider.instance.hideLoading().updateCustomerForbid(
            mapOf(
                "buyerId" to buyerId,
                "forbid" to forbidSwitch.value
            )
        ).loadData()
        return result.isSuccess()
    }


    /**
     * Fields change only when the request succeeds and carries data; otherwise they keep their
     * earlier values, yet barWidth and customerDetail are still posted.
     */
    fun loadCustomerDetail() {
        launch {
            val result = ApiProvider.instance.hideLoading().loadCustomerDetail(
                mapOf("buyerId" to buyerId)
            ).loadData()
            if (result.isSuccess()) {
                result.data?.let {
                    avatar.value = it.avatar
                    nickname.value = it.nickname
                    mobile.value = it.mobile
                    remark.value = it.remark
                    forbidSwitch.value = it.forbid
                    forbidden = it.forbid
                    tags.clear()
                    tags.addAll(it.tags)
                    cardsCount.value = it.cardsCount
                    points.value = it.points
                    couponCount.value = it.couponCount
                    totalAmount.value = it.totalAmount
                    totalOrderCount.value = it.totalOrderCount
                    atvAmount.value = it.atvAmount
                    totalRefundAmount.value = it.totalRefundAmount
                    totalRefundOrderCount.value = it.totalRefundOrderCount
                    // An entry with vipType "1" fills the first level and "2" the second; the
                    // first matching entry wins, and no match gives an empty string.
                    firstVipLevel.value =
                        it.vipInfos.firstOrNull { info -> info.vipType == "1" }?.vipLevel.orEmpty()
                    secondVipLevel.value =
                        it.vipInfos.firstOrNull { info -> info.vipType == "2" }?.vipLevel.orEmpty()
                }
            }

            val firstLevelLength = firstVipLevel.value.length
            val secondLevelLength = secondVipLevel.value.length

            // 根据是否有会员等级动态计算宽度
            val width = getScreenWidth()
            val lengthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                when {
                    // Both levels reserve 180dp, neither 100dp, exactly one 145dp. Example: with a
                    // screen width of 1080 and density 3, one level gives 1080 − 435 = 645.
                    firstLevelLength > 0 && secondLevelLength > 0 -> 180F
                    firstLevelLength == 0 && secondLevelLength == 0 -> 100F
                    else -> 145F
                },
                AppContextHolder.AppInstance.getContext().resources.displayMetrics
            )
            // toInt truncates toward zero; the result goes negative if the screen is narrower than
            // the reserved space.
            barWidth.postValue((width - lengthPx).toInt())
            _customerDetail.postValue(result)
        }
    }
}
