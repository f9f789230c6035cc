/*
 * Adds nothing to SelectedGoodsViewModel and only passes the SavedStateHandle through under its
 * own type.
 */
package app.gift

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import app.promotion2.SelectedGoodsViewModel

@StabilityInferred(parameters = 0)
class SimpleSavedStateViewModel(
    state: SavedStateHandle
) : SelectedGoodsViewModel(state) {

}
