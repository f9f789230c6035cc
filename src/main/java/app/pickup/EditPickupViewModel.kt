/*
 * Backs a form for creating or editing a pickup point, holding each field as observable data the
 * screen binds to. loadPickup makes sure the shared area cache in AreaDataSource is filled, then
 * fetches the point named by pickupId and copies its values into the fields. setAreas takes the
 * areas picked on the screen. save checks the fields in a fixed order and sends a
 * PickupPointEntity. Each request reports its outcome through its own result stream, areaResult,
 * pickupResult or saveResult.
 */
package app.pickup

import com.mibevo.mall.R
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import area.AreaDataSource
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.util.isValidPhone
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.AreaEntity
import com.mibevo.mall.repository.entity.PickupPointEntity
import com.solbebex.baselib.ui.UiStatus

class EditPickupViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    //自提点id
    var pickupId: String? = null
    val name = StringLiveData()

    /**
     * Written only by setAreas, which also derives areaIds and areaName from it.
     */
    private var areas = listOf<AreaEntity?>()
    val areaName = StringLiveData()
    /**
     * Set either by setAreas or by loadPickup; save refuses to send while it is empty.
     */
    var areaIds = listOf<String>()
    val address = StringLiveData()
    val mobile = StringLiveData()
    /**
     * Replaced by the time setters below whenever all four time parts are non-empty.
     */
    val businessHours = StringLiveData("08:00 - 23:00")

    //开始时间、结束时间
    var startHour = "08"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    var startMinute = "00"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    var endHour = "23"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }
    /**
     * Follows the same rule as the three setters above, so any one part changing rebuilds the
     * whole text.
     */
    var endMinute = "00"
        set(value) {
            field = value
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                businessHours.postValue("$startHour:$startMinute — $endHour:$endMinute")
            }
        }

    //营业日期
    val monday = ToggleLiveData()
    val tuesday = ToggleLiveData()
    val wednesday = ToggleLiveData()
    val thursday = ToggleLiveData()
    val friday = ToggleLiveData()
    val saturday = ToggleLiveData()
    val sunday = ToggleLiveData()

    //提示
    val tip = StringLiveData()
    val loading = ToggleLiveData(false)
    /**
     * Area and pickup outcomes carry a bare Any() as data, so observers can read only their status
     * and message.
     */
    private val _areaResult = MutableLiveData<UiModel<Any>>()
    val areaResult: LiveData<UiModel<Any>> get() = _areaResult
    private val _pickupResult = MutableLiveData<UiModel<Any>>()
    val pickupResult: LiveData<UiModel<Any>> get() = _pickupResult
    private val _saveResult = MutableLiveData<UiModel<Any>>()
    val saveResult: LiveData<UiModel<Any>> get() = _saveResult

    fun onDayClick(view: View) {
        when (view.id) {
            // The day buttons of app_fragment_edit_pickup. An id outside these seven leaves every day unchanged. The value is set at once, so
            // each click reads the value left by the one before it.
            R.id.pickupDay1View -> monday.value = !monday.value
            R.id.pickupDay2View -> tuesday.value = !tuesday.value
            R.id.pickupDay3View -> wednesday.value = !wednesday.value
            R.id.pickupDay4View -> thursday.value = !thursday.value
            R.id.pickupDay5View -> friday.value = !friday.value
            R.id.pickupDay6View -> saturday.value = !saturday.value
            R.id.pickupDay7View -> sunday.value = !sunday.value
        }
    }

    //加载所有片区
    fun loadAreas() {

        // A filled cache skips the request and reports success at once with an empty message.
        if (AreaDataSource.getAreas().isNotEmpty()) {
            _areaResult.postValue(UiModel(UiStatus.SUCCESS, "", Any()))
            return
        }

        launch {
            showLoadingDialog("加载中")
            val res = loadData(ApiProvider.api().getAreaList())
            // A failed request leaves the cache empty, so the next call fetches again; null data
            // is stored as an empty list and has the same effect.
            if (res.isSuccess) AreaDataSource.saveAreas(res.data ?: emptyList())
            hideLoading()
            _areaResult.postValue(withData(res, Any()))
        }
    }

    fun save() {
        showLoadingDialog("正在保存")
        launch {
            try {
            // Days are coded 1 for Monday through 7 for Sunday, the same digits loadPickup looks
            // for in businessDate.
            val checkDay = arrayListOf<String>()
            if (monday.value) checkDay.add("1")
            if (tuesday.value) checkDay.add("2")
            if (wednesday.value) checkDay.add("3")
            if (thursday.value) checkDay.add("4")
            if (friday.value) checkDay.add("5")
            if (saturday.value) checkDay.add("6")
            if (sunday.value) checkDay.add("7")

            // The first check that fails shows a toast and returns, and nothing is sent; the
            // finally block still hides the dialog.
            if (name.value.isEmpty()) {
                showShortToast("请输入自提点名称")
                return@launch
            }

            if (name.value.length < 2) {
                showShortToast("自提点名称长度需要在2-30个字符之间")
                return@launch
            }

            if (mobile.value.isEmpty()) {
                showShortToast("请输入联系方式")
                return@launch
            }

            // The phone check runs on the text as typed, while spaces are stripped only when the
            // entity is built.
            if (!mobile.value.isValidPhone()) {
                showShortToast("请输入正确的手机号")
                return@launch
            }

            if (areaIds.isEmpty()) {
                showShortToast("请选择地区")
                return@launch
            }

            if (address.value.isEmpty()) {
                showShortToast("请输入详细地址")
                return@launch
            }

            if (address.value.length < 5) {
                showShortToast("详细地址长度需要在5-100个字符之间")
                return@launch
            }

            if (checkDay.isEmpty()) {
                showShortToast("请至少选择一天营业")
                return@launch
            }

            val sh = startHour.parseIntOrDefault()
            val sm = startMinute.parseIntOrDefault()
            val eh = endHour.parseIntOrDefault()
            val em = endMinute.parseIntOrDefault()

            // The hours are compared first and the minutes only when the hours are equal; e.g.
            // 09:30 to 09:30 is rejected because 30 >= 30, while 08:00 to 23:00 passes because 8 <
            // 23.
            if (startHour.isNotEmpty() && startMinute.isNotEmpty() && endHour.isNotEmpty() && endMinute.isNotEmpty()) {
                if (sh > eh) {
                    showShortToast("结束时间必须大于开始时间")
                    return@launch
                } else if (sh == eh) {
                    if (sm >= em) {
                        showShortToast("结束时间必须大于开始时间")
                        return@launch
                    }
                }
            }

            // A null pickupId is sent as "", and the area text is sent as it is displayed.
            val res = loadData(
                ApiProvider.api().savePickupPoint(
                    PickupPointEntity(
                        pickupId ?: "",
                        name.value,
                        mobile.value.replace(" ", ""),
                        areaName.value,
                        address.value,
                        checkDay,
                        startHour,
                        startMinute,
                        endHour,
                        endMinute,
                        areaIds
                    )
                )
            )

            // The result is posted whether the request succeeded or failed.
            _saveResult.postValue(res)
            } finally {
                // Runs once the save or a validation check ends.
                hideLoading()
            }
        }
    }

    /**
     * A null entry adds "" to both the ids and the name; the names are joined with no separator,
     * so ["Guangdong", "Shenzhen"] shows as "GuangdongShenzhen".
     */
    fun setAreas(value: List<AreaEntity?>) {
        this.areas = value
        areaIds = value.map { it?.id ?: "" }
        areaName.postValue(this.areas.joinToString("") { it?.name ?: "" })
    }

    fun loadPickup() {
        launch {
            // The area cache is filled before the details are fetched; if that request fails, its
            // failure goes to pickupResult and the details are not requested.
            if (AreaDataSource.getAreas().isEmpty()) {
                val res = loadData(ApiProvider.api().getAreaList())
                if (!res.isSuccess) {
                    _pickupResult.postValue(withData(res, Any()))
                    return@launch
                }

                AreaDataSource.saveAreas(res.data ?: emptyList())
            }

            // pickupId is sent under the key "id" even when it is null.
            val res = loadData(ApiProvider.api().getPickupPointDetail(mapOf(
                "id" to pickupId
            )))
            if (res.isSuccess) {
                val m = res.data
                if (m != null) {
                    name.postValue(m.name)
                    areaIds = m.areaIds
                    areaName.postValue(m.area)
                    address.postValue(m.address)
                    mobile.postValue(m.mobile)
                    // Assigning through the setters also rebuilds businessHours. Minutes are
                    // zero-padded with %02d, so "5" becomes "05", while hours are kept as
                    // received.
                    startHour = m.businessTimeStartHour
                    startMinute = String.format("%02d", m.businessTimeStartMinute.parseIntOrDefault())
                    endHour = m.businessTimeEndHour
                    endMinute = String.format("%02d", m.businessTimeEndMinute.parseIntOrDefault())
                    // Each day is on when businessDate contains its digit from 1 to 7.
                    monday.postValue(m.businessDate.contains("1"))
                    tuesday.postValue(m.businessDate.contains("2"))
                    wednesday.postValue(m.businessDate.contains("3"))
                    thursday.postValue(m.businessDate.contains("4"))
                    friday.postValue(m.businessDate.contains("5"))
                    saturday.postValue(m.businessDate.contains("6"))
                    sunday.postValue(m.businessDate.contains("7"))
                }
            }
            // Posted after success or failure alike, including success with null data.
            _pickupResult.postValue(withData(res, Any()))
        }
    }

    /**
     * Fetches the hint with the code "add_pickup"; a failure or null data leaves tip unchanged.
     */
    fun loadTip() {
        launch {
            val r = loadData(ApiProvider.api().getTip(mapOf("code" to "add_pickup")))
            if (r.isSuccess) {
                val m = r.data
                m?.let {
                    tip.postValue(m.msg)
                }
            }
        }
    }
}
