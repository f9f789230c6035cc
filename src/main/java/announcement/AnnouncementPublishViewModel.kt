/*
 * Collects a display time and text for a new announcement, checks them in order, and submits them
 * through addAnnouncement. Setting dateTime pushes a formatted string to dateTimeText. publish
 * shows a toast on the first failed check; otherwise it shows a loading dialog and posts the
 * request result to resultData.
 */
package announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.DateUtils
import app.util.showShortToast

class AnnouncementPublishViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * 时间
     */
    var dateTime: Long = 0
        set(value) {
            field = value
            // Zero means no time was chosen, so it is not formatted.
            if (value > 0) {
                dateTimeText.postValue(DateUtils.formatDate(value))
            }
        }

    /**
     * 时间格式化文本
     */
    val dateTimeText = StringLiveData()

    /**
     * 公告内容
     */
    val content = StringLiveData()

    /**
     * 提交结果
     */
    private val resultLiveData = MutableLiveData<UiModel<Any>>()
    val resultData: LiveData<UiModel<Any>>
        get() = resultLiveData

    /**
     * 发布公告
     */
    fun publish() {
        if (dateTime == 0L) {
            showShortToast("请选择时间")
            return
        }
        // The check compares whole minutes, so a time inside the current minute still passes:
        // dateTime 120000 and now 179999 both give minute 2.
        if (dateTime / 60000L < System.currentTimeMillis() / 60000L) {
            showShortToast("公告显示时间必须大于等于当前时间")
            return
        }
        if (content.value.isEmpty()) {
            showShortToast("请输入公告内容")
            return
        }
        // Texts of 1 to 4 characters stop here.
        if (content.value.length < 5) {
            showShortToast("公告内容长度需要在5-50个字符之间")
            return
        }
        launch {
            showLoadingDialog("正在添加")
            // The result is posted whatever its outcome, so the observer decides between success
            // and error.
            request(ApiProvider.dataService.addAnnouncement(mapOf("dateTime" to dateTime, "content" to content.value))).also {
                resultLiveData.postValue(it)
            }
            hideLoading()
        }
    }
}
