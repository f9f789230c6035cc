/*
 * Tracks the current poster position and mirrors each set into an observable IntLiveData, plus a
 * toggle mode that starts as true.
 */
package app.goods4

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.IntLiveData
import app.common.state.ToggleLiveData

class SelectPosterViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
    var currentPosition: Int = 0
        set(value) {
            field = value
            positionLiveData.postValue(value)
        }

    val positionLiveData = IntLiveData()

    val mode = ToggleLiveData(true)
}
