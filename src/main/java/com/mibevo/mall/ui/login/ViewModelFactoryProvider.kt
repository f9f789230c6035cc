/*
 * Chooses the ViewModel factory: the owner's default factory when the lazily resolved owner
 * provides one, and otherwise the fragment's own default factory.
 */
package com.mibevo.mall.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner here, so the owner must be available
        // when this runs.
        return ownerDelegate.value.let { viewModelStoreOwner ->
            (viewModelStoreOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
