/*
 * Behaves like FocusFlagWriterA: each focus change writes isFocused into the given Boolean state,
 * overwriting the previous value.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusFlagWriterB(private val state: MutableState<Boolean>) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        state.value = focusState.isFocused
    }
}
