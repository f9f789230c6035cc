/*
 * Keeps a paged announcement list for observers and offers one-shot suspend calls that fetch a
 * notice text and remove an announcement. fetchData loads the current page and posts the wrapped
 * result into the LiveData the screen watches.
 */
package announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.VendorAnnouncementEntity

class AnnouncementListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {
    /**
     * 公告列表
     */
    private val announcementListLiveData = MutableLiveData<UiModel<ListModel<VendorAnnouncementEntity>>>()
    val announcementList: MutableLiveData<UiModel<ListModel<VendorAnnouncementEntity>>>
        get() = announcementListLiveData

    /**
     * 获取公告列表数据
     */
    override fun fetchData() {
        launch {
            // Sends currentPage as pageNum, and whatever loadPage returns is posted from the
            // coroutine, so it may arrive off the main thread.
            loadPage(ApiProvider.dataService.fetchAnnouncementList(mapOf("pageNum" to currentPage))).also {
                announcementListLiveData.postValue(it)
            }
        }
    }

    /**
     * 拉取文本
     */
    suspend fun fetchText(): String {
        // A null data field becomes an empty string, so callers never get null.
        return request(ApiProvider.dataService.fetchNoticeText()).data ?: ""
    }

    /**
     * 删除公告
     */
    suspend fun markRead(id: String): Boolean {
        // Calls the deleteAnnouncement endpoint with the id and returns only whether the request
        // succeeded.
        return request(ApiProvider.dataService.deleteAnnouncement(mapOf("id" to id))).isSuccess
    }
}
