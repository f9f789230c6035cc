/*
 * Wraps a ViewModelStoreOwner producer as a function object, calling the producer again on each
 * invoke.
 */
package com.mibevo.mall.ui.goods.editor

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
