/*
 * Loads the about-page contact phone, email and description as soon as the view model is created,
 * and exposes them as string LiveData. A separate on-demand call fetches app update info and hands
 * the whole UiModel to observers.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.repository.entity.AppUpdateEntity

@Suppress("MemberVisibilityCanBePrivate")
class AboutViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val phone = StringLiveData()
    val email = StringLiveData()
    val desc = StringLiveData()
    val updateResult = MutableLiveData<UiModel<AppUpdateEntity>>()
    
    init {
        launch {
            val result = loadData(ApiProvider.instance.service().getAbout())
            // Fields are posted only when the response carries data; otherwise the previous values
            // stay.
            result.data?.let {
                phone.postValue(it.phone)
                email.postValue(it.email)
                desc.postValue(it.desc)
            }
        }
    }
    
    fun checkUpdate() {
        launch {
            val result = loadData(ApiProvider.instance.service().getAppUpdate())
            updateResult.postValue(result)
        }
    }
}
