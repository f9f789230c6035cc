/*
 * Keeps a single mutable text value that starts as an empty string.
 */
package app.account

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel

class TextInputViewModel(savedState: SavedStateHandle) :
    UiModelViewModel(savedState) {
    var input = ""
}
