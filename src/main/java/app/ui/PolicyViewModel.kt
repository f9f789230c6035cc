/*
 * Records acceptance of the privacy policy with an empty request body and reports whether the call
 * succeeded, showing loading around it.
 */
package app.ui

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.network2.ApiProvider

class PolicyViewModel(state: SavedStateHandle): UiModelViewModel(state) {
    suspend fun requestStatus(): Boolean {
        showLoading()
        val res = loadData(ApiProvider.instance.service().agreePrivacyPolicy(emptyMap()))
        hideLoading()
        return res.isSuccess
    }
}
