/*
 * Loads the promoter recruit page data when created and again on fetchData, publishing the entity
 * to recruit and its url to webUrl. requestShareInfo separately loads the share info behind a
 * loading dialog and posts the whole UiModel.
 */
package app.promoter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.PromoterRecruitEntity
import com.mibevo.mall.repository.entity.SharePromoterRecruitEntity

/**
 * 推广员招募页：招募页地址与分享信息
 */
class ViewState(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val webUrlData = MutableLiveData<String>()
    //招募页地址
    val webUrl: LiveData<String>
        get() = webUrlData

    private val recruitData = MutableLiveData<PromoterRecruitEntity>()
    //招募信息（是否开启招募）
    val recruit: LiveData<PromoterRecruitEntity>
        get() = recruitData

    private val shareInfoData = MutableLiveData<UiModel<SharePromoterRecruitEntity>>()
    //分享信息
    val shareInfo: LiveData<UiModel<SharePromoterRecruitEntity>>
        get() = shareInfoData

    init {
        // The first load starts as soon as the ViewModel exists, so the page does not need to call
        // fetchData itself.
        fetchData()
    }

    /**
     * 获取招募页地址
     */
    override fun fetchData() {
        launch {
            val result = loadData(ApiProvider.apiService().getRecruitUrl())
            // When the result has no data, neither recruit nor webUrl changes.
            result.data?.let {
                recruitData.postValue(it)
                webUrlData.postValue(it.url)
            }
        }
    }

    /**
     * 获取分享信息
     */
    fun requestShareInfo() {
        launch {
            showLoadingDialog()
            // The UiModel is posted whether or not it carries data, so observers handle both
            // outcomes.
            shareInfoData.postValue(loadData(ApiProvider.apiService().shareRecruit()))
            hideLoading()
        }
    }
}
