/*
 * Loads one worker's details from the API by workerId and exposes each field as its own observable
 * string for a read-only screen. workerId must be set before loadWorker is called, and the request
 * runs inside the view model's launch scope.
 */
package app.picker

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.network2.ApiProvider

class WorkerDetailViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    // 员工id
    var workerId: String = ""

    // 员工账号
    val username = StringLiveData()

    // 员工姓名
    val fullName = StringLiveData()

    // 联系方式
    val contactInformation = StringLiveData()

    // 角色名称
    val roleName = StringLiveData()

    // 备注
    val remarks = StringLiveData()

    fun loadWorker() {
        launch {
            val result =
                ApiProvider.instance.apiService().getWorkerDetail(mapOf("id" to workerId)).loadData()
            // On failure or a null payload nothing is posted, so every field keeps whatever it
            // held before.
            if (result.isSuccess) {
                (result.data)?.let {
                    this@WorkerDetailViewModel.username.postValue(it.username)
                    this@WorkerDetailViewModel.fullName.postValue(it.fullName)
                    this@WorkerDetailViewModel.contactInformation.postValue(it.contactInformation)
                    this@WorkerDetailViewModel.roleName.postValue(it.roleName)
                    this@WorkerDetailViewModel.remarks.postValue(it.remarks)
                }
            }
        }
    }
}
