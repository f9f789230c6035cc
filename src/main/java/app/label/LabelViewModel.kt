/*
 * Backs the label screens with a paged label list, a single-label lookup and label deletion.
 * fetchData pages with a lastId cursor that advances on success and is reset by refresh. loadLabel
 * queries the list endpoint by id and picks the matching entry from the returned page. deleteLabel
 * suspends and reports only whether the call succeeded.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.LabelEntity

class LabelViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    private val labelListData = MutableLiveData<UiModel<ListModel<LabelEntity>>>()
    private val labelItemData = MutableLiveData<UiModel<LabelEntity>>()

    /**
     * 分页游标：上一页最后一个标签的 id
     */
    var lastId: String? = null

    /**
     * 标签列表
     */
    val labelList: LiveData<UiModel<ListModel<LabelEntity>>>
        get() = labelListData

    /**
     * 标签信息
     */
    val labelItem: LiveData<UiModel<LabelEntity>>
        get() = labelItemData

    override fun fetchData() {
        launch {
            val result = loadPage(ApiProvider.apiService.getLabelList(mapOf("lastId" to lastId)))
                .apply { if (isSuccess) lastId = data?.list?.lastOrNull()?.id }
            labelListData.postValue(result)
        }
    }

    /**
     * 查询标签信息
     */
    fun loadLabel(id: String) {
        launch {
            val result = loadPage(ApiProvider.apiService.getLabelList(mapOf("id" to id)))
                .run { UiModel(status, message, data?.list?.find { it.id == id }, code) }
            labelItemData.postValue(result)
        }
    }

    /**
     * 删除标签
     */
    suspend fun deleteLabel(id: String?): Boolean = loadData(ApiProvider.apiService.deleteBuyerTag(mapOf("id" to id))).isSuccess

    override fun refresh() {
        // Reset before reloading so that the list is fetched from its first page.
        lastId = null
        super.refresh()
    }
}
