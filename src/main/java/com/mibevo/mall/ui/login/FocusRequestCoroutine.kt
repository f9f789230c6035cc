/*
 * Suspend block that requests focus on the given requester only while the shared focused flag is
 * false, so an element already marked as focused is not asked again.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestCoroutine(
    private val focusRequester: FocusRequester,
    private val focusedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!focusedState.value) {
            focusRequester.requestFocus()
        }
    }
}
