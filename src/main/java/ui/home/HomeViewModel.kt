/*
 * Loads the home screen data through three concurrent requests and publishes each result into
 * LiveData fields for the view. Each successful response is unpacked by its own apply method. A
 * failed request leaves the earlier values untouched. Every write uses postValue, which may be
 * called from any thread and delivers on the main thread.
 */
package ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.HomeEntity
import com.mibevo.mall.repository.entity.HomeGoodsChangeEntity
import com.mibevo.mall.repository.entity.HomeOrderEntity
import kotlinx.coroutines.async

class HomeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val announcement = StringLiveData()
    var announcementUrl = ""
        private set

    private var helpCenterUrl = ""

    /**
     * These strings read "0" until the first successful order counts response replaces them.
     */
    val toBePaidCount = StringLiveData("0")     // 待付款
    val toBeDeliveredCount = StringLiveData("0")   // 待发货
    val sendCount = StringLiveData("0")     // 待收货
    val refundCount = StringLiveData("0")    // 售后
    val amountStr = StringLiveData("0")     // 总收入
    val count = StringLiveData("0")    // 总订单数

    val goodsTag = StringLiveData()
    val goodsDescription = StringLiveData()

    // 是否存在应用
    val hasApps = ToggleLiveData()

    // 是否存在使用指南
    val hasGuides = ToggleLiveData()

    private val homeDataMutable = MutableLiveData<UiModel<HomeEntity>>()
    val homeData: LiveData<UiModel<HomeEntity>>
        get() = homeDataMutable

    /**
     * Each call sends all three requests again. They run concurrently, and the final launch block
     * only awaits them in turn.
     */
    fun loadData() {
        val counts = viewModelScope.async {
            val result = request(ApiProvider.createApi(true).orderCounts())
            if (result.isSuccess()) {
                result.data?.also {
                    applyOrderCounts(it)
                }
            }
        }
        val goodschange = viewModelScope.async {
            val result = request(ApiProvider.createApi(false).goodsChange())
            if (result.isSuccess()) {
                result.data?.also {
                    showGoodsChange(it)
                }
            }
        }
        val home = viewModelScope.async {
            val result = request(ApiProvider.createApi(false).home())
            if (result.isSuccess()) {
                // The whole UiModel is passed rather than just its data, so that applyHome can
                // also publish it to homeData.
                applyHome(result)
            }
        }
        launch {
            counts.await()
            goodschange.await()
            home.await()
        }
    }

    private fun showGoodsChange(data: HomeGoodsChangeEntity) {
        goodsTag.postValue(data.tag)
        goodsDescription.postValue(data.description)
    }

    private fun applyHome(data: UiModel<HomeEntity>) {
        // This repeats the check made in loadData. If a failed model were passed in, the field
        // updates would be skipped, but homeData would still receive it.
        if (data.isSuccess()) {
            data.data?.also {
                announcement.postValue(it.announcement)
                // These URLs are plain fields, not LiveData, so observers are not told when they
                // change.
                announcementUrl = it.announcementUrl
                helpCenterUrl = it.helpCenterUrl
                // An empty appList posts false; one or more entries post true.
                hasApps.postValue(!it.appList.isEmpty())
                hasGuides.postValue(!it.guideList.isEmpty())
            }
        }
        homeDataMutable.postValue(data)
    }

    private fun applyOrderCounts(data: HomeOrderEntity) {
        toBePaidCount.postValue(data.toBePaidCount)
        toBeDeliveredCount.postValue(data.toBeDeliveredCount)
        sendCount.postValue(data.sendCount)
        refundCount.postValue(data.refundCount)
        amountStr.postValue(data.amountStr)
        count.postValue(data.count)
    }
}
