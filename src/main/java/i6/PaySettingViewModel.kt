/*
 * Backs the payment settings screen. The explanatory tips load once, when the view model is
 * created. requestConfig fetches the store's payment configuration status behind a loading dialog,
 * and the screen uses it to choose where to go next.
 */
package i6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.TipEntity
import com.mibevo.mall.repository.entity.WxPayConfigStatusEntity

/**
 * 支付设置：说明文字（带链接）与"去配置"（按店铺状态进入 GPay / 微信支付配置或先去认证）
 */
class PaySettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val tips = MutableLiveData<TipEntity?>()
    val tipsText = MutableLiveData<CharSequence>()
    val status = MutableLiveData<UiModel<WxPayConfigStatusEntity>>()

    init {
        // Only the data is kept, so a failed request leaves tips null.
        launch { tips.value = loadData(ApiProvider.apiService.getPaySettingTips()).data }
    }

    fun requestConfig() {
        launch {
            showLoadingDialog()
            val result = loadData(ApiProvider.apiService.getPayConfigStatus())
            hideLoading()
            status.value = result
        }
    }
}
