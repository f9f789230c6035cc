/*
 * Requests focus on the given requester only when LoginFragment.checkFocused(state) returns false,
 * so focus is not requested again once that check passes.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

suspend fun focusRequestCoroutine(requester: FocusRequester, state: MutableState<Boolean>) =
    requester.run {
        if (!LoginFragment.checkFocused(state)) requestFocus()
    }
