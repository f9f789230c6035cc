/*
 * Casts whatever the producer returns to ViewModelStoreOwner, and the cast throws when the result
 * is null or is not an owner.
 */
package com.mibevo.mall.ui.login

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override operator fun invoke() = ownerProducer() as ViewModelStoreOwner
}
