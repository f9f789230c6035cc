package com.solbebex.baselib.ui

import androidx.activity.OnBackPressedCallback

/**
 * Created enabled, so it consumes each back press while registered.
 */
class BackPressedCallback(private val block: () -> Unit) : OnBackPressedCallback(true) {
    /**
     * Callback for handling the [OnBackPressedDispatcher.onBackPressed] event.
     */
    override fun handleOnBackPressed() {
        block()
    }
}
