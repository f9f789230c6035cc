/*
 * Holds the main screen's state as observable holders, most of them seeded from UserSession when
 * the view model is built. The session is read only once, at construction, so later session
 * changes show up only if new values are posted.
 */
package com.mibevo.mall.ui.main

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import session.UserSession

class MainViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val pendingEvent = IntLiveData(0)

    val bannerList = StringLiveData(UserSession.banners())
    val categoryList = StringLiveData(UserSession.categories())
    /**
     * Seeded from the same session source as hotList, but through a separate call.
     */
    val recommendList = StringLiveData(UserSession.goodsList())
    val hotList = StringLiveData(UserSession.goodsList())
    /**
     * A plain field, so changing it notifies no observer.
     */
    var sortKey = "0"

    val loading = StringLiveData()
    val userInfo = StringLiveData()
    val refreshing = StringLiveData()
    val errorMessage = StringLiveData()
    val orderList = StringLiveData(UserSession.orders())
    val addressList = StringLiveData(UserSession.addresses())
    val settings = StringLiveData(UserSession.settings())

    init {
        userInfo.postValue(UserSession.realNameStatus())
    }

    companion object {
        /**
         * Shared by every instance and not kept in the SavedStateHandle.
         */
        var selectedIndex: Int? = null
    }

    /** 首页头部（app_fragment_home）：店铺名、店铺头像、当前账号的角色名 */
    val subtitleText = StringLiveData(UserSession.vendorName)
    val avatarUrl = StringLiveData(UserSession.vendorAvatar)
    val pointsText = StringLiveData(UserSession.userInfo().roleName)
}
