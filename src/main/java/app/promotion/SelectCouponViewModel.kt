/*
 * Drives a paged, searchable coupon list in which the user picks coupons. fetchData requests the
 * page after lastId with the current keywords, marks each returned coupon as checked when its id
 * is in checkedCoupons, and posts the page. refresh clears lastId first so paging restarts from
 * the beginning. clearSearch resets the keyword and select-all state, then refreshes.
 */
package app.promotion

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import com.mibevo.mall.repository.entity.CouponListEntity

/**
 * 选择优惠券
 */
class SelectCouponViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * 上次加载到的优惠券ID
     */
    var lastId: String? = null

    /**
     * 搜索关键词
     */
    var keywords = StringLiveData()

    /**
     * 是否全选
     */
    val selectAll = ToggleLiveData()


    /**
     * 已选择的优惠券
     */
    var checkedCoupons: MutableList<CouponListEntity> = ArrayList()

    val selectedCoupons = StringLiveData()

    /**
     * Private mutable source; screens observe the read-only couponList.
     */
    private val couponListLiveData = MutableLiveData<UiModel<ListModel<CouponListEntity>>>()

    val couponList: LiveData<UiModel<ListModel<CouponListEntity>>> get() = couponListLiveData


    /**
     * 清除搜索词
     */
    fun clearSearch(view: View) {
        // Writes only when the keyword is non-empty, so observers are not notified of an unchanged
        // empty value.
        if (keywords.value.isNotEmpty()) {
            keywords.value = ""
        }
        selectAll.value = false
        view.clearFocus()
        // Focus is cleared and the keyboard hidden before the list reloads with the empty keyword.
        hideKeyboard(view)
        refresh()
    }

    override fun refresh() {
        // Cleared before the parent refresh, so the next fetchData sends a null lastId and asks
        // for the first page.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val api = ApiProvider.instance.api()
                .getCouponList(mapOf("lastId" to lastId, "status" to 1, "keywords" to keywords.value))
            val couponListResult = loadPage(api)
            if (couponListResult.isSuccess) {
                // The paging cursor moves to the id of the last coupon in this page, and an empty
                // page sets it to null.
                lastId = couponListResult.data?.list?.lastOrNull()?.id
                // Selection is matched by id, so coupons checked on earlier pages or before a
                // reload show as checked again when they reappear.
                couponListResult.data?.list?.forEach { item ->
                    item.checked = checkedCoupons.map { selectItem -> selectItem.id }
                            .contains(item.id)
                }
                couponListLiveData.postValue(couponListResult)
            } else {
                couponListLiveData.postValue(couponListResult)
            }
        }
    }
}
