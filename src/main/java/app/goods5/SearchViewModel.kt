/*
 * Holds search screen state: two tab titles, the keyword, observable search text and a loading
 * toggle.
 */
package app.goods5

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel
import app.common.state.StringLiveData
import app.common.state.ToggleLiveData
import app.util.hideKeyboard

class SearchViewModel(state: SavedStateHandle) : UiModelViewModel(state) {

    val tabs = arrayListOf("出售中", "买家足迹")

    //商品关键字
    var keyword: String = ""

    val searchText = StringLiveData()
    val loadingState = ToggleLiveData()

    fun clearSearch(view: View) {
        // Only writes the empty string when there is text, so observers get no update on an
        // already-empty field.
        if (searchText.value.length > 0) {
            searchText.value = ""
        }
        // Focus is dropped and the keyboard hidden even when the text was already empty.
        view.clearFocus()
        hideKeyboard(view)
    }


}
