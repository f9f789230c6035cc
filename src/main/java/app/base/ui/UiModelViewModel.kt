/*
 * A base ViewModel whose result hook reacts to a UiModel's code by showing a login prompt, a
 * toast, or both.
 */
package app.base.ui

import androidx.lifecycle.SavedStateHandle
import app.common.state.BaseViewModel
import app.common.state.UiModel
import app.network.AllowedPageTypes
import app.network2.ApiProvider
import app.share.DialogHelper
import app.util.showShortToast

open class UiModelViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    open override fun onResult(uiModel: UiModel<*>) {
        // A code in pageTypes triggers a login prompt, and any code outside ApiProvider.codes also
        // toasts the message.
        if (uiModel.code in AllowedPageTypes.pageTypes) {
            DialogHelper.showLoginPrompt(uiModel.message)
        }
        if (uiModel.code !in ApiProvider.codes) {
            showShortToast(uiModel.message)
        }
    }
}
