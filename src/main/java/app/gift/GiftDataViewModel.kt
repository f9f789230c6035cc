/*
 * Loads gift send records page by page, filtered by a search id and a receive status, and posts
 * each result to giftsLiveData. Paging uses a cursor: the id of the last loaded record is sent as
 * lastId, and refresh clears it so the next fetch starts over. Changing the receive status posts a
 * matching label to statusFilter and then refreshes.
 */
package app.gift

import com.mibevo.mall.R
import android.animation.ArgbEvaluator
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.IntLiveData
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.config.AppContextHolder
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.GiftDataEntity

class GiftDataViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * Null means no receive status filter. Only updateReceiveStatus changes this value, which
     * keeps statusFilter and the request in step.
     */
    var receiveStatus: Int? = null
        private set

    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.instance.context, R.color.cr_text_price))
    val boldSpan = StyleSpan(Typeface.BOLD)
    val sizeSpan = AbsoluteSizeSpan(14, true)
    val statusNames = arrayOf("全部", "已领取", "未领取")
    val colorEvaluator = ArgbEvaluator()

    var searchId = ""
    private var lastId: String? = null

    val pager = IntLiveData(1)
    val loadingState = StringLiveData()
    val refreshingState = StringLiveData()
    val loadMoreState = StringLiveData()
    val emptyState = StringLiveData()
    val titleText = MutableLiveData<CharSequence>()
    val subtitleText = MutableLiveData<CharSequence>()
    val hintText = MutableLiveData<CharSequence>()

    val giftsLiveData = MutableLiveData<UiModel<ListModel<GiftDataEntity>>>()
    val statusFilter = StringLiveData("全部")

    fun updateReceiveStatus(status: Int?) {
        // Setting the same status again returns early, with no label posted and no reload.
        if (receiveStatus == status) return
        receiveStatus = status
        statusFilter.postValue(
            when (status) {
                1 -> "未领取"
                2 -> "已领取"
                else -> "全部"


            }
        )
        refresh()
    }

    override fun refresh() {
        // This is cleared before the base refresh so the next request sends a null lastId.
        lastId = null
        super.refresh()
    }

    override fun fetchData() {
        launch {
            val loadData = loadPage(
                ApiProvider.instance.apiService.getGiftDataList(

                    mapOf(
                        "id" to searchId,
                        "lastId" to lastId,
                        "receiveStatus" to receiveStatus
                    )
                )
            )
            // A failed load keeps the cursor. If the list is empty, the cursor becomes null and
            // the next load asks for the first page again.
            if (loadData.isSuccess) lastId = loadData.data?.list?.lastOrNull()?.id
            // This is posted whether or not the load succeeded, so observers also receive failed
            // states.
            giftsLiveData.postValue(loadData)
        }
    }


}
