/*
 * Calls ownerProducer on every invoke, without caching, and returns its owner as VM.
 */
package com.mibevo.mall.ui.message

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider<VM: ViewModelStoreOwner>(private val ownerProducer: () -> VM) : () -> VM {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): VM = ownerProducer() as VM
}
