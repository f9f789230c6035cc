/*
 * Keeps a paging cursor for the template list and publishes list pages and single-template details
 * through LiveData. refresh clears the cursor, so the next fetchData requests the first page, and
 * each successful page moves the cursor to its last item's id.
 */
package app.leavemsg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity

/**
 * 留言板输入模板 ViewModel
 */
class LeaveMsgTemplateViewModel2(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * 用于列表分页加载的最后一项记录id
     */
    private var lastId : String? = null

    val listLiveData = MutableLiveData<UiModel<ListModel<LeaveMsgTemplateEntity>>>()

    val detailLiveData = MutableLiveData<UiModel<LeaveMsgTemplateEntity>>()

    /**
     * 按id删除模板，返回删除是否成功
     * @param id 模板id
     */
    suspend fun checkExists(id: String) : Boolean {
        // Returns whether the existsById request succeeded; as a suspend call it must run inside a
        // coroutine.
        return ApiProvider.instance
                .existsById(mapOf("id" to id))
                .loadData().isSuccess
    }

    override fun refresh() {
        // Reset before super.refresh() so any fetch it triggers sends a null lastId, meaning the
        // first page.
        lastId = null
        super.refresh()
    }

    fun fetchTemplateById(id: String) {
        launch {
            ApiProvider.instance
                    .queryList(mapOf("id" to id))
                    .loadPage().apply {
                        data?.list?.let { list ->
                            list.firstOrNull()?.let {
                                detailLiveData.postValue(withData(it))
                            }
                        }
                    }
        }
    }

    override fun fetchData() {
        launch {
            ApiProvider.instance
                    .queryList(mapOf("lastId" to lastId))
                    .loadPage().apply {
                        if (isSuccess()) {
                            // The cursor moves only on success; a successful but empty page sets
                            // it back to null.
                            lastId = data?.list?.lastOrNull()?.id
                        }
                        // Posted whether or not the request succeeded.
                        listLiveData.postValue(this)
                    }
        }
    }

}
