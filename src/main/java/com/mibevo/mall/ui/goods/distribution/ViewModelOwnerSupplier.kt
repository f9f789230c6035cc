/*
 * Calls the wrapped lambda on each invoke, without caching the returned ViewModelStoreOwner.
 */
package com.mibevo.mall.ui.goods.distribution

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(private val function: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = function.invoke()
}
