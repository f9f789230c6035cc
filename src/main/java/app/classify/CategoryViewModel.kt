/*
 * Adds nothing to UiModelViewModel; it only passes the SavedStateHandle through.
 */
package app.classify

import androidx.lifecycle.SavedStateHandle
import app.base.ui.UiModelViewModel

class CategoryViewModel(state: SavedStateHandle) : UiModelViewModel(state) {
}
