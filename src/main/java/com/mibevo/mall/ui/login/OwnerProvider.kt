/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner. A result of any other
 * type throws ClassCastException.
 */
package com.mibevo.mall.ui.login

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
