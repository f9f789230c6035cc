/*
 * Waits one second, switches the view model to login type 2 unless it is already 2, then starts
 * its countdown.
 */
package com.mibevo.mall.ui.login

import kotlinx.coroutines.delay

suspend fun LoginFragment.delayedStep() {
    delay(1000L)
    if (viewModel.loginType.value != 2) {
        viewModel.loginType.value = 2
    }
    viewModel.startCountdown()
}
