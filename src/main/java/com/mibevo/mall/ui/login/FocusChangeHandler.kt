/*
 * Mirrors a Compose focus state into a boolean state holder, so the holder is true while the
 * element is focused and false otherwise.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val state: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        state.value = focusState.isFocused
    }
}
