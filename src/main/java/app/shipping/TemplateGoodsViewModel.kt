/*
 * Loads one shipping template's goods page by page: fetchData sends currentPage and templateId to
 * fetchGoodsList through loadPage and posts the result to goodsList.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GoodsEntity

class TemplateGoodsViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Must be assigned before fetchData runs, since every page request reads it as the id.
     */
    var templateId: String = ""
    val goodsList = MutableLiveData<UiModel<ListModel<GoodsEntity>>>()

    override fun fetchData() {
        launch {
            val uiModel = loadPage(ApiProvider.service().fetchGoodsList(mapOf("pageNum" to currentPage, "id" to templateId)))
            goodsList.postValue(uiModel)
        }
    }
}
