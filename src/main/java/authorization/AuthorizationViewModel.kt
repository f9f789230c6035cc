/*
 * Starts the authorization info request as soon as the view model is built and stores the wrapped
 * result in result. The dialog text is plain state, kept only in memory here.
 */
package authorization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AuthorizeEntity

/** 小程序授权页：读出授权说明网页与点"授权"时弹出的说明 */
class AuthorizationViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val result = MutableLiveData<UiModel<AuthorizeEntity?>>()

    private var dialogMessage = ""

    fun getDialogMessage(): String = dialogMessage

    fun setDialogMessage(message: String) {
        dialogMessage = message
    }

    init {
        launch { result.value = loadData(ApiProvider.apiService.getAuthorizeInfo()) }
    }
}
