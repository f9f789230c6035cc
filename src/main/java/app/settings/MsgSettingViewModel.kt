/*
 * Loads the message push switch list into a LiveData and saves it back by reading each visible
 * switch in a RecyclerView into a scene-to-checked map sent to the API.
 */
package app.settings

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.UiModelViewModel
import app.common.state.UiModel
import app.network2.ApiProvider
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.MsgSettingEntity

class MsgSettingViewModel(handle: SavedStateHandle) : UiModelViewModel(handle) {

    private val settingsLiveData = MutableLiveData<UiModel<List<MsgSettingEntity>>>()

    fun getSettingsLiveData() = settingsLiveData

    /**
     * 加载开关设置列表
     */
    fun loadSettings() {
        launch {
            settingsLiveData.postValue(loadData(ApiProvider.api.getMsgSettings()))
        }
    }

    /**
     * 保存开关列表
     */
    fun savePushStatus(settingsLayout: RecyclerView) {
        launch {
            // Only rows the RecyclerView currently holds as child views are read; rows without a
            // view or without the switch are skipped.
            val typePushStatusMap = hashMapOf<String, Boolean>()
            (0 until settingsLayout.childCount).forEach { position ->
                val itemView = settingsLayout.getChildAt(position) ?: return@forEach
                val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.cb_switch)
                    ?: return@forEach
                // The switch tag must be a String scene key or this cast throws; a duplicate key
                // keeps the last row's checked state.
                val scene = checkBox.tag as String
                typePushStatusMap[scene] = checkBox.isChecked
            }
            loadData(ApiProvider.api.updateMsgPushStatus(mapOf("typePushStatusMap" to typePushStatusMap)))
        }
    }
}
