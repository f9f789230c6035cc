/*
 * Loads a cursor-paged list of discount activities, a single activity's detail and its share info
 * from ApiProvider, and publishes each result as a UiModel through its own LiveData. fetchData
 * sends lastId and status with each list request. On success it stores the id of the last entity
 * on the returned page as the cursor for the next call. refresh clears that cursor before handing
 * off to the base class, so the next list load starts without one. Every loader runs inside launch
 * and delivers its result with postValue.
 */
package promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import com.mibevo.mall.repository.entity.DiscountListEntity
import com.mibevo.mall.repository.entity.ShareDiscountInfoEntity
import app.common.state.ListModel
import app.common.state.UiModel
import app.network2.ApiProvider

class DiscountViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    companion object

    /**
     * Sent with every list request; changing it does not clear lastId, so without a refresh the
     * next page is asked for with the cursor from the previous status.
     */
    var status: Int = 0

    var category: String? = null

    private val _discountList = MutableLiveData<UiModel<ListModel<DiscountListEntity>>>()
    val discountList: LiveData<UiModel<ListModel<DiscountListEntity>>> get() = _discountList

    private val _shareInfo = MutableLiveData<UiModel<ShareDiscountInfoEntity>>()
    val shareInfo: LiveData<UiModel<ShareDiscountInfoEntity>> get() = _shareInfo

    private val _detail = MutableLiveData<UiModel<DiscountListEntity>>()
    val detail: LiveData<UiModel<DiscountListEntity>> get() = _detail

    /**
     * Paging cursor: null means no cursor is sent, otherwise the id of the last entity from the
     * most recent successful page.
     */
    var lastId: String? = null

    suspend fun checkJoined(activityId: String): Boolean {
        val apiCall = ApiProvider.service().deleteTimeLimitedDiscount(mapOf("activityId" to activityId))
        val result = loadData(apiCall)
        return result.isSuccess
    }
    suspend fun checkCollected(activityId: String): Boolean {
        val apiCall = ApiProvider.service().endTimeLimitedDiscountEarly(mapOf("activityId" to activityId))
        val result = loadData(apiCall)
        return result.isSuccess
    }

    override fun refresh() {
        // Cleared before super.refresh so any load the base refresh starts goes out without a
        // cursor.
        lastId = null
        super.refresh()
    }

    fun loadShareInfo(activityId: String) {
        launch {
            // The loading dialog is hidden before posting, whether the request succeeded or
            // failed.
            showLoadingDialog()
            val apiCall = ApiProvider.service().getShareDiscountInfo(mapOf("activityId" to activityId))
            val result = loadData(apiCall)
            hideLoading()
            _shareInfo.postValue(result)
        }
    }

    fun loadDetail(id: String) {
        launch {
            val apiCall = ApiProvider.service().getDiscountDetail(mapOf("activityId" to id))
            val result = loadData(apiCall)
            _detail.postValue(result)
        }
    }

    override fun fetchData() {
        launch {
            val apiCall = ApiProvider.service()
                .getDiscountList(mapOf("lastId" to lastId, "status" to status))
            val result = loadPage(apiCall)
            // On failure lastId is kept, so a retry asks for the same page; an empty or missing
            // list sets lastId back to null.
            if (result.isSuccess) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            _discountList.postValue(result)
        }
    }
}
