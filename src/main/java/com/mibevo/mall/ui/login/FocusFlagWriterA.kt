/*
 * Focus-change callback that copies whether the observed element is focused into a shared Boolean
 * state on every change.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusFlagWriterA(private val state: MutableState<Boolean>) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        state.value = focusState.isFocused
    }
}
