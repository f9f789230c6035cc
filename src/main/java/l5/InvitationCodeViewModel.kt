/*
 * Loads the shop's share information on request and exposes it as LiveData for the invitation-code
 * screen.
 */
package l5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.ShareVendorInfoEntity

/**
 * 店铺邀请码：加载店铺分享信息，供分享到微信好友/朋友圈
 */
class InvitationCodeViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    private val shareData = MutableLiveData<ShareVendorInfoEntity?>()

    fun getShareData(): MutableLiveData<ShareVendorInfoEntity?> = shareData

    /**
     * Runs in the model's launch scope, and each call issues a new request. A success posts
     * result.data, which may itself be null.
     */
    fun requestShareData() {
        launch {
            val result = loadData(ApiProvider.instance.getShareVendorInfo())
            // 失败时保留上次的分享信息
            if (result.isSuccess) shareData.postValue(result.data)
        }
    }
}
