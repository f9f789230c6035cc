/*
 * Holds the settings screen's state: a refresh toggle that starts as true, plus the mutable list
 * of spec rows.
 */
package app.seckill

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.ToggleLiveData

class SecKillSettingViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    val refreshState = ToggleLiveData(true)
    var items = mutableListOf<SecKillSpecItem>()
}
