/*
 * Backs the coupon list screen. fetchData pages through coupons for the current status, using
 * lastId as a cursor, while the other calls load one coupon's detail or share info or end a coupon
 * early. Results go out through read-only LiveData views of private mutable holders.
 */
package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CouponListEntity
import com.mibevo.mall.repository.entity.ShareCouponInfoEntity

/**
 * @description 优惠券列表页面
 */
class CouponListViewModel(
    state: SavedStateHandle
) : BaseUiModelViewModel(state) {
    var lastId: String? = null
    var status = 0
    var couponId: String? = null

    private val listResult = MutableLiveData<UiModel<ListModel<CouponListEntity>>>()
    val listLiveData: LiveData<UiModel<ListModel<CouponListEntity>>>
        get() = listResult
    private val detailResult = MutableLiveData<UiModel<CouponListEntity>>()
    val detailLiveData: LiveData<UiModel<CouponListEntity>>
        get() = detailResult
    private val shareResult = MutableLiveData<UiModel<ShareCouponInfoEntity>>()
    val shareLiveData: LiveData<UiModel<ShareCouponInfoEntity>>
        get() = shareResult

    override fun fetchData() {
        launch {
            val data = mapOf(
                "lastId" to lastId,
                "status" to status
            )
            val result = ApiProvider.instance.apiService.couponList(data).loadPage()
            if (result.isSuccess) {
                // After a successful page, lastId becomes the id of its last coupon, or null when
                // the page is empty; after a failure it keeps its old value.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            listResult.postValue(result)
        }
    }

    override fun refresh() {
        // lastId is cleared before the base refresh runs, so any fetch that refresh starts sends a
        // null lastId.
        lastId = null
        super.refresh()
    }

    fun loadCouponDetail(id: String) {
        launch {
            val result = ApiProvider.instance.apiService.couponDetail(
                mapOf("id" to id)
            ).loadData()
            detailResult.postValue(result)
        }
    }

    fun loadShareInfo(id: String) {
        launch {
            // The loading indicator covers only the request, and the result is posted after it is
            // hidden whether it succeeded or not.
            showLoading()
            val result = ApiProvider.instance.apiService.shareCoupon(
                mapOf("id" to id)
            ).loadData()
            hideLoading()
            shareResult.postValue(result)
        }
    }

    suspend fun endCouponEarly(id: String): Boolean {
        return ApiProvider.instance.apiService.endCouponEarly(
            mapOf("id" to id)
        ).loadData().isSuccess
    }

    companion object
}
