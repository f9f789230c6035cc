/*
 * Click callback that flips the shared password-visibility flag between shown and hidden on each
 * call.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState

class PasswordVisibilityToggle(private val passwordVisible: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
