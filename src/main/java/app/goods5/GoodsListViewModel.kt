/*
 * Pages the goods list with a cursor. Each fetch sends lastId, keywords and the fixed statusLabel
 * 1. On success, lastId becomes the lastId of the final returned item, so the next fetch continues
 * after it. The result is posted whether or not the request succeeded.
 */
package app.goods5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.common.state.launch
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsEntity

class GoodsListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    //保存上一页最后一条记录，实现分页
    var lastId: String? = null
    var keywords: String? = null
    val statusLabel = 1


    private val _resultLiveData = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()
    val resultLiveData: LiveData<UiModel<ListModel<GoodsEntity>>>
        get() = _resultLiveData


    override fun refresh() {
        // Clearing the cursor first means the next request starts from the beginning of the list.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val params = mutableMapOf("lastId" to lastId, "keywords" to keywords, "statusLabel" to statusLabel)
            val request = ApiProvider.instance.getApiService().getGoodsList(params)
            val result = executeRequest(request)
            if (result.isSuccess) {
                // If the returned list is empty or missing, lastOrNull yields null and the cursor
                // is reset to null.
                lastId = result.data?.list?.lastOrNull()?.lastId

            }
            _resultLiveData.postValue(result)
        }
    }
}
