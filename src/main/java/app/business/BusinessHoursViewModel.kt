/*
 * Holds the state of a screen that edits a shop's business status and loads and saves it through
 * the API returned by ApiProvider. loadBusinessStatus reads the saved status and fills the
 * toggles, time fields and display texts, and loadTip fetches a separate notice text. User edits
 * arrive through the update methods and onDayToggleClick. saveBusinessStatus checks only the
 * fields that matter for the chosen mode, then sends every field in one request and publishes the
 * outcome in saveResult.
 */
package app.business

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.DateUtils
import com.mibevo.mall.R
import app.util.parseIntOrDefault
import app.util.parseLongOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.BusinessStatusEntity
import com.mibevo.mall.repository.entity.ClassEntity

/**
 * The four time fields are strings that are either empty, meaning not chosen, or padded to two
 * digits by the update methods; the seven day toggles stand for day codes "1" to "7".
 */
class BusinessHoursViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    // 是否营业
    val businessStatus = ToggleLiveData()
    /**
     * The status, hours and auto-open option lists each hold two fixed entries with codes "0" and
     * "1".
     */
    val businessStatusOptions = listOf(
        ClassEntity(code = "0", name = "营业"),
        ClassEntity(code = "1", name = "休息")
    )
    // 是否全天营业
    val openAllDay = ToggleLiveData(true)
    val openHoursOptions = listOf(
        ClassEntity(code = "0", name = "全天"),
        ClassEntity(code = "1", name = "自定义")
    )
    // 是否自动开业
    val autoOpen = ToggleLiveData(true)
    val autoOpenOptions = listOf(
        ClassEntity(code = "0", name = "设置开业时间"),
        ClassEntity(code = "1", name = "不设置开业时间")
    )
    // 自动开业时间
    var autoOpenTime = 0L
    val autoOpenTimeText = StringLiveData()

    // 营业时间
    var startHour = ""
    var startMinute = ""
    var endHour = ""
    var endMinute = ""
    val timeRangeText = StringLiveData()

    // 提示信息
    val tipMessage = StringLiveData()

    // 营业日期
    val businessDay1 = ToggleLiveData()
    val businessDay2 = ToggleLiveData()
    val businessDay3 = ToggleLiveData()
    val businessDay4 = ToggleLiveData()
    val businessDay5 = ToggleLiveData()
    val businessDay6 = ToggleLiveData()
    val businessDay7 = ToggleLiveData()

    /**
     * Private mutable holders back the read-only results, so only this view model can publish load
     * and save outcomes.
     */
    private val _businessStatusResult = MutableLiveData<UiModel<BusinessStatusEntity>>()
    val businessStatusResult: LiveData<UiModel<BusinessStatusEntity>> get() = _businessStatusResult
    private val _saveResult = MutableLiveData<UiModel<Any>>()
    val saveResult: LiveData<UiModel<Any>> get() = _saveResult

    /**
     * The value is set at once, so each click reads the value left by the one before it.
     */
    fun onDayToggleClick(view: View) {
        when (view.id) {
            R.id.businessDay1View -> businessDay1.value = !businessDay1.value!!
            R.id.businessDay2View -> businessDay2.value = !businessDay2.value!!
            R.id.businessDay3View -> businessDay3.value = !businessDay3.value!!
            R.id.businessDay4View -> businessDay4.value = !businessDay4.value!!
            R.id.businessDay5View -> businessDay5.value = !businessDay5.value!!
            R.id.businessDay6View -> businessDay6.value = !businessDay6.value!!
            R.id.businessDay7View -> businessDay7.value = !businessDay7.value!!
        }
    }

    fun saveBusinessStatus() {
        showLoadingDialog("正在保存")
        launch {
            try {
            // Ticked days are collected in order, for example days 1 and 3 give ["1", "3"].
            val dates = arrayListOf<String>()
            if (businessDay1.value!!) dates.add("1")
            if (businessDay2.value!!) dates.add("2")
            if (businessDay3.value!!) dates.add("3")
            if (businessDay4.value!!) dates.add("4")
            if (businessDay5.value!!) dates.add("5")
            if (businessDay6.value!!) dates.add("6")
            if (businessDay7.value!!) dates.add("7")

            val startHour = this@BusinessHoursViewModel.startHour.parseIntOrDefault()
            val startMinute = this@BusinessHoursViewModel.startMinute.parseIntOrDefault()
            val endHour = this@BusinessHoursViewModel.endHour.parseIntOrDefault()
            val endMinute = this@BusinessHoursViewModel.endMinute.parseIntOrDefault()

            // Validation depends on the mode: an open shop is checked only when not open all day,
            // and a closed shop only when auto-open is on.
            if (businessStatus.value!!) {
                // 营业状态
                if (!openAllDay.value!!) {
                    // 不是全天营业
                    if (dates.isEmpty()) {
                        showShortToast("请选择营业日期")
                        return@launch
                    }
                    // The raw strings are tested here, because the parsed numbers carry no sign of
                    // a blank field.
                    if (this@BusinessHoursViewModel.startHour.isEmpty()
                        || this@BusinessHoursViewModel.startMinute.isEmpty()
                        || this@BusinessHoursViewModel.endHour.isEmpty()
                        || this@BusinessHoursViewModel.endMinute.isEmpty()) {
                        showShortToast("请选择营业时间")
                        return@launch
                    }
                    // Hours are compared first and minutes only on a tie, so 09:30 to 09:15 is
                    // refused but 09:30 to 10:15 passes.
                    if (startHour > endHour) {
                        showShortToast("结束时间必须大于开始时间")
                        return@launch
                    } else if (startHour == endHour) {
                        if (startMinute >= endMinute) {
                            showShortToast("结束时间必须大于开始时间")
                            return@launch
                        }
                    }
                }
            } else {
                // 休息状态
                if (autoOpen.value!!) {
                    // 设置了自动开业
                    if (autoOpenTime == 0L) {
                        showShortToast("请设置开业时间")
                        return@launch
                    }
                    // Both sides are cut to whole minutes, so a time earlier in the current minute
                    // still passes: with now at 12:00:45, an open time of 12:00:10 is accepted.
                    if (autoOpenTime / 1000 / 60 < System.currentTimeMillis() / 1000 / 60) {
                        showShortToast("开业时间必须大于等于当前时间")
                        return@launch
                    }
                }
            }
            val api = ApiProvider.instance.getApi()
            // Every field is sent whatever the mode, so hours, days and the open time that don't
            // apply to the mode are sent as they stand.
            val result = api.saveVendorBusinessStatus(BusinessStatusEntity(
                businessStatus = businessStatus.value!!,
                autoOpen = autoOpen.value!!,
                autoOpenTime = autoOpenTime.toString(),
                openAllDay = openAllDay.value!!,
                businessDate = dates,
                businessTimeStartHour = startHour.toString(),
                businessTimeStartMinute = startMinute.toString(),
                businessTimeEndHour = endHour.toString(),
                businessTimeEndMinute = endMinute.toString()
            )).loadData()
            // The result is posted before the finally block hides the loading dialog.
            _saveResult.postValue(result)
            } finally {
                // Runs once the save or a validation check ends.
                hideLoading()
            }
        }
    }

    fun updateEndHour(value: String) {
        // Pads to two digits, so "7" becomes "07" and "12" stays "12", which keeps the range text
        // aligned.
        endHour = String.format("%02d", value.parseIntOrDefault())
        updateTimeRangeText()
    }

    fun updateEndMinute(value: String) {
        endMinute = String.format("%02d", value.parseIntOrDefault())
        updateTimeRangeText()
    }

    fun updateStartHour(value: String) {
        startHour = String.format("%02d", value.parseIntOrDefault())
        updateTimeRangeText()
    }

    fun updateStartMinute(value: String) {
        startMinute = String.format("%02d", value.parseIntOrDefault())
        updateTimeRangeText()
    }

    /**
     * The time is stored even when it is 0 or less, but the text is only refreshed for a positive
     * time, so the old text stays shown otherwise.
     */
    fun updateAutoOpenTime(time: Long) {
        autoOpenTime = time
        if (time > 0) {
            autoOpenTimeText.postValue(DateUtils.formatDateTime(time))
        }
    }

    /**
     * Nothing is posted until all four parts are set, so while loading, the text appears only
     * after the fourth update call.
     */
    fun updateTimeRangeText() {
        if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
            timeRangeText.postValue("$startHour:$startMinute — $endHour:$endMinute")
        }
    }

    fun loadBusinessStatus() {
        launch {
            val api = ApiProvider.instance.getApi()
            val result = api.vendorBusinessStatus().loadData()
            // A missing or failed result leaves every field as it was, but the result is still
            // posted below so observers can react to errors.
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    businessStatus.postValue(data.businessStatus)
                    // Loaded for an open shop too, so saving its hours keeps the saved choice.
                    autoOpen.postValue(data.autoOpen)
                    if (data.businessStatus) {
                        // 营业状态
                        openAllDay.postValue(data.openAllDay)
                        // Hours and days are filled only for a shop that is open but not all day;
                        // otherwise the previous day and time values stay in place.
                        if (!data.openAllDay) {
                            updateStartHour(data.businessTimeStartHour)
                            updateStartMinute(data.businessTimeStartMinute)
                            updateEndHour(data.businessTimeEndHour)
                            updateEndMinute(data.businessTimeEndMinute)
                            // Each day is ticked when its code is in the saved list, for example
                            // ["2", "5"] ticks days 2 and 5 only.
                            businessDay1.postValue(data.businessDate.contains("1"))
                            businessDay2.postValue(data.businessDate.contains("2"))
                            businessDay3.postValue(data.businessDate.contains("3"))
                            businessDay4.postValue(data.businessDate.contains("4"))
                            businessDay5.postValue(data.businessDate.contains("5"))
                            businessDay6.postValue(data.businessDate.contains("6"))
                            businessDay7.postValue(data.businessDate.contains("7"))
                        }
                    } else {
                        // 休息状态
                        // The open time is parsed from text, because it is stored and sent as a
                        // string.
                        if (data.autoOpen) {
                            updateAutoOpenTime(data.autoOpenTime.parseLongOrDefault())
                        }
                    }
                }
            }
            _businessStatusResult.postValue(result)
        }
    }

    fun loadTip() {
        launch {
            val api = ApiProvider.instance.getApi()
            // The tip is looked up by the fixed code "business_status"; a failed request or empty
            // data leaves tipMessage unchanged and is not reported.
            val result = api.bannerType(mapOf("code" to "business_status")).loadData()
            if (result.isSuccess) {
                val data = result.data
                if (data != null) {
                    tipMessage.postValue(data.msg)
                }
            }
        }
    }
}
