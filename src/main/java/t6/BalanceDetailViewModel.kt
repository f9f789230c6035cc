/*
 * Loads the balance statement in pages, sending only the filters that are set. These are an end
 * time derived from the chosen month, an amount range, a keyword and the ids ticked in three tag
 * groups. The tag options come from a separate request that replaces the three option lists.
 * Failures go through onResult, which may show both a login prompt and a toast for the same
 * result.
 */
package t6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.state.ListModel
import app.common.state.PagedViewModel
import app.common.state.UiModel
import app.network.AllowedPageTypes
import app.network2.ApiProvider
import app.share.DialogHelper
import app.util.showShortToast
import com.mibevo.mall.repository.entity.BalanceDetailListEntity
import com.mibevo.mall.repository.entity.BalanceFilterEntity
import com.mibevo.mall.repository.entity.ClassEntity
import java.util.Calendar

/**
 * 余额明细：按月份起点、金额区间、订单号和三组标签筛选的分页流水
 */
class BalanceDetailViewModel(state: SavedStateHandle) : PagedViewModel(state) {

    /** 筛选标签与汇总的请求结果 */
    val listState = MutableLiveData<UiModel<BalanceFilterEntity>>()
    val listData = MutableLiveData<UiModel<ListModel<BalanceDetailListEntity>>>()

    /**
     * These are the options for the three tag groups. The matching IdArray lists hold the ticked
     * ids, which are sent as tradeType, orderType and status.
     */
    val firstFilterList = mutableListOf<ClassEntity>()
    val secondFilterList = mutableListOf<ClassEntity>()
    val thirdFilterList = mutableListOf<ClassEntity>()

    val firstFilterIdArray = mutableListOf<String>()
    val secondFilterIdArray = mutableListOf<String>()
    val thirdFilterIdArray = mutableListOf<String>()

    /**
     * An empty string means that bound or the keyword is left out of the request.
     */
    var etPriceLow = ""
    var etPriceHigh = ""
    var etOrderSn = ""
    var historySourceFilterResult = "无_无_无_无_无"

    /** 是否有已应用的筛选（筛选按钮选中态） */
    val listFilterState = MutableLiveData(false)

    /** 顶部显示的月份与收支汇总 */
    val date = MutableLiveData("")
    val totalIn = MutableLiveData("¥0.00")
    val totalOut = MutableLiveData("¥0.00")

    /** 用户选的月份起点（毫秒）；未选时为 null */
    var actualStartDate: Long? = null
        private set
    /**
     * 0 means no top item time has been recorded, so getInitStartDateTime falls back to the
     * current time.
     */
    private var topItemTime: Long = 0

    fun getInitStartDateTime(): Long = if (topItemTime > 0) topItemTime else System.currentTimeMillis()

    fun updateTopItemTime(time: Long) {
        topItemTime = time
    }

    fun updateStartDate(date: Long) {
        actualStartDate = date
        this.date.value = r7.getFormatDate(date)
    }

    fun requestFilterTagAndSummaryData() {
        launch {
            val result = loadData(ApiProvider.apiService.getBalanceFilter(HashMap()))
            // On failure the previous options stay in place, and listState is posted either way.
            result.data?.let {
                firstFilterList.clear(); firstFilterList.addAll(it.firstFilterList)
                secondFilterList.clear(); secondFilterList.addAll(it.secondFilterList)
                thirdFilterList.clear(); thirdFilterList.addAll(it.thirdFilterList)
            }
            listState.value = result
        }
    }

    override fun fetchData() {
        launch {
            val params = HashMap<String, Any>()
            params["pageNum"] = currentPage
            params["pageSize"] = pageSize
            // When a start is chosen, only an endTime is sent: start plus one calendar month minus
            // 1 ms. A start at the first millisecond of a month therefore gives the last
            // millisecond of that month.
            actualStartDate?.let { start ->
                // 选中月份的最后一刻之前的流水（从该月往前看）
                val end = Calendar.getInstance().apply { timeInMillis = start; add(Calendar.MONTH, 1) }.timeInMillis - 1
                params["endTime"] = end
            }
            if (etPriceLow.isNotEmpty()) params["minPayAmount"] = etPriceLow
            if (etPriceHigh.isNotEmpty()) params["maxPayAmount"] = etPriceHigh
            if (etOrderSn.isNotEmpty()) params["keyword"] = etOrderSn
            // toList copies the ids, so later ticks don't change a request that is already built.
            if (firstFilterIdArray.isNotEmpty()) params["tradeType"] = firstFilterIdArray.toList()
            if (secondFilterIdArray.isNotEmpty()) params["orderType"] = secondFilterIdArray.toList()
            if (thirdFilterIdArray.isNotEmpty()) params["status"] = thirdFilterIdArray.toList()
            listData.value = loadPage(ApiProvider.apiService.getBalanceList(params))
        }
    }

    fun loadMore() = fetchData()

    override fun onResult(uiModel: UiModel<*>) {
        // A code in pageTypes shows a login prompt. A code outside ApiProvider.codes also shows a
        // toast, so one result can trigger both.
        if (uiModel.code in AllowedPageTypes.pageTypes) {
            DialogHelper.showLoginPrompt(uiModel.message)
        }
        if (uiModel.code !in ApiProvider.codes) {
            showShortToast(uiModel.message)
        }
    }
}
