/*
 * Loads the user's saved reminder setting for adding goods and a tip text from the server as soon
 * as the ViewModel is created, exposes the switch, time and content as observable state, and sends
 * them back on save. loadNotify fills notifyId, switchState, remindTime and remindContent, and
 * saveNotify later reads those same fields, sending notifyId so the save targets the loaded
 * record. All network work runs in launch blocks and results are posted, so values arrive
 * asynchronously after construction.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.parseIntOrDefault
import app.util.showShortToast
import com.mibevo.mall.repository.entity.AddGoodsNotifyEntity

/**
 * 添加商品的提醒页面
 */
class GoodsNotifyViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    /**
     * Stays null until loadNotify receives a record, so a save made before that sends a null id.
     */
    var notifyId: String? = null

    /** 开关状态 **/
    val switchState = ToggleLiveData()

    /** 提醒时间 **/
    val remindTime = StringLiveData()

    /** 提醒内容 **/
    val remindContent = StringLiveData()

    /** 提示文字 **/
    val tipMessage = StringLiveData()

    /** 加载历史提醒记录 **/
    private val notifyLiveData = MutableLiveData<UiModel<AddGoodsNotifyEntity>>()

    /** 保存提醒结果 **/
    val saveResult = MutableLiveData<UiModel<Any>>()

    init {
        //初始化时从后台获取开关状态及提醒时间
        loadNotify()
        //获取提示文字
        loadTip()
    }

    /** 保存提醒设置 **/
    fun saveNotify() {
        // A time is required even when the switch is off, while the colon check below applies only
        // when switching on.
        if (remindTime.value.isEmpty()) {
            showShortToast("请设置提醒时间")
            return
        }
        val timeParts = remindTime.value.split(":")
        // With the switch on, "9" splits into one part and is rejected, while "09:30" gives hour
        // "09" and minute "30", sent as strings.
        if (switchState.value && timeParts.size < 2) {
            showShortToast("时间不正确")
            return
        }

        launch {
            showLoadingDialog("正在保存")
            val params = mutableMapOf<String, Any?>("id" to notifyId, "switchStatus" to switchState.value)
            if (switchState.value) {
                //只有打开开关时才更新时间及自定义文字
                params["remindHour"] = timeParts[0]
                params["remindMinute"] = timeParts[1]
                params["remindContent"] = remindContent.value
            }
            val response = loadData(ApiProvider.service.saveAddGoodsNotify(params))
            hideLoading()
            saveResult.postValue(response)
        }
    }

    /** 查询历史提醒设置 **/
    fun loadNotify() {
        launch {
            val response = loadData(ApiProvider.service.getAddGoodsNotify())
            if (response.isSuccess) {
                val data = response.data
                data?.let {
                    notifyId = it.id
                    switchState.postValue(it.switchStatus ?: false)
                    if (it.remindHour != null && it.remindMinute != null) {
                        // Both parts are zero-padded to two digits, so hour "7" and minute "5"
                        // become "07:05"; a non-numeric value becomes parseIntOrDefault's
                        // fallback.
                        val hour = String.format("%02d", it.remindHour.parseIntOrDefault())
                        val minute = String.format("%02d", it.remindMinute.parseIntOrDefault())
                        remindTime.postValue("$hour:${minute}")
                    }
                    // A missing content clears the field to empty instead of keeping any earlier
                    // value.
                    remindContent.postValue(it.remindContent ?: "")
                }
            }
            // Posted whether or not the request succeeded, so observers also see failures.
            notifyLiveData.postValue(response)
        }
    }

    /** 获取提示文字 **/
    fun loadTip() {
        launch {
            // The tip is looked up by a fixed code; on failure or null data tipMessage keeps its
            // previous value.
            val params = mapOf("code" to "add_goods_notify")
            val response = loadData(ApiProvider.service.getTip(params))
            if (response.isSuccess) {
                val data = response.data
                data?.let {
                    tipMessage.postValue(it.msg)
                }
            }
        }
    }

}
