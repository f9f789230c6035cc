package com.mibevo.mall.ui.login

import coroutines.DelayHelper

suspend fun LoginFragment.delayedStep() {
    // Waits one second, then forces step 2 before advancing.
    DelayHelper.delay(1000L)
    if (viewModel.stepState.value != 2) {
        viewModel.stepState.value = 2
    }
    viewModel.advance()
}
