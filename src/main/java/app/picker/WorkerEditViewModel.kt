/*
 * Backs one form used both to add and to edit a worker: an empty workerId means add, anything else
 * means edit. loadWorker fills the fields and roleId from the server for editing, loadRoles fills
 * selectedRoles for role picking, and save validates the form and then sends either an update or
 * an add request. Outcomes reach the screen through roleListResult and saveResult, with the
 * loading dialog shown and hidden around each request.
 */
package app.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.common.state.UiModel
import app.common.state.withData
import app.network2.ApiProvider
import app.share.SingleSelectEntity
import app.util.isValidPhone
import app.util.showShortToast
import com.solbebex.baselib.ui.UiStatus

// 添加/编辑员工共用同一个ViewModel
class WorkerEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    // 员工id，为空时表示添加员工
    var workerId: String = ""

    // 员工账号
    val username = StringLiveData()

    // 员工姓名
    val fullName = StringLiveData()

    // 联系方式
    val contactInformation = StringLiveData()

    // 角色id
    var roleId: String = ""

    // 角色名称
    val roleName = StringLiveData()

    // 备注
    val remarks = StringLiveData()

    // 角色列表
    val selectedRoles = mutableListOf<SingleSelectEntity>()

    // 员工的 userType 为 "1" 时为 true
    val userTypeFlag = ToggleLiveData()

    /**
     * Only the outcome of the role request is published here; the roles themselves are read from
     * selectedRoles.
     */
    private val _roleListResult = MutableLiveData<UiModel<Any>>()
    val roleListResult: LiveData<UiModel<Any>> get() = _roleListResult
    private val _saveResult = MutableLiveData<UiModel<Any>>()
    val saveResult: LiveData<UiModel<Any>> get() = _saveResult

    fun loadRoles() {
        // Roles already loaded are reused: a success is posted at once and no request is made, so
        // the list is fetched again only while it is still empty.
        if (selectedRoles.isNotEmpty()) {
            _roleListResult.postValue(UiModel(status = UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoadingDialog()
            val result =
                ApiProvider.instance.apiService().getRoleList().loadData()
            if (result.isSuccess) {
                // On failure or null data selectedRoles is left as it was, so an empty list makes
                // the next call try again.
                result.data?.let { list ->
                    selectedRoles.clear()
                    list.forEach {
                        selectedRoles.add(SingleSelectEntity(id = it.id, title = it.roleName))
                    }
                }
            }
            // The dialog is hidden on both success and failure before the outcome is posted.
            hideLoading()
            _roleListResult.postValue(result.withData(Any()))
        }
    }

    // 保存员工的操作
    fun save() {
        // Checks run in order and stop at the first failure with a toast; the account checks apply
        // only when adding, since editing never sends username. For example, an add with an empty
        // username shows the first message, while an edit with an empty username goes straight on
        // to the name checks.
        if (workerId.isEmpty() && username.value.isEmpty()) {
            showShortToast("请输入员工账号")
            return
        }
        if (workerId.isEmpty() && !username.value.isValidPhone()) {
            showShortToast("请输入正确的手机号")
            return
        }

        if (fullName.value.isEmpty()) {
            showShortToast("请输入姓名")
            return
        }
        if (fullName.value.length < 2) {
            showShortToast("姓名需要在2-50个字符之间")
            return
        }

        // An empty contact has length 0 and is rejected here too, as is a single character.
        if (contactInformation.value.length < 2) {
            showShortToast("联系方式需要在2-20个字符之间")
            return
        }

        // The role is checked by its displayed name, but the request sends roleId.
        if (roleName.value.isEmpty()) {
            showShortToast("请选择角色")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            val result = if (workerId.isNotEmpty()) {
                // 编辑员工
                val params = mapOf(
                    "id" to workerId,
                    "fullName" to fullName.value,
                    "contactInformation" to contactInformation.value,
                    "roleId" to roleId,
                    "remarks" to remarks.value
                )
                ApiProvider.instance.apiService().updateWorker(params).loadData()
            } else {
                // 添加员工
                val params = mapOf(
                    "username" to username.value,
                    "fullName" to fullName.value,
                    "contactInformation" to contactInformation.value,
                    "roleId" to roleId,
                    "remarks" to remarks.value
                )
                ApiProvider.instance.apiService().addWorker(params).loadData()
            }
            // The success toast shows only here, while the outcome, success or failure, is posted
            // to saveResult after the dialog is hidden.
            if (result.isSuccess) {
                showShortToast("保存成功")
            }
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    fun loadWorker() {
        launch {
            val result =
                ApiProvider.instance.apiService().getWorkerDetail(mapOf("id" to workerId)).loadData()
            if (result.isSuccess) {
                (result.data)?.let {
                    this@WorkerEditViewModel.username.postValue(it.username)
                    this@WorkerEditViewModel.fullName.postValue(it.fullName)
                    this@WorkerEditViewModel.contactInformation.postValue(it.contactInformation)
                    // roleId is a plain field, so it is set right away, while the posted fields
                    // reach observers later.
                    this@WorkerEditViewModel.roleId = it.roleId
                    this@WorkerEditViewModel.roleName.postValue(it.roleName)
                    this@WorkerEditViewModel.remarks.postValue(it.remarks)
                    // Any userType other than "1", including null, turns the flag off.
                    this@WorkerEditViewModel.userTypeFlag.postValue(it.userType == "1")
                }
            }
        }
    }
}
