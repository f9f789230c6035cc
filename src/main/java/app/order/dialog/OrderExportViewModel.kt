/*
 * Holds the form state for an order export request (a status code, a start and end time shown as
 * formatted text, and an email address) and sends it to the seller API. Setting startTime or
 * endTime also posts its formatted text to the paired live data, so the view observes labels
 * rather than raw millis. isValid shows a toast and returns false at the first failed rule.
 * submitExport does no checks of its own, so isValid is the only shown gate on the values sent.
 */
package app.order.dialog

import androidx.lifecycle.SavedStateHandle
import app.network2.ApiProvider
import java.util.concurrent.TimeUnit
import session.UserSession
import app.common.state.StringLiveData
import app.util.endOfToday
import app.util.formatDate
import app.util.isValidEmail
import app.util.now
import app.util.showShortToast
import app.base.ui.UiModelViewModel

class OrderExportViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Parallel to statusCodes: entry i here labels code i there, so both arrays must keep the same
     * order and length.
     */
    val statusNames = arrayOf("全部订单", "待付款", "待发货", "已发货", "已完成", "已关闭")
    val statusCodes = arrayOf("", "10", "20", "30", "40", "0")
    /**
     * Starts empty, matching the first entry of statusCodes.
     */
    var status = ""
    /**
     * Holds -1 only until init runs; the setter posts asynchronously, so startTimeText updates
     * after the assignment returns.
     */
    var startTime = -1L
        set(value) {
            field = value
            startTimeText.postValue("${formatDate(value)} ")
        }
    val startTimeText = StringLiveData()
    var endTime = -1L
        set(value) {
            field = value
            endTimeText.postValue("${formatDate(value)} ")
        }
    val endTimeText = StringLiveData()
    val email = StringLiveData()

    /**
     * This block runs after startTimeText and endTimeText are created, so the setters can post to
     * them; moving it above those fields would call postValue on a null field.
     */
    init {
        // Default range: six days back up to the end of today
        startTime = now() - TimeUnit.DAYS.toMillis(6)
        endTime = endOfToday()
        email.value = UserSession.supportEmail()
    }

    fun isValid(): Boolean {
        // Equal start and end times pass this check.
        if (endTime < startTime) {
            showShortToast("下单截止时间必须大于或者等于下单开始时间")
            return false
        }
        // A span of exactly 180 days passes, and 180 days plus 1 ms fails; the default range from
        // init is under seven days.
        if (endTime - startTime > TimeUnit.DAYS.toMillis(180)) {
            showShortToast("时间范围超过180天")
            return false
        }
        if (!email.value.isValidEmail()) {
            showShortToast("电子邮箱格式为空或不正确")
            return false
        }
        return true
    }

    suspend fun submitExport(): Boolean {
        // Start and end are sent as epoch millis, and only the success flag of the result is
        // returned; any response data is dropped.
        val result = loadData(
            ApiProvider.instance.sellerApi()
                .exportOrder(
                    mapOf(
                        "status" to status,
                        "startTime" to startTime,
                        "endTime" to endTime,
                        "email" to email.value
                    )
                )
        )
        return result.isSuccess
    }
}
