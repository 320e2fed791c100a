/*
 * Chooses the view model factory lazily, preferring the owner's default factory over the
 * fragment's.
 */
package im.vector.app.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An owner that does not implement HasDefaultViewModelProviderFactory leads to the fragment's own
 * default factory, and evaluating ownerDelegate.value may initialise the lazy owner.
 */
class ViewModelFactoryProducer(private val thisFragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    // Falls back to the fragment's factory when the owner provides none
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisFragment.defaultViewModelProviderFactory
}
