/*
 * Backs the searchable, paged promoter list and the running promoter total. fetchData sends the
 * lastId cursor and the current keywordInput text, moves the cursor to the last returned id on
 * success, and posts each result to listResult. refresh resets the cursor first. loadTotalCount
 * fetches the count in a separate request and publishes it only when the call succeeds with data.
 */
package app.promoter

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.IntLiveData
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.hideKeyboard
import com.mibevo.mall.repository.entity.PromoterEntity

/**
 * 推广员列表
 *
 */
class PromoterListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val listResultData = MutableLiveData<UiModel<ListModel<PromoterEntity>>>()
    //推广员数据
    val listResult: LiveData<UiModel<ListModel<PromoterEntity>>>
        get() = listResultData

    val loadingState = ToggleLiveData()

    //最后的列表id
    var lastId: String? = null

    //搜索关键字入口
    val keywordInput = StringLiveData()
    //搜索关键字
    var keyword = ""

    //累计推广员数量
    val totalCountLive = IntLiveData()

    /**
     * 清空
     */
    fun clearSearch(view: View) {
        // The empty check skips writing an empty value again, which would notify observers a
        // second time.
        if (keywordInput.value.isNotEmpty()) {
            keywordInput.value = ""
        }
        // Focus is cleared and the keyboard hidden even when the text was already empty.
        view.clearFocus()
        hideKeyboard(view)
    }

    /**
     * 刷新
     */
    override fun refresh() {
        lastId = null
        super.refresh()
    }

    /**
     * 加载累计推广员数
     */
    fun loadTotalCount() {
        launch {
            val uiModelResult = loadData(ApiProvider.api().getPromoterCount())
            if (uiModelResult.isSuccess) {
                // A failed call or a null count leaves totalCountLive at its previous value.
                uiModelResult.data?.let { totalCountLive.postValue(it) }
            }
        }
    }

    /**
     * 获取数据
     */
    override fun fetchData() {
        launch {
            // The keyword is read from keywordInput when the request is made. If the text changes
            // without a refresh, the next page uses the new text with the old cursor.
            val uiModelResult = loadPage(
                ApiProvider.api().getPromoterList(
                    mapOf("lastId" to lastId, "keywords" to keywordInput.value)
                )
            )

            if (uiModelResult.isSuccess) {
                // If a page ends with id 42, the next request sends lastId 42. An empty page sets
                // lastId to null.
                lastId = uiModelResult.data?.list?.lastOrNull()?.id
            }
            listResultData.postValue(uiModelResult)
        }
    }
}
