/*
 * Edits an existing role or creates a new one, depending on whether roleId is set. loadRole fills
 * the name, description and permission ids from the server. Assigning menuIdList also updates
 * permissionSummary, the text telling whether any permissions are chosen. save validates the
 * fields, sends an update or an add request, and posts the response to result.
 */
package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import app.util.showShortToast

class RoleEditViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    var roleId: String = ""

    val roleName = StringLiveData()

    val description = StringLiveData()

    val permissionSummary = StringLiveData("未选择")

    /**
     * The setter keeps permissionSummary in step. An empty list shows the "not selected" text, and
     * any other list shows the "selected" text.
     */
    var menuIdList = listOf<String>()
        set(value) {
            field = value
            permissionSummary.value = if (value.isEmpty()) "未选择" else "已选择"
        }

    private val _result = MutableLiveData<UiModel<Any>>()
    /**
     * Exposed read-only so only this ViewModel posts results.
     */
    val result: LiveData<UiModel<Any>>
        get() = _result

    /**
     * Checks run in order, and the first failure shows a toast and returns without a request. The
     * code checks only the minimum length of 2, not the upper bounds named in the messages.
     */
    fun save() {
        if (roleName.value.isEmpty()) {
            showShortToast("请输入角色名")
            return
        }
        if (roleName.value.length < 2) {
            showShortToast("角色名需要在2-20个字符之间")
            return
        }
        if (description.value.isEmpty()) {
            showShortToast("请输入角色描述")
            return
        }
        if (description.value.length < 2) {
            showShortToast("角色描述需要在2-50个字符之间")
            return
        }
        if (menuIdList.isEmpty()) {
            showShortToast("请选择权限")
            return
        }
        launch {
            showLoadingDialog("正在保存")
            // A non-empty roleId sends an update including the id; otherwise a new role is added
            // without one.
            val model = if (roleId.isNotEmpty()) {
                loadData(
                    ApiProvider.instance.updateRole(
                        mapOf(
                            "id" to roleId,
                            "roleName" to roleName.value,
                            "description" to description.value,
                            "menuIdList" to menuIdList
                        )
                    )
                )
            } else {
                loadData(
                    ApiProvider.instance.addRole(
                        mapOf(
                            "roleName" to roleName.value,
                            "description" to description.value,
                            "menuIdList" to menuIdList
                        )
                    )
                )
            }
            if (model.isSuccess) {
                showShortToast("保存成功")
            }
            // The loading dialog is hidden and the model is posted whether or not the save
            // succeeded.
            hideLoading()
            _result.postValue(model)
        }
    }

    fun loadRole() {
        launch {
            loadData(ApiProvider.instance.getRole(mapOf("id" to roleId))).apply {
                if (isSuccess) {
                    // Null data ends the coroutine without posting anything.
                    val role = data ?: return@launch
                    roleName.postValue(role.roleName)
                    description.postValue(role.description)
                    // Assigned through the setter, so permissionSummary updates too.
                    menuIdList = role.menuIdList
                }
            }
        }
    }
}
