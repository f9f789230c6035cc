/*
 * Backs the message tab with two LiveData streams: message types loaded through ApiProvider, and a
 * paged conversation list fetched through ChatManager. refreshMsgTypes replaces seenIds with the
 * group IDs the server returns and then calls refresh, which resets pageNum to 0. From then on,
 * fetchData drops any conversation whose groupId is in seenIds. pageNum holds the next-page value
 * from the ChatManager callback, and currentPage counts the pages posted.
 */
package ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.chat.ChatManager
import app.chat.ChatManager.ConversationEntity
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.PermissionCache
import com.mibevo.mall.repository.entity.MsgTypeEntity
import com.solbebex.baselib.ui.UiStatus

/**
 * 消息Tab页
 *
 */
class MessageViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * 当前页面的群组ID
     */
    private val seenIds = mutableSetOf<String>()

    private val listResult = MutableLiveData<UiModel<ListModel<ConversationEntity>>>()

    private val msgTypesResult = MutableLiveData<UiModel<List<MsgTypeEntity>>>()

    fun loadMsgTypes() {

        // Without this permission code, observers still get a SUCCESS result with an empty list,
        // and no request is made.
        if (!PermissionCache.hasPermission("03130502")) {
            this.msgTypesResult.postValue(UiModel(UiStatus.SUCCESS, data = emptyList()))
            return
        }

        this.launch { // 执行网络请求
            msgTypesResult.postValue(
                loadData(
                    ApiProvider.hideLoading()
                        .msgTypeList()
                )
            )
        }
    }

    fun refreshMsgTypes() {
        this.launch { // 执行网络请求
            val result = loadData(
                ApiProvider.hideLoading()
                    .refreshMsgTypeList()
            )

            // Only a successful result with non-null data replaces seenIds; on failure the old set
            // stays. The conversation reload below runs in both cases.
            if (result.isSuccess) {
                result.data?.let {
                    seenIds.clear()
                    seenIds.addAll(it)
                }
            }

            // 重新加载会话列表
            refresh()
        }
    }

    fun getListResult(): LiveData<UiModel<ListModel<ConversationEntity>>> = this.listResult

    fun getMsgTypesResult(): LiveData<UiModel<List<MsgTypeEntity>>> = this.msgTypesResult

    private var pageNum = 0L

    /**
     * Resetting pageNum before super.refresh makes the next fetchData request the first page
     * again.
     */
    override fun refresh() {
        this.pageNum = 0
        super.refresh()
    }

    /**
     * 加载主列表数据
     *
     */
    override fun fetchData() {

        // 执行网络请求
        ChatManager.getInstance().fetchConversations(this.pageNum, { nextPage, hasMore, list ->
            this.refreshFlag.postValue(false)
            // pageNum takes the callback's nextPage as given rather than being incremented here,
            // while currentPage is incremented separately below.
            this.pageNum = nextPage
            this.listResult.postValue(UiModel(UiStatus.SUCCESS, "", ListModel(this.currentPage, hasMore, list = let {
                val result = ArrayList<ConversationEntity>()

                // For example, with groups A, B and C and seenIds {B}, the posted list is A and C.
                // A page can therefore be shorter than requested, or empty, while hasMore is still
                // true.
                for (item in list) {
                    // 跳过 seenIds 中已有的会话
                    if (this.seenIds.contains(item.groupId)) {
                        continue
                    }
                    result.add(item)
                }

                result.toMutableList()
            }), ""))
            this.currentPage = this.currentPage + 1
        }, { code, msg ->
            this.refreshFlag.postValue(false)
            // On failure, neither pageNum nor currentPage changes, so the next fetch asks for the
            // same page again.
            this.listResult.postValue(UiModel(UiStatus.FAILED, msg, null, ""))
        })
    }
}
