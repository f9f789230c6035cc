/*
 * Loads the goods of one group page by page, sending the last item's lastId as a cursor with each
 * request. fetchData and refresh share that lastId state.
 */
package app.goods3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsEntity
import com.solbebex.baselib.ui.UiStatus

/**
 * 通过商品分组来查询商品
 */
class GoodsListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    var lastId: String? = null
    var goodsGroupId: String = ""
    var keyword: String = ""
    private val goodsLiveData = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()

    fun getGoods(): LiveData<UiModel<ListModel<GoodsEntity>>> {
        return goodsLiveData
    }

    override fun fetchData() {
        if (goodsGroupId.isEmpty()) {
            // With no group id, no request is made; a successful, empty ListModel is posted
            // instead.
            goodsLiveData.postValue(UiModel(UiStatus.SUCCESS, null, ListModel()))
        } else {
            launch {
                val result = loadPage(ApiProvider.getService().getGoodsList(
                    mutableMapOf<String, Any?>(
                        "lastId" to lastId,
                        "goodsGroupId" to goodsGroupId
                    )
                ))
                if (result.isSuccess) {
                    // Only a successful page advances the cursor, and an empty page sets lastId
                    // back to null.
                    lastId = result.data?.list?.lastOrNull()?.lastId
                }
                goodsLiveData.postValue(result)
            }
        }
    }

    override fun refresh() {
        // Cleared before super.refresh, so any fetch it starts asks for the first page.
        lastId = null
        super.refresh()
    }
}
