/*
 * Holds the cash-out result screen's fields and arguments, and the paged cash-out record list.
 * CashOutRecordViewModel adds status and month filters to the base page parameters and keeps its
 * own copy of every loaded row in loaded. Month headers are derived from that copy, so they line
 * up with the adapter's rows only while both are filled from the same pages.
 */
package v6

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.CashOutRecordEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import t6.WalletPagedViewModel
import w6.LabelKVResponse

/** 提现结果页的显示字段 */
class CashOutResultViewModel : ViewModel() {
    val amountInfoS = StringLiveData()
    val cashOutTypeIS = StringLiveData()
    val currencyTypeTS = StringLiveData()
    val tipsTxS = StringLiveData()
}

/** 提现结果页的参数 */
data class CashOutResultArgs(
    val amountStr: String = "",
    val currencyTypeStr: String = "",
    val cashOutTypeStr: String = "",
    val tips: String = ""
) : NavArgs {
    /**
     * Missing keys become empty strings.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CashOutResultArgs(
            bundle.getString("amountStr") ?: "",
            bundle.getString("currencyTypeStr") ?: "",
            bundle.getString("cashOutTypeStr") ?: "",
            bundle.getString("tips") ?: ""
        )
    }
}

/**
 * 提现记录：按状态与月份筛选的分页列表；按月分组显示月份标题
 */
class CashOutRecordViewModel(state: SavedStateHandle) : WalletPagedViewModel(state) {

    val records = MutableLiveData<UiModel<ListModel<CashOutRecordEntity>>>()

    /** 已选状态（空为全部） */
    var selectedUpStatus = ""
        private set

    /** 已选月份（毫秒，0 为不限） */
    var timestamp = 0L
    val selectedTime = StringLiveData()

    private val loaded = mutableListOf<CashOutRecordEntity>()

    fun setUpStatus(status: String) {
        selectedUpStatus = status
    }

    /**
     * Values are the codes sent as status; the empty value means all and adds no filter.
     */
    fun statusLabelsFilterResponse(): List<LabelKVResponse> = listOf(
        LabelKVResponse("全部", ""),
        LabelKVResponse("处理中", "1"),
        LabelKVResponse("已到账", "2"),
        LabelKVResponse("提现失败", "3"),
    )

    /** 第一页 */
    fun getRecords() {
        // Must call super.refresh() explicitly, because refresh in this class is overridden to
        // call fetchData directly.
        super.refresh()
    }

    /** 下一页（加载更多） */
    override fun refresh() = fetchData()

    override fun fetchData() {
        // Read before the coroutine starts; when it is 1 the local row copy is cleared, so a new
        // first page does not append to old rows.
        val page = currentPage
        launch {
            val params = pageParams()
            if (selectedUpStatus.isNotEmpty()) params["status"] = selectedUpStatus
            // A chosen month is sent as yyyy-MM and also shown in selectedTime.
            if (timestamp > 0) {
                params["month"] = monthOf(timestamp)
                selectedTime.value = monthOf(timestamp)
            } else {
                timestamp = 0
            }
            val result = loadPage(ApiProvider.apiService.getCashOutRecords(params))
            if (page == 1) loaded.clear()
            result.data?.list?.let { loaded.addAll(it) }
            records.value = result
        }
    }

    /** 第 position 行是否开始一个新月份：是则返回月份标题，否则 null */
    val cashOutRecAdapalyPosition: (Int) -> String? = { position ->
        val row = loaded.getOrNull(position)
        if (row == null) null else {
            val month = monthTitle(row)
            // A header appears on row 0 and wherever the month differs from the row above: months
            // A, A, B give titles at positions 0 and 2 and null at 1.
            if (position == 0 || monthTitle(loaded[position - 1]) != month) month else null
        }
    }

    /**
     * Falls back to the first seven characters of timeStr when time is not positive.
     */
    private fun monthTitle(row: CashOutRecordEntity): String =
        if (row.time > 0) monthOf(row.time) else row.timeStr.take(7)

    private fun monthOf(time: Long): String = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date(time))
}
