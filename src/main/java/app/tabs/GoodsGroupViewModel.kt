/*
 * Holds the state for a goods grouping screen: two status tabs, the search keyword input, toggles
 * for loading and refresh, and a batch request that assigns goods to groups. updateGroup shows a
 * loading dialog, sends both id lists in one request and posts the outcome through resultLive
 * before hiding the dialog.
 */
package app.tabs

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import app.util.showShortToast

class GoodsGroupViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    companion object

    /**
     * statusCodes and statusLabels are paired by index, so code 1 matches "出售中" and code 2 matches
     * "仓库中".
     */
    val statusCodes = intArrayOf(1, 2)
    val statusLabels = arrayListOf("出售中", "仓库中")
    var keyword: String = ""

    val keywordInput = StringLiveData()

    val loadingState = ToggleLiveData()
    val refreshState = ToggleLiveData()

    private val resultLiveData = MutableLiveData<UiModel<Any>>()
    val resultLive: LiveData<UiModel<Any>> get() = resultLiveData

    /**
     * The text is cleared only when it is non-empty, which avoids an extra LiveData emission. The
     * view then loses focus and the keyboard is hidden through that view.
     */
    fun clearSearch(view: View) {
        if (keywordInput.value.isNotEmpty()) {
            keywordInput.value = ""
        }
        view.clearFocus()
        hideKeyboard(view)
    }

    fun updateGroup(
        vendorSpuIdList: List<String>,
        goodsGroupIdList: List<String>,
    ) {
        launch {
            showLoadingDialog("正在修改分组")
            val result = loadData(
                ApiProvider.service().batchUpdateGoodsGroup(
                    mapOf("vendorSpuIds" to vendorSpuIdList, "goodsGroupIds" to goodsGroupIdList)
                )
            )
            // The toast appears only on success, but the result is posted in either case, so
            // observers also receive failures.
            if (result.isSuccess) {
                showShortToast("分组成功")
            }
            resultLiveData.postValue(result)
            hideLoading()
        }
    }

}
