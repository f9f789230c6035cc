/*
 * Suspend block that requests focus through the given requester only while the verifyEnabled flag
 * is false, and does nothing when that flag is true.
 */
package com.mibevo.mall.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestSecondCoroutine(
    private val focusRequester: FocusRequester,
    private val verifyEnabled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!verifyEnabled.value) {
            focusRequester.requestFocus()
        }
    }
}
