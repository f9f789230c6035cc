/*
 * Flips the given boolean state on each call, for example from false to true.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(
    private val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        state.value = !state.value
    }
}
