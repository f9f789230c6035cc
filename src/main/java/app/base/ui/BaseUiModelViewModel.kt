/*
 * Shared result handling for paged view models, plus a helper that builds request parameters.
 */
package app.base.ui

import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import app.common.state.PagedViewModel
import app.common.state.UiModel
import app.network.NetworkModule
import app.share.DialogHelper
import app.util.showShortToast

abstract class BaseUiModelViewModel(state: SavedStateHandle) : PagedViewModel(state) {
    override fun onResult(uiModel: UiModel<*>) {
        // A code in both lists gets both the login prompt and the toast, since the checks are
        // separate.
        if (uiModel.code in NetworkModule.getCodes()) {
            DialogHelper.showLoginPrompt(uiModel.message)
        }

        if (uiModel.code !in ApiProvider.codes) {
            showShortToast(uiModel.message)
        }
    }

    /**
     * pageNum comes first, so a caller pair keyed "pageNum" overwrites currentPage.
     */
    fun buildPageParams(vararg pair: Pair<String, Any?>): Map<String, Any?> = mutableMapOf<String, Any?>("pageNum" to currentPage).apply { putAll(pair) }
}
