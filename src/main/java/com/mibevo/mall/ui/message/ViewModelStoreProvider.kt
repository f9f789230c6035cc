/*
 * Returns the owner's ViewModelStore; reading ownerLazy.value here initializes the owner if that
 * has not happened yet.
 */
package com.mibevo.mall.ui.message

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
