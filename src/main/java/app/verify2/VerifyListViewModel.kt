/*
 * Loads a paged verify list filtered by type and an optional day. It turns each returned entity
 * into display rows through VerifyItem and posts them, along with a summary line. Setting date
 * updates dateText, and fetchData reads date and type at call time, so set both before fetching.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseUiModelViewModel
import app.common.state.ListModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.common.state.withList
import app.network2.ApiProvider
import app.util.formatDate

class VerifyListViewModel(state: SavedStateHandle) : BaseUiModelViewModel(state) {

    /**
     * A value of 0 means no date filter. Any other value is treated as the start of the day to
     * query, and its formatted text replaces "全部".
     */
    var date = 0L
        set(value) {
            field = value
            dateText.postValue(date.formatDate())
        }

    /**
     * "1" and "2" pick which rows follow each operator row. Any other value leaves only the
     * operator rows.
     */
    var type = "1"
    val summary = StringLiveData()
    val dateText = StringLiveData("全部")
    private val verifyList = MutableLiveData<UiModel<ListModel<VerifyItem>>>()

    val listData: LiveData<UiModel<ListModel<VerifyItem>>>
        get() = verifyList

    override fun fetchData() {
        launch {
            // with a date set, the query covers one day (86400000 ms) from it
            val res = ApiProvider.apiService().getVerifyList(
                if (date == 0L) buildPageParams("type" to type)
                else buildPageParams("type" to type, "startTime" to date, "endTime" to date + 86400000)
            ).loadPage()
            // Rows are built in server order, each operator row followed directly by its own goods
            // or count rows.
            val mixList = ArrayList<VerifyItem>()
            res.data?.list?.forEach { item ->
                mixList.add(VerifyItem.toOperatorItem(item))
                // type "1" lists the order's goods, type "2" the verified count
                mixList.addAll(
                    when (type) {
                        "1" -> VerifyItem.toGoodsItems(item)
                        "2" -> listOf(VerifyItem.toCountItem(item))
                        else -> emptyList()
                    }
                )
            }
            // The summary is posted only on success, so a failed load leaves the previous summary
            // showing.
            if (res.isSuccess) summary.postValue("共核销${totalPages}笔")
            // When the response has no data, the rows are wrapped in a new ListModel, which is
            // empty in that case.
            verifyList.postValue(res.withData(res.data?.withList(mixList) ?: ListModel(list = mixList)))
        }
    }

}
