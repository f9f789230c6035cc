/*
 * Backs the screen that creates or edits a message template. Assigning templateId switches
 * isEditMode; loadTemplate fetches an existing template and fills templateName; submit validates
 * the field items, maps them to request entities, and calls add or edit depending on isEditMode.
 * Results reach the UI only through templateResultLiveData and saveResultLiveData, each posted
 * from a coroutine.
 */
package app.leavemsg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.showShortToast
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity

class LeaveMsgTemplateViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    /**
     * Set this before calling loadTemplate or submit, since both read it. An empty string counts
     * as no id, the same as null.
     */
    var templateId: String? = null
        set(value) {
            field = value
            isEditMode.value = !value.isNullOrEmpty()
        }

    /**
     * 有模板 id 时为编辑模式
     */
    val isEditMode = ToggleLiveData()

    val templateName = StringLiveData()

    /**
     * Choices offered for a field's format; each has a string id and a display label.
     */
    val fieldTypes = listOf(
        SingleSelectEntity("1", "文本格式"),
        SingleSelectEntity("2", "数字格式"),
        SingleSelectEntity("3", "手机号"),
        SingleSelectEntity("4", "身份证号"),
        SingleSelectEntity("5", "日期"),
        SingleSelectEntity("6", "时间"),
        SingleSelectEntity("7", "图片"),
        SingleSelectEntity("8", "邮件"),
    )

    private val templateResult = MutableLiveData<UiModel<LeaveMsgTemplateEntity>>()

    private val saveResult = MutableLiveData<UiModel<Any>>()

    val templateResultLiveData: LiveData<UiModel<LeaveMsgTemplateEntity>>
        get() = templateResult

    val saveResultLiveData: LiveData<UiModel<Any>>
        get() = saveResult

    /**
     * On success the refresh flag is cleared and the name is posted before the full result, so
     * templateName is filled by the time observers receive templateResult. A failed result is
     * still posted, but templateName is left unchanged.
     */
    fun loadTemplate() {
        launch {
            val result = loadData(
                ApiProvider.instance
                    .getLeaveMsgTemplate(mapOf("id" to templateId))
            )
            if (result.isSuccess) {
                refreshFlag.postValue(false)
                result.data?.let {
                    templateName.postValue(it.name)
                }
            }
            templateResult.postValue(result)
        }
    }

    fun submit(inputs: List<LeaveMsgFieldItem>) {
        // Checks run in order: template name, then any field with empty content, then any field
        // whose type is still 0. The first failure shows a toast and returns, so nothing is sent.
        if (templateName.value.isEmpty()) {
            showShortToast("请输入模板名称")
            return
        }
        inputs.firstOrNull { it.content.get().isNullOrEmpty() }?.let {
            showShortToast("请输入留言标题")
            return
        }
        inputs.firstOrNull { it.type.get() == 0 }?.let {
            showShortToast("请选择留言格式")
            return
        }
        // multiline is taken from option only when type is 1, and withDate from extraOption only
        // when type is 6; otherwise both are null. For example, type 6 with extraOption true gives
        // multiline null and withDate true.
        val params = inputs.map {
            LeaveMsgTemplateEntity.LeaveMsgEntity(
                id = it.fieldName,
                title = it.content.get().orEmpty(),
                type = it.type.get(),
                require = it.required.get(),
                multiline = if (it.type.get() == 1) {
                    it.option.get()
                } else {
                    null
                },
                withDate = if (it.type.get() == 6) {
                    it.extraOption.get()
                } else {
                    null
                },
            )
        }
        // The loading dialog wraps the request. Add and edit send the same entity, so only the
        // endpoint chosen by isEditMode differs.
        launch {
            showLoadingDialog("正在保存")
            saveResult.postValue(
                if (!isEditMode.value) {
                    loadData(
                        ApiProvider.instance
                            .addLeaveMsgTemplate(
                                LeaveMsgTemplateEntity(
                                    id = templateId,
                                    name = templateName.value,
                                    list = params
                                )
                            )
                    )
                } else {
                    loadData(
                        ApiProvider.instance
                            .editLeaveMsgTemplate(
                                LeaveMsgTemplateEntity(
                                    id = templateId,
                                    name = templateName.value,
                                    list = params
                                )
                            )
                    )
                }
            )
            // Runs after the result is posted, on both success and failure.
            hideLoading()
        }
    }
}
