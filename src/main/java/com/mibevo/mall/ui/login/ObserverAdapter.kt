/*
 * Adapts a plain Kotlin function to a LiveData Observer by forwarding each changed value to it.
 * hashCode follows the wrapped function so that it stays consistent with equals.
 */
package com.mibevo.mall.ui.login

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) = function(value)

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
