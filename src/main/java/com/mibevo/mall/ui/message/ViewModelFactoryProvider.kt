/*
 * Factory supplier for ViewModel lookup; each call reads the lazy store owner, which forces its
 * initialization on first use.
 */
package com.mibevo.mall.ui.message

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {

    /**
     * 优先使用ViewModelStoreOwner提供的默认工厂，否则使用fragment的默认工厂。
     */
    override fun invoke(): ViewModelProvider.Factory {
        val wrapper = viewModelLazy.value
        // The as? cast yields null when the owner does not implement
        // HasDefaultViewModelProviderFactory, so the fragment's own default factory is returned
        // instead.
        return (wrapper as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
